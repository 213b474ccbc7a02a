/*
 * Click handler that asks the main activity to navigate with the global action to the user account
 * fragment, passing true as navigateTo's second argument.
 */
package app.cinema.listeners;

import android.view.View;

import ir.zendetro.studio.cinema.view.activities.MainActivity;
import ir.iranimovie.android.R;

public final class UserAccountNavListener implements View.OnClickListener {
    public final MainActivity activity;

    public UserAccountNavListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.navigateTo(R.id.action_global_userAccountFragment, true);
    }
}
