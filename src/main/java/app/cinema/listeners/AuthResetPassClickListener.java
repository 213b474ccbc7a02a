/*
 * Opens the password reset screen on top of the auth screen when its view is clicked; no data is
 * passed and no result is awaited.
 */
package app.cinema.listeners;

import android.content.Intent;
import android.view.View;

import ir.zendetro.studio.cinema.view.activities.AuthActivity;
import ir.zendetro.studio.cinema.view.activities.ResetPassActivity;

public final class AuthResetPassClickListener implements View.OnClickListener {

    public final AuthActivity activity;

    public AuthResetPassClickListener(AuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        Intent intent = new Intent(activity, ResetPassActivity.class);
        activity.startActivity(intent);
    }
}
