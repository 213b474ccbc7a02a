package app.cinema.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Patterns;
import android.webkit.URLUtil;

import app.core.StatusType;
import app.util.CoroutineUtils;
import ir.zendetro.studio.cinema.network.networkModels.Application;
import ir.zendetro.studio.cinema.view.activities.SplashActivity;
import ir.iranimovie.android.R;
import kotlin.jvm.internal.Intrinsics;

/**
 * Handles every button of the update dialog alike, because which is never read.
 */
public final class UpdateDialogClickListener implements DialogInterface.OnClickListener {

    public final Application updateData;
    public final SplashActivity activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Application updateData = this.updateData;
        SplashActivity activity = this.activity;
        int INITITALVALUE =  SplashActivity.initialValue;
        Intrinsics.checkNotNullParameter(updateData, "$updateData");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // An empty or null link skips opening entirely, and the splash screen still closes.
        if (!Intrinsics.areEqual(updateData.getUpdateLink(), "")) {
            String str = updateData.getUpdateLink();
            Intrinsics.checkNotNullParameter(activity, "context");
            if (str != null) {
                // Open the update link only when it is a well-formed web URL
                if (URLUtil.isValidUrl(str) && Patterns.WEB_URL.matcher(str).matches()) {
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str)));
                } else {
                    CoroutineUtils.showToast(activity, activity.getString(R.string.url_validation_error), 0, StatusType.ERROR, false, null, null, 58);
                }
            }
        }

        // Runs on every path: after opening the link, after the error toast, or when there is no
        // link.
        activity.finish();

    }

    public UpdateDialogClickListener(Application updateData, SplashActivity activity) {
        this.updateData = updateData;
        this.activity = activity;
    }
}
