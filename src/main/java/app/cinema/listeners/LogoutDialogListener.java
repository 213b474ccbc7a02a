/*
 * Handles a button press in MainActivity's logout dialog. It dismisses the dialog, marks the user
 * as logged out, clears the saved token, shows a success message and drops the profile from the
 * activity's application data. It then sets appData again on the view model's applicationData, so
 * anything observing that value receives the change.
 */
package app.cinema.listeners;

import android.content.DialogInterface;

import app.core.PreferenceKey;
import app.core.StatusType;
import app.prefs.PreferenceStore;
import app.prefs.StringEditorAction;
import app.util.UiUtils;
import app.viewmodel.coroutines.MainActivityViewModel;
import ir.zendetro.studio.cinema.App;
import ir.zendetro.studio.cinema.model.ApplicationData;
import ir.zendetro.studio.cinema.view.activities.MainActivity;
import ir.iranimovie.android.R;

public final class LogoutDialogListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public LogoutDialogListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        // IS_LOGIN is set to false first; UserProfileObserver reads this flag to choose the
        // logged-out layout.
        App.getPreferenceStore().setBoolean(false, PreferenceKey.IS_LOGIN.toString());
        // Clear the stored auth token
        PreferenceStore preferenceStore = App.getPreferenceStore();
        String tokenKey = PreferenceKey.AUTH_TOKEN.toString();
        UiUtils.editPreferences(preferenceStore.getPreferences(), new StringEditorAction(tokenKey, ""));
        UiUtils.showMessage(activity, activity.getString(R.string.log_out_success), 0, null, false, null, null, 62);
        // appData may be null here; only a non-null object loses its profile.
        ApplicationData applicationData = activity.appData;
        if (applicationData != null) {
            applicationData.setProfileData(null);
        }
        MainActivityViewModel mainActivityViewModel = activity.viewModel;
        // The same appData object is set again even when it is null, so the update is published in
        // either case.
        mainActivityViewModel.applicationData.setValue(activity.appData);
    }
}
