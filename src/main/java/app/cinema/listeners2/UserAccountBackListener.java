/*
 * A click handler that only calls navigateUp on the user account fragment it holds, keeping no
 * other state.
 */
package app.cinema.listeners2;

import android.view.View;

import ir.zendetro.studio.cinema.view.fragments.UserAccountFragment;

public final class UserAccountBackListener implements View.OnClickListener {
    public final UserAccountFragment fragment;

    public UserAccountBackListener(UserAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.navigateUp();
    }
}
