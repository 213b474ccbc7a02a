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
        SubscriptionPlanAdapter adapter = owner;
        int selectedPosition = position;
        SubscriptionPlan selectedPlan = plan;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(selectedPlan, "$plan");
        // Marks the clicked plan before clearing the rest. With three plans and position 1, plans
        // 0 and 2 end unselected.
        adapter.plans.get(selectedPosition).setSelected(true);
        // Deselect every other plan
        Iterator<SubscriptionPlan> it = adapter.plans.iterator();
        // This counter advances once per element, so it matches each plan's list index.
        int i = 0;
        while (it.hasNext()) {
            int i2 = i + 1;
            SubscriptionPlan next = it.next();
            if (i < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            } else if (i != selectedPosition) {
                next.setSelected(false);
                i = i2;
            } else {
                i = i2;
            }
        }
        // The listener is told after the rows are refreshed.
        adapter.notifyDataSetChanged();
        SubscriptionPlanAdapter.PlanSelectListener planSelectListener = adapter.listener;
        if (planSelectListener != null) {
            planSelectListener.onPlanSelected(selectedPlan, selectedPosition);
        }
    }
}
