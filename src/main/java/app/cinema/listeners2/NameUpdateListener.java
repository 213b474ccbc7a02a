/*
 * Sends a profile update that carries only the first name, taken from name_et, and marks it with
 * the NAME section.
 */
package app.cinema.listeners2;

import android.view.View;

import ir.zendetro.studio.cinema.network.networkModels.UpdateProfileBody;
import ir.zendetro.studio.cinema.view.fragments.UserAccountFragment;
import ir.zendetro.studio.cinema.widget.CustomEditText;
import ir.iranimovie.android.R;

public final class NameUpdateListener implements View.OnClickListener {
    public final UserAccountFragment fragment;

    public NameUpdateListener(UserAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Nothing is sent for an empty field. Whitespace-only text passes, since only the length
        // is tested.
        if (String.valueOf(((CustomEditText) fragment.rootView.findViewById(R.id.name_et)).getText()).length() > 0) {
            String name = String.valueOf(((CustomEditText) fragment.rootView.findViewById(R.id.name_et)).getText());
            // Last name and the other slots are null, so only the first name is given.
            fragment.updateProfile(new UpdateProfileBody(name, null, null, 6, null), UserAccountFragment.ProfileSection.NAME);
        }
    }
}
