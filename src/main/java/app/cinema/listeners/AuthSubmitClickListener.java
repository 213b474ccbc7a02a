/*
 * Checks the auth form and starts the matching request when submit is clicked. If the app options
 * allow sign-in without a password, only the phone field is read, and an advance-login request is
 * sent whose result goes to an AuthLoginObserver. Otherwise the ordinal of the activity's auth
 * mode selects login (0) or register (1); each reads its own fields and starts a view-model call,
 * and this method attaches no observer to either. A path that sends a request calls showProgress,
 * while empty or mismatched input shows an error message instead.
 */
package app.cinema.listeners;

import android.os.Build;
import android.provider.Settings;
import android.view.View;

import app.core.StatusType;
import app.util.UiUtils;
import app.viewmodel.coroutines.AdvanceLoginCoroutineKt;
import app.viewmodel.coroutines.AuthViewModel;
import app.viewmodel.coroutines.LoginCoroutineKt;
import app.viewmodel.coroutines.RegisterCoroutineKt;
import ir.zendetro.studio.cinema.network.networkModels.AdvanceLoginData;
import ir.zendetro.studio.cinema.network.networkModels.LoginData;
import ir.zendetro.studio.cinema.network.networkModels.RegisterData;
import ir.zendetro.studio.cinema.view.activities.AuthActivity;
import ir.zendetro.studio.cinema.widget.CustomEditText;
import ir.iranimovie.android.R;
import kotlin.jvm.internal.Intrinsics;

public final class AuthSubmitClickListener implements View.OnClickListener {

    public final AuthActivity activity;

    public AuthSubmitClickListener(AuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        String phone;
        if (activity.appOptions.getSignWithoutPass()) {
            phone = String.valueOf(((CustomEditText) activity.findViewById(ir.iranimovie.android.R.id.phone_et)).getText());
            // Only emptiness is checked, so any phone text of one or more characters is sent.
            if (phone.length() > 0) {
                activity.showProgress();
                // Each request carries the same device details: the secure Android ID, the OS
                // release string, and "manufacturer - model", for example "Acme - X1".
                String androidId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
                String version = Build.VERSION.RELEASE;
                String device = Build.MANUFACTURER + " - " + Build.MODEL;
                AdvanceLoginData advanceData = new AdvanceLoginData(androidId, version, null, device, phone, null, 36, null);
                AuthViewModel viewModel = activity.viewModel;
                // The observer receives the same advanceData object, so a success can forward it
                // to the confirmation screen. The activity is the lifecycle owner, so results
                // arrive only while it is active.
                AdvanceLoginCoroutineKt.advanceLoginLiveData(viewModel, advanceData).observe(activity, new AuthLoginObserver(activity, advanceData));
            } else {
                UiUtils.showMessage(activity, activity.getString(R.string.fillAllFieldsWarn), 0, StatusType.ERROR, false, null, null, 58);
            }
        } else {
            String username;
            String pass;
            // Ordinal 0 is login and 1 is register; any other ordinal matches no case, so no
            // request is sent and no message is shown.
            switch (activity.authMode.ordinal()) {
                // login
                case 0:
                    username = String.valueOf(((CustomEditText) activity.findViewById(ir.iranimovie.android.R.id.username_et)).getText());
                    pass = String.valueOf(((CustomEditText) activity.findViewById(ir.iranimovie.android.R.id.pass_et)).getText());
                    // Both fields must be non-empty, otherwise the empty-field error is shown and
                    // nothing is sent.
                    if ((username.length() > 0) && (pass.length() > 0)) {
                        String androidId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
                        String version = Build.VERSION.RELEASE;
                        String device = Build.MANUFACTURER + " - " + Build.MODEL;
                        LoginData loginData = new LoginData(username, pass, androidId, version, null, device, 16, null);
                        activity.showProgress();
                        AuthViewModel viewModel = activity.viewModel;
                        LoginCoroutineKt.startLogin(viewModel, loginData);
                    } else {
                        UiUtils.showMessage(activity, activity.getString(R.string.empty_field_error), 0, StatusType.ERROR, false, null, null, 58);
                    }
                    break;
                // register
                case 1:
                    String fname = String.valueOf(((CustomEditText) activity.findViewById(ir.iranimovie.android.R.id.name_et)).getText());
                    String lname = String.valueOf(((CustomEditText) activity.findViewById(ir.iranimovie.android.R.id.last_name_et)).getText());
                    username = String.valueOf(((CustomEditText) activity.findViewById(ir.iranimovie.android.R.id.reg_username_et)).getText());
                    String email = String.valueOf(((CustomEditText) activity.findViewById(ir.iranimovie.android.R.id.email_et)).getText());
                    String password = String.valueOf(((CustomEditText) activity.findViewById(ir.iranimovie.android.R.id.reg_pass_et)).getText());
                    String repeatPass = String.valueOf(((CustomEditText) activity.findViewById(ir.iranimovie.android.R.id.repeat_pass_et)).getText());
                    phone = String.valueOf(((CustomEditText) activity.findViewById(ir.iranimovie.android.R.id.register_phone_et)).getText());
                    // The phone is required only when the SMS option is on. With the option off,
                    // an empty phone still goes on to the field checks; with it on and the phone
                    // empty, the final else shows the empty-field error.
                    if (!activity.appOptions.getSmsOpt() || phone.length() != 0) {
                        // All six fields other than the phone must be non-empty before the
                        // passwords are compared.
                        if (!(fname.length() > 0) || !(lname.length() > 0) || !(username.length() > 0) || !(email.length() > 0) || !(password.length() > 0) || !(repeatPass.length() > 0)) {
                            UiUtils.showMessage(activity, activity.getString(R.string.empty_field_error), 0, StatusType.ERROR, false, null, null, 58);
                            break;
                        } else if (!Intrinsics.areEqual(password, repeatPass)) {
                            UiUtils.showMessage(activity, activity.getString(R.string.wrong_repeat_pass_error), 0, StatusType.ERROR, false, null, null, 58);
                            break;
                        } else {
                            String androidId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
                            String version = Build.VERSION.RELEASE;
                            String device = Build.MANUFACTURER + " - " + Build.MODEL;
                            // The phone is sent as typed, so it can be empty here when the SMS
                            // option is off.
                            RegisterData registerData = new RegisterData(fname, lname, username, email, password, androidId, version, null, device, phone, 128, null);
                            activity.showProgress();
                            AuthViewModel viewModel = activity.viewModel;
                            RegisterCoroutineKt.startRegister(viewModel, registerData);
                            break;
                        }
                    } else {
                        UiUtils.showMessage(activity, activity.getString(R.string.empty_field_error), 0, StatusType.ERROR, false, null, null, 58);
                        break;
                    }
            }
        }

        // The keyboard is hidden through the login username field whichever branch ran, including
        // after a validation error.
        CustomEditText usernameInput = activity.findViewById(ir.iranimovie.android.R.id.username_et);
        UiUtils.hideKeyboard(usernameInput);
    }
}
