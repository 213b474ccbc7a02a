/*
 * Sign-in and registration screen. It takes ApplicationData from the launching intent and shows or
 * hides the phone, email and password fields according to its options. Button clicks are handled
 * by listener objects that receive the activity itself, and the view model's login and register
 * results are observed the same way. Those collaborators call back into showProgress, hideProgress
 * and onAuthSuccess. onAuthSuccess saves the session, requests the messaging token for device
 * registration and loads the profile.
 */
package ir.zendetro.studio.cinema.view.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.lifecycle.ViewModelProvider
import app.core.PreferenceKey
import app.cinema.view.nav.LocaleActivity
import app.util.loadImage
import app.cinema.listeners.AuthLoginResultObserver
import app.cinema.listeners.AuthModeToggleClickListener
import app.cinema.listeners.AuthRegisterResultObserver
import app.cinema.listeners.AuthResetPassClickListener
import app.cinema.listeners.AuthResultCallback
import app.cinema.listeners.AuthResultFinishObserver
import app.cinema.listeners.AuthSubmitClickListener
import app.cinema.listeners.DeviceRegistrationListener
import app.cinema.listeners.OpenSettingsClickListener
import app.viewmodel.coroutines.AuthViewModel
import app.viewmodel.coroutines.getProfileData
import com.google.firebase.messaging.FirebaseMessaging
import ir.zendetro.studio.cinema.App
import ir.zendetro.studio.cinema.model.AppOptions
import ir.zendetro.studio.cinema.model.ApplicationData
import ir.zendetro.studio.cinema.widget.CustomButton
import ir.zendetro.studio.cinema.widget.CustomEditText
import ir.zendetro.studio.cinema.widget.CustomTextView
import ir.iranimovie.android.R

class AuthActivity : LocaleActivity() {
    /**
     * These three are assigned in onCreate, so any code using them must run after it.
     */
    lateinit var viewModel: AuthViewModel
    lateinit var applicationData: ApplicationData
    lateinit var appOptions: AppOptions

    /**
     * Starts as LOGIN. This class never changes it, so switching modes is left to code that holds
     * the activity.
     */
    @JvmField
    var authMode: AuthMode = AuthMode.LOGIN
    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the activity is started. Results are handled by AuthResultCallback.
     */
    @JvmField
    val activityResultLauncher: ActivityResultLauncher<Intent> =
            registerForActivityResult(
            StartActivityForResult(),
            AuthResultCallback(this)
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_auth)
        viewModel = ViewModelProvider(this).get(AuthViewModel::class.java)

        // Precondition: the launching intent must carry ApplicationData under "appData". If it is
        // missing, the cast of null to a non-null type throws.
        applicationData = intent.extras?.get("appData") as ApplicationData
        appOptions = applicationData.options

        findViewById<ImageView>(R.id.background_cover).loadImage(
            this,
            null,
            R.drawable.login_page_background
        )
        // With SMS enabled, the register phone field appears and the username hint widens to
        // accept a phone number.
        if (appOptions.smsOpt) {
            findViewById<RelativeLayout>(R.id.register_phone_input_lyt).setVisibility(View.VISIBLE)
            findViewById<CustomEditText>(R.id.username_et)
                .setHint(getString(R.string.username_or_email_or_phone))
        } else {
            findViewById<RelativeLayout>(R.id.register_phone_input_lyt).setVisibility(View.GONE)
        }
        // Passwordless sign-in hides the password, email, mode switch and forgot-password controls
        // and shows the login phone field. It does this regardless of the smsOpt branch above.
        if (appOptions.signWithoutPass) {
            findViewById<RelativeLayout>(R.id.pass_input_lyt).setVisibility(View.GONE)
            findViewById<RelativeLayout>(R.id.email_input_lyt).setVisibility(View.GONE)
            findViewById<RelativeLayout>(R.id.login_phone_input_lyt).setVisibility(View.VISIBLE)
            findViewById<LinearLayout>(R.id.switch_state_lyt).setVisibility(View.GONE)
            findViewById<CustomButton>(R.id.forgot_pass_btn).setVisibility(View.GONE)
            findViewById<CustomTextView>(R.id.done_btn_txt)
                .setText(getString(R.string.login_or_register))
        }
        findViewById<LinearLayout>(R.id.switch_state_btn).setOnClickListener(
            AuthModeToggleClickListener(this)
        )
        findViewById<RelativeLayout>(R.id.done_btn).setOnClickListener(
            AuthSubmitClickListener(this)
        )
        findViewById<CustomButton>(R.id.forgot_pass_btn).setOnClickListener(
            AuthResetPassClickListener(this)
        )
        findViewById<CustomButton>(R.id.terms_btn).setOnClickListener(
                OpenSettingsClickListener(this)
        )

        // Observed with the activity as lifecycle owner, so results arrive only while it is
        // active.
        viewModel.authResult.observe(this, AuthLoginResultObserver(this))
        viewModel.registerResult.observe(this, AuthRegisterResultObserver(this))
    }

    /**
     * Swaps the submit text for the spinner. hideProgress reverses it.
     */
    fun showProgress() {
        findViewById<ProgressBar>(R.id.btn_progress).setVisibility(View.VISIBLE)
        findViewById<CustomTextView>(R.id.done_btn_txt)
            .setVisibility(View.GONE)
    }

    fun hideProgress() {
        findViewById<ProgressBar>(R.id.btn_progress).setVisibility(View.GONE)
        findViewById<CustomTextView>(R.id.done_btn_txt).setVisibility(View.VISIBLE)
    }

    /**
     * The token and login flag are stored before the messaging token is requested. Any
     * registration reading these keys, as NotificationService.registerDevice does, then takes the
     * authenticated endpoint.
     */
    fun onAuthSuccess(authToken: String) {
        App.getPreferenceStore()
            .setString(PreferenceKey.AUTH_TOKEN.toString(), authToken)
        App.getPreferenceStore()
            .setBoolean(true, PreferenceKey.IS_LOGIN.toString())
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener(DeviceRegistrationListener(this))

        // The profile is fetched after the session is saved, and AuthResultFinishObserver handles
        // the result.
        viewModel.getProfileData()
            .observe(this, AuthResultFinishObserver(this))
    }

    enum class AuthMode {
        LOGIN,
        REGISTER,
    }

}
