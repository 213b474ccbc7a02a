/*
 * Decides from an update-check response on the splash screen whether to continue to the main
 * activity or stop at an update dialog. On success it compares the installed version code with the
 * server's last version code. An older install gets a non-cancelable dialog whose download button
 * uses UpdateDialogClickListener, with a skip button only for optional updates. An up-to-date
 * install goes straight to startMainActivity. A server error only shows its message and does not
 * continue.
 */
package app.cinema.listeners;

import android.app.Dialog;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import app.core.StatusType;
import app.core.network.Resource;
import app.util.UiUtils;
import com.google.android.material.snackbar.Snackbar;
import ir.zendetro.studio.cinema.model.ApplicationData;
import ir.zendetro.studio.cinema.network.networkModels.Application;
import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse;
import ir.zendetro.studio.cinema.network.networkModels.UpdateData;
import ir.zendetro.studio.cinema.view.activities.SplashActivity;
import ir.iranimovie.android.R;

public final class UpdateCheckObserver implements Observer {
    public final SplashActivity activity;
    public final ApplicationData data;

    public UpdateCheckObserver(SplashActivity splashActivity, ApplicationData applicationData) {
        this.activity = splashActivity;
        this.data = applicationData;
    }

    @Override
    public final void onChanged(Object result) {
        if (result instanceof Resource.Success) {
            Application application = ((UpdateData) ((Resource.Success) result).getBody()).getApplication();
            int versionCode;
            try {
                // If the app's own package lookup fails, 0 is used, so any positive last version
                // code, for example 5, counts as newer and shows the dialog.
                versionCode = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                versionCode = 0;
            }
            // The comparison is strictly lower, so an equal version code, for example 5 against 5,
            // skips the dialog and continues.
            if (versionCode < application.getLastVersionCode()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage(activity.getString(R.string.application_update_message));
                // The dialog is not cancelable, so back press or a touch outside cannot close it.
                // A forced update offers only the download button.
                builder.setCancelable(false);
                if (application.getForceUpdate()) {
                    builder.setTitle(activity.getString(R.string.application_force_update_title));
                } else {
                    // Optional updates can be skipped
                    builder.setTitle(activity.getString(R.string.application_optional_update_title));
                    builder.setNegativeButton(activity.getString(R.string.cancel), new SkipUpdateClickListener(activity, data));
                }
                builder.setNeutralButton(activity.getString(R.string.download_update), new UpdateDialogClickListener(application, activity));
                // On this path startMainActivity is left to the dialog's button listeners.
                Dialog dialog = builder.create();
                dialog.show();
            } else {
                activity.startMainActivity(data);
            }
        } else if (result instanceof Resource.ServerError) {
            ErrorResponse error = (ErrorResponse) ((Resource.ServerError) result).getBody();
            UiUtils.showMessage(activity, error != null ? error.getMessage() : null, Snackbar.LENGTH_SHORT, StatusType.ERROR,
                    false, "", null);
        }
    }
}
