package app.cinema.listeners2;

import androidx.lifecycle.Observer;

import app.core.StatusType;
import app.cinema.view.nav.NavigationFragment;

import ir.zendetro.studio.cinema.model.ApplicationData;
import ir.zendetro.studio.cinema.model.ProfileData;
import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse;
import ir.zendetro.studio.cinema.view.fragments.UserAccountFragment;
import ir.iranimovie.android.R;

/**
 * Handles the result of a profile update started for one section of the account screen.
 */
public final class ProfileUpdateObserver implements Observer<h.f.a.d_2> {
    public final UserAccountFragment fragment;
    public final UserAccountFragment.Section section;

    public ProfileUpdateObserver(UserAccountFragment fragment, UserAccountFragment.Section section) {
        this.fragment = fragment;
        this.section = section;
    }

    @Override
    public final void onChanged(h.f.a.d_2 result) {
        // Hide loading for given section control
        fragment.setSectionLoading(section, false);

        // Loading is already cleared at this point, even for results that match neither branch
        // below.
        if (result instanceof h.f.a.d_2.c) {
            NavigationFragment.showSnackbar$default(fragment, fragment.K(R.string.profileUpdatedSuccessfully), 0, null,
                    false, null, null, 62, null);
            // The new profile is stored on the fragment first, so the shared data and
            // populateProfile both see it.
            fragment.profileData = (ProfileData) ((h.f.a.d_2.c) result).a_4;

            // Update application data with new changes
            ApplicationData applicationData = fragment.viewModel.applicationData.d();
            // If no application data exists yet, nothing is merged, but the value is still set
            // back below.
            if (applicationData != null) {
                applicationData.setProfileData(fragment.profileData);
            }
            fragment.viewModel.applicationData.j(applicationData);

            // Populate profile data
            fragment.populateProfile();
        } else if (result instanceof h.f.a.d_2.b) {
            ErrorResponse error = (ErrorResponse) ((h.f.a.d_2.b) result).a_4;
            // A missing error body gives a null snackbar message.
            NavigationFragment.showSnackbar$default(fragment, error != null ? error.getMessage() : null, 0,
                    StatusType.ERROR, false, null, null, 58, null);
        }
    }
}
