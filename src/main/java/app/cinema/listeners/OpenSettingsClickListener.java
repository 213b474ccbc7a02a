/*
 * Launches SettingsActivity on top of AuthActivity when tapped, using an explicit intent with no
 * extras; the auth screen is not finished here.
 */
package app.cinema.listeners;

import android.content.Intent;
import android.view.View;

import ir.zendetro.studio.cinema.view.activities.AuthActivity;
import ir.zendetro.studio.cinema.view.activities.SettingsActivity;

public final class OpenSettingsClickListener implements View.OnClickListener {
    public final AuthActivity activity;

    public OpenSettingsClickListener(AuthActivity authActivity) {
        this.activity = authActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, SettingsActivity.class));
    }
}
