/*
 * Handles a button press on the update dialog. If the update data carries a non-empty link that
 * passes both URL checks, the link opens in an external viewer; an invalid link shows an error
 * toast instead. In every case the splash activity then finishes, whichever button was pressed,
 * because the which argument is never read.
 */
package app.cinema.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Patterns;
import android.webkit.URLUtil;

import app.core.StatusType;
import app.util.UiUtils;
import ir.zendetro.studio.cinema.network.networkModels.Application;
import ir.zendetro.studio.cinema.view.activities.SplashActivity;
import ir.iranimovie.android.R;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateDialogClickListener implements DialogInterface.OnClickListener {

    public final Application application;
    public final SplashActivity activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(application, "$updateData");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // An empty link skips straight to finishing; a null link passes this test but is stopped
        // by the null check below.
        if (!Intrinsics.areEqual(application.getUpdateLink(), "")) {
            String updateLink = application.getUpdateLink();
            Intrinsics.checkNotNullParameter(activity, "context");
            if (updateLink != null) {
                // Open the update link only when it is a well-formed web URL
                if (URLUtil.isValidUrl(updateLink) && Patterns.WEB_URL.matcher(updateLink).matches()) {
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(updateLink)));
                } else {
                    UiUtils.showToast(activity, activity.getString(R.string.url_validation_error), 0, StatusType.ERROR, false, null, null, 58);
                }
            }
        }

        // Finishing comes after startActivity, so the viewer is launched before the splash screen
        // closes.
        activity.finish();

    }

    public UpdateDialogClickListener(Application application, SplashActivity activity) {
        this.application = application;
        this.activity = activity;
    }
}
