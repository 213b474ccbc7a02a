/*
 * Records the subscription plan the user picks in SubPlansActivity and reveals the shop button
 * with a short animation. The plan is stored in activity.selectedPlan, where the activity can read
 * it afterwards.
 */
package app.cinema.listeners;

import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.helpers.ButtonAnimatorListener;
import app.ui.adapter.SubscriptionPlanAdapter;
import ir.zendetro.studio.cinema.model.SubscriptionPlan;
import ir.zendetro.studio.cinema.view.activities.SubPlansActivity;
import ir.iranimovie.android.R;

public final class PlanSelectedListener implements SubscriptionPlanAdapter.PlanSelectListener {
    public final SubPlansActivity activity;

    public PlanSelectedListener(SubPlansActivity subPlansActivity) {
        this.activity = subPlansActivity;
    }

    @Override
    public void onPlanSelected(SubscriptionPlan subscriptionPlan, int i) {
        activity.selectedPlan = subscriptionPlan;
        FloatingActionButton floatingActionButton = activity.findViewById(R.id.shop_btn);
        // Slide the shop button up into place while fading it in
        floatingActionButton.setVisibility(View.VISIBLE);
        floatingActionButton.setAlpha(0.0f);
        // The button starts one full height below its place and fully transparent, then moves up
        // and fades in over 200 ms. For example, a 56 px tall button begins 56 px low. If the
        // button has not been laid out yet, its height is 0, so it only fades in.
        floatingActionButton.setTranslationY(floatingActionButton.getHeight());
        floatingActionButton.animate().setDuration(200L).translationY(0.0f).setListener(new ButtonAnimatorListener()).alpha(1.0f).start();
    }
}
