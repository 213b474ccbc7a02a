/*
 * Closes the settings screen when its view is clicked by finishing the activity, which returns the
 * user to the screen beneath it.
 */
package app.cinema.listeners;

import android.view.View;

import ir.zendetro.studio.cinema.view.activities.SettingsActivity;

public final class SettingsFinishClickListener implements View.OnClickListener {

    public final SettingsActivity activity;

    public SettingsFinishClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        activity.finish();
    }
}
