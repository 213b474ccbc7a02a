package app.cinema.listeners;

import android.content.Intent;
import android.net.Uri;
import android.util.Patterns;
import android.webkit.URLUtil;

import app.core.StatusType;
import app.util.CoroutineUtils;
import ir.zendetro.studio.cinema.network.networkModels.CheckoutResponse;
import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse;
import ir.zendetro.studio.cinema.view.activities.SubPlansActivity;
import ir.iranimovie.android.R;
import l.p.b.g_2;

/**
 * Acts on the checkout result: opens the payment link, or shows the failure message as an error
 * toast.
 */
public final class CheckoutResultObserver implements f.n.x {

    public final SubPlansActivity activity;

    @Override
    public final void a(Object object) {
        SubPlansActivity activity = this.activity;
        h.f.a.d_2 resource = (h.f.a.d_2) object;
        int INITIALSTATE = SubPlansActivity.INITIAL_STATE;
        StatusType errorType = StatusType.ERROR;
        g_2.f(activity, "this$0");

        String message;
        if (resource instanceof h.f.a.d_2.c) {
            CheckoutResponse response = (CheckoutResponse) ((h.f.a.d_2.c) resource).a_4;
            // With a true status, the link is opened or rejected, and the method returns without
            // any message toast. A null link does nothing.
            if (response.getStatus()) {
                String link = response.getLink();
                g_2.f(activity, "context");
                if (link != null) {
                    // Open the payment link only when it is a well-formed web URL
                    if (URLUtil.isValidUrl(link) && Patterns.WEB_URL.matcher(link).matches()) {
                        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(link)));
                        return;
                    }

                    CoroutineUtils.showToast(activity, activity.getString(R.string.url_validation_error),  0, errorType, false, null, null, 58);
                }
                return  ;
            }

            // A false status shows the response's own message through the shared toast below.
            message = response.getMessage();
        } else {
            // Results that are neither success nor error leave the screen unchanged.
            if (!(resource instanceof h.f.a.d_2.b)) {
                return;
            }

            // A null error body leads to a toast with a null message.
            ErrorResponse error = (ErrorResponse) ((h.f.a.d_2.b) resource).a_4;
            if (error != null) {
                message = error.getMessage();
            } else {
                message = null;
            }
        }

        CoroutineUtils.showToast(activity, message, 0, errorType, false, null, null, 58);

    }

    public CheckoutResultObserver(SubPlansActivity activity) {
        this.activity = activity;
    }
}
