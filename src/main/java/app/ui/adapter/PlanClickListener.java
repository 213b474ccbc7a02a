/*
 * Click handler that makes its plan the only selected one in the adapter's list. It redraws all
 * rows, then tells the adapter's listener which plan and position were chosen.
 */
package app.ui.adapter;

import android.view.View;

import ir.zendetro.studio.cinema.model.SubscriptionPlan;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class PlanClickListener implements View.OnClickListener {

    public final SubscriptionPlanAdapter owner;
    public final int position;
    public final SubscriptionPlan plan;

    public PlanClickListener(SubscriptionPlanAdapter owner,int position,SubscriptionPlan plan) {
        this.owner = owner;
        this.position = position;
        this.plan = plan;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(plan, "$plan");
        // Selection is set on the owner's list by position, while the listener below receives the
        // plan captured at bind time.
        owner.plans.get(position).setSelected(true);
        // Deselect every other plan
        Iterator<SubscriptionPlan> iterator = owner.plans.iterator();
        int i = 0;
        while (iterator.hasNext()) {
            int nextIndex = i + 1;
            SubscriptionPlan entry = iterator.next();
            if (i < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            } else if (i != position) {
                entry.setSelected(false);
                i = nextIndex;
            } else {
                i = nextIndex;
            }
        }
        owner.notifyDataSetChanged();
        SubscriptionPlanAdapter.PlanSelectListener planSelectListener = owner.listener;
        if (planSelectListener != null) {
            planSelectListener.onPlanSelected(plan, position);
        }
    }
}
