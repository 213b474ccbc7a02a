/*
 * Starts checkout for the subscription plan the user picked. With no plan selected it only shows a
 * toast. Otherwise it builds checkout parameters from the plan's id and runs the view model's
 * checkout call. It observes the returned live data with a CheckoutResultObserver tied to the
 * activity's lifecycle.
 */
package app.cinema.listeners;

import android.view.View;

import app.core.StatusType;
import app.util.UiUtils;
import app.viewmodel.coroutines.CheckOutCoroutineKt;
import app.viewmodel.coroutines.SettingsViewModel;
import ir.zendetro.studio.cinema.model.SubscriptionPlan;
import ir.zendetro.studio.cinema.network.networkModels.CheckoutParams;
import ir.zendetro.studio.cinema.view.activities.SubPlansActivity;
import ir.iranimovie.android.R;
import kotlin.jvm.internal.Intrinsics;

public final class CheckoutClickListener  implements View.OnClickListener {
    public final SubPlansActivity activity;

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        SubscriptionPlan plan = activity.selectedPlan;
        if (plan != null) {
            SettingsViewModel viewModel = activity.viewModel;
            if (viewModel != null) {
                // The plan id is a string and must parse as an int; a non-numeric id throws
                // NumberFormatException here.
                CheckoutParams params = new CheckoutParams(Integer.parseInt(plan.getId()));
                Intrinsics.checkNotNullParameter(params, "params");
                // A new observer is registered on every click.
                CheckOutCoroutineKt.checkOut(viewModel, params).observe(activity, new CheckoutResultObserver(activity));
            } else {
                // The activity must initialize viewModel before any click; otherwise an
                // uninitialized-property exception is thrown.
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }

        } else {
            UiUtils.showToast(activity, activity.getString(R.string.no_subscription_selected), 0, null, false, null, null, 62);
        }

    }

    public CheckoutClickListener(SubPlansActivity activity) {
        this.activity = activity;
    }
}
