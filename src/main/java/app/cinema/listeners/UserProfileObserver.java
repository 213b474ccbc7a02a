/*
 * Updates MainActivity's account area whenever new application data is observed. It chooses the
 * layout from the stored IS_LOGIN flag rather than from the data itself. When the user is logged
 * in, the name layout is shown, the login button is hidden, and the name and avatar come from the
 * profile. When logged out, the reverse layout is shown with the default user icon.
 */
package app.cinema.listeners;

import android.view.View;

import androidx.lifecycle.Observer;

import de.hdodenhof.circleimageview.CircleImageView;

import app.core.PreferenceKey;
import app.util.UiUtils;
import ir.zendetro.studio.cinema.App;
import ir.zendetro.studio.cinema.model.ApplicationData;
import ir.zendetro.studio.cinema.model.ProfileData;
import ir.zendetro.studio.cinema.view.activities.MainActivity;
import ir.zendetro.studio.cinema.widget.CustomTextView;
import ir.iranimovie.android.R;

public final class UserProfileObserver implements Observer {
    public final MainActivity activity;

    public UserProfileObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onChanged(Object value) {
        ApplicationData applicationData = (ApplicationData) value;
        // IS_LOGIN defaults to false when the key has never been written, so that case takes the
        // logged-out branch even if the data holds a profile.
        if (App.getPreferenceStore().getBoolean(PreferenceKey.IS_LOGIN.toString(), false)) {
            activity.findViewById(R.id.account_name_lyt).setVisibility(View.VISIBLE);
            activity.findViewById(R.id.login_btn).setVisibility(View.GONE);
            // A null applicationData or profile gives an empty name and a null avatar address.
            // Otherwise the name is the first and last name joined by one space.
            ProfileData profileData = null;
            if (applicationData != null) {
                profileData = applicationData.getProfileData();
            }
            ((CustomTextView) activity.findViewById(R.id.account_name_tv)).setText(profileData == null ? "" : profileData.getFirstName() + " " + profileData.getLastName());
            CircleImageView profileImage = activity.findViewById(R.id.profile_img);
            UiUtils.loadImage(profileImage, activity, profileData != null ? profileData.getAvatar() : null, 0, 4);
            return;
        }
        activity.findViewById(R.id.account_name_lyt).setVisibility(View.GONE);
        activity.findViewById(R.id.login_btn).setVisibility(View.VISIBLE);
        CircleImageView profileImage = activity.findViewById(R.id.profile_img);
        UiUtils.loadImage(profileImage, activity, null, R.drawable.ic_user, 2);
    }
}
