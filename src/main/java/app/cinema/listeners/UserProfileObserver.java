package app.cinema.listeners;

import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import de.hdodenhof.circleimageview.CircleImageView;

import app.core.PreferenceKey;
import app.util.CoroutineUtils;
import ir.zendetro.studio.cinema.App;
import ir.zendetro.studio.cinema.model.ApplicationData;
import ir.zendetro.studio.cinema.model.ProfileData;
import ir.zendetro.studio.cinema.view.activities.MainActivity;
import ir.zendetro.studio.cinema.widget.CustomButton;
import ir.zendetro.studio.cinema.widget.CustomTextView;
import ir.iranimovie.android.R;

/**
 * Shows either the account name and avatar or the login button, depending on the stored login
 * flag.
 */
public final class UserProfileObserver implements Observer {
    public final MainActivity activity;

    public UserProfileObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onChanged(Object o) {
        ApplicationData applicationData = (ApplicationData) o;
        MainActivity mainActivity = this.activity;
        // The stored flag decides the branch, not the data passed in, so a logged-in user with
        // null appData still gets the account layout.
        if (App.getPreferenceStore().getBoolean(PreferenceKey.IS_LOGIN.toString(), false)) {
            ((LinearLayout) mainActivity.findViewById(R.id.account_name_lyt)).setVisibility(0);
            ((CustomButton) mainActivity.findViewById(R.id.login_btn)).setVisibility(8);
            ProfileData profileData = null;
            if (applicationData != null) {
                profileData = applicationData.getProfileData();
            }
            ((CustomTextView) mainActivity.findViewById(R.id.account_name_tv)).setText(profileData == null ? "" : profileData.getFirstName() + " " + profileData.getLastName());
            CircleImageView circleImageView = (CircleImageView) mainActivity.findViewById(R.id.profile_img);
            // A null avatar is passed straight to loadImage.
            CoroutineUtils.loadImage(circleImageView, mainActivity, profileData != null ? profileData.getAvatar() : null, 0, 4);
            return;
        }
        ((LinearLayout) mainActivity.findViewById(R.id.account_name_lyt)).setVisibility(8);
        ((CustomButton) mainActivity.findViewById(R.id.login_btn)).setVisibility(0);
        // Logged out: the placeholder user drawable is loaded instead of an avatar.
        CircleImageView circleImageView2 = (CircleImageView) mainActivity.findViewById(R.id.profile_img);
        CoroutineUtils.loadImage(circleImageView2, mainActivity, null, R.drawable.ic_user, 2);
    }
}
