/*
 * Sends a profile update that carries only the last name, taken from last_name_et, and marks it
 * with the LAST_NAME section.
 */
package app.cinema.listeners2;

import android.view.View;

import ir.zendetro.studio.cinema.network.networkModels.UpdateProfileBody;
import ir.zendetro.studio.cinema.view.fragments.UserAccountFragment;
import ir.zendetro.studio.cinema.widget.CustomEditText;
import ir.iranimovie.android.R;

public final class LastNameUpdateListener implements View.OnClickListener {
    public final UserAccountFragment fragment;

    public LastNameUpdateListener(UserAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // An empty field sends nothing. Text of just spaces still passes, because only the length
        // is checked.
        if (String.valueOf(((CustomEditText) fragment.rootView.findViewById(R.id.last_name_et)).getText()).length() > 0) {
            String lastName = String.valueOf(((CustomEditText) fragment.rootView.findViewById(R.id.last_name_et)).getText());
            // The other name and email slots are null, so only the last name is given.
            fragment.updateProfile(new UpdateProfileBody(null, lastName, null, 5, null), UserAccountFragment.ProfileSection.LAST_NAME);
        }
    }
}
