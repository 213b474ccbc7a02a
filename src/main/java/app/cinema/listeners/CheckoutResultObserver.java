/*
 * Acts on the checkout response. On a success with a true status, it opens the returned payment
 * link in an external viewer if the link passes both URL checks, or toasts a validation error. A
 * null link does nothing. A success with a false status and any server error both reach one shared
 * error toast carrying the response or error message. Other result kinds return silently.
 */
package app.cinema.listeners;

import android.content.Intent;
import android.net.Uri;
import android.util.Patterns;
import android.webkit.URLUtil;

import androidx.lifecycle.Observer;

import app.core.StatusType;
import app.core.network.Resource;
import app.util.UiUtils;
import ir.zendetro.studio.cinema.network.networkModels.CheckoutResponse;
import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse;
import ir.zendetro.studio.cinema.view.activities.SubPlansActivity;
import ir.iranimovie.android.R;
import kotlin.jvm.internal.Intrinsics;

public final class CheckoutResultObserver implements Observer {

    public final SubPlansActivity activity;

    @Override
    public final void onChanged(Object value) {
        Resource resource = (Resource) value;
        // One error type is shared by every toast below.
        StatusType errorType = StatusType.ERROR;
        Intrinsics.checkNotNullParameter(activity, "this$0");

        String message;
        if (resource instanceof Resource.Success) {
            CheckoutResponse response = (CheckoutResponse) ((Resource.Success) resource).getBody();
            if (response.getStatus()) {
                String link = response.getLink();
                Intrinsics.checkNotNullParameter(activity, "context");
                if (link != null) {
                    // Open the payment link only when it is a well-formed web URL
                    if (URLUtil.isValidUrl(link) && Patterns.WEB_URL.matcher(link).matches()) {
                        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(link)));
                        return;
                    }

                    UiUtils.showToast(activity, activity.getString(R.string.url_validation_error),  0, errorType, false, null, null, 58);
                }
                // Reached after a failed URL check or a null link; returning here keeps the shared
                // toast at the end from firing a second time.
                return  ;
            }

            // With a false status, the server's message becomes the toast text below.
            message = response.getMessage();
        } else {
            // Only success and server-error results can produce a toast; anything else is dropped.
            if (!(resource instanceof Resource.ServerError)) {
                return;
            }

            ErrorResponse error = (ErrorResponse) ((Resource.ServerError) resource).getBody();
            if (error != null) {
                message = error.getMessage();
            } else {
                // With no error body the toast is shown with a null message.
                message = null;
            }
        }

        UiUtils.showToast(activity, message, 0, errorType, false, null, null, 58);

    }

    public CheckoutResultObserver(SubPlansActivity activity) {
        this.activity = activity;
    }
}
