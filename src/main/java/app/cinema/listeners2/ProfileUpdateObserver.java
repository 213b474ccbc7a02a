/*
 * Handles the result of a profile update for one section of the account screen. That section's
 * loading state is turned off for every result. A Resource.Success stores the returned ProfileData
 * on the fragment, copies it into the shared application data LiveData and rebinds the profile
 * views. A Resource.ServerError shows its message as an error snackbar, and any other result only
 * clears loading.
 */
package app.cinema.listeners2;

import androidx.lifecycle.Observer;
import com.google.android.material.snackbar.Snackbar;

import app.core.StatusType;
import app.core.network.Resource;

import ir.zendetro.studio.cinema.model.ApplicationData;
import ir.zendetro.studio.cinema.model.ProfileData;
import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse;
import ir.zendetro.studio.cinema.view.fragments.UserAccountFragment;
import ir.iranimovie.android.R;

public final class ProfileUpdateObserver implements Observer<Resource> {
    public final UserAccountFragment fragment;
    /**
     * The section whose loading indicator this result ends.
     */
    public final UserAccountFragment.ProfileSection section;

    public ProfileUpdateObserver(UserAccountFragment fragment, UserAccountFragment.ProfileSection section) {
        this.fragment = fragment;
        this.section = section;
    }

    @Override
    public final void onChanged(Resource result) {
        // Hide loading for given section control
        fragment.setSectionLoading(section, false);

        if (result instanceof Resource.Success) {
            fragment.showSnackbar(fragment.getString(R.string.profileUpdatedSuccessfully), Snackbar.LENGTH_SHORT, StatusType.INFO,
                    false, "", null);
            // The new profile is stored on the fragment first, so the shared data and
            // bindProfile both see it.
            fragment.profileData = (ProfileData) ((Resource.Success) result).getBody();

            // Update application data with new changes
            ApplicationData applicationData = fragment.viewModel.applicationData.getValue();
            if (applicationData != null) {
                // The object is changed in place, then set back so that observers of
                // applicationData are notified.
                applicationData.setProfileData(fragment.profileData);
            }
            // This runs even when the current value is null, and then sets null again. setValue
            // needs the main thread, which is where LiveData calls onChanged.
            fragment.viewModel.applicationData.setValue(applicationData);

            // Populate profile data
            fragment.bindProfile();
        } else if (result instanceof Resource.ServerError) {
            ErrorResponse error = (ErrorResponse) ((Resource.ServerError) result).getBody();
            // A ServerError with no body shows a snackbar with a null message.
            fragment.showSnackbar(error != null ? error.getMessage() : null, Snackbar.LENGTH_SHORT,
                    StatusType.ERROR, false, "", null);
        }
    }
}
