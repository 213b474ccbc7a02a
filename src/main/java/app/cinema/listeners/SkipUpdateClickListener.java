/*
 * Button handler for the optional-update dialog. It cancels the dialog and continues into the main
 * activity with the application data it was built with.
 */
package app.cinema.listeners;

import android.content.DialogInterface;

import ir.zendetro.studio.cinema.model.ApplicationData;
import ir.zendetro.studio.cinema.view.activities.SplashActivity;

public final class SkipUpdateClickListener implements DialogInterface.OnClickListener {
    public final SplashActivity activity;
    /**
     * Held only so that it can be passed to startMainActivity on click.
     */
    public final ApplicationData data;

    public SkipUpdateClickListener(SplashActivity splashActivity, ApplicationData applicationData) {
        this.activity = splashActivity;
        this.data = applicationData;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
        activity.startMainActivity(data);
    }
}
