/*
 * Runs the SMS-code step of either registration (mode 1) or login (any other mode), chosen by the
 * "mode" extra, which also decides whether "data" is read as RegisterData or AdvanceLoginData. A
 * countdown timer and a text watcher are attached at creation. The confirm button sends the typed
 * code, either through verifyPhone or through viewModel.advanceLogin. Resending repeats the
 * original register or login request. Results go to observer classes that receive this activity
 * and can call back into its button helpers.
 */
package ir.zendetro.studio.cinema.view.activities

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.liveData

import kotlinx.coroutines.Dispatchers

import ir.zendetro.studio.cinema.network.networkModels.AdvanceLoginData
import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse
import ir.zendetro.studio.cinema.network.networkModels.RegisterData
import ir.zendetro.studio.cinema.network.networkModels.VerifyPhoneData
import ir.zendetro.studio.cinema.widget.CustomButton
import ir.zendetro.studio.cinema.widget.CustomEditText
import ir.zendetro.studio.cinema.widget.CustomTextView
import ir.iranimovie.android.R
import ir.samanjafari.easycountdowntimer.EasyCountDownTextview

import app.cinema.listeners.SmsCountdownListener
import app.cinema.listeners.SmsCodeWatcher
import app.cinema.listeners.ResendCodeObserver
import app.cinema.listeners.SmsConfirmResultObserver
import app.cinema.listeners.AuthResultObserver
import app.cinema.listeners.AuthFinishObserver
import app.core.network.Resource
import app.fonts.TypefaceProvider
import app.viewmodel.coroutines.SmsConfirmActivityViewModel
import app.viewmodel.coroutines.register
import app.viewmodel.coroutines.verifyPhone

class SmsConfirmActivity : AppCompatActivity() {
    @JvmField
    var confirmEnabled = false
    var registerData: RegisterData? = null
    var loginData: AdvanceLoginData? = null
    var mode = DEFAULT_MODE
    /**
     * viewModels() scopes the view model to this activity, so it survives configuration changes.
     */
    val viewModel: SmsConfirmActivityViewModel by viewModels()

    companion object {
        const val DEFAULT_MODE = 0
    }

    override
    fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sms_confirm)

        // get required data from bundle
        mode = intent.extras?.getSerializable("mode") as Int
        if (mode == 1) {
            registerData = intent.extras!!.getSerializable("data") as RegisterData
        } else {
            loginData = intent.extras!!.getSerializable("data") as AdvanceLoginData
        }

        // set font
        val font: Typeface = TypefaceProvider.getTypeface(this, 6)
        findViewById<EasyCountDownTextview>(R.id.resend_code_timer)
            .setTypeFace(font)

        // disable confirm button
        disableConfirmButton()

        // The countdown begins right away, because a code was presumably already sent by the
        // screen that opened this one.
        findViewById<EasyCountDownTextview>(R.id.resend_code_timer).startTimer()

        if (mode == 1) {
            findViewById<CustomTextView>(R.id.basic_info_tv).text = getString(
                R.string.this_number_has_not_existing_account, registerData?.phone
            )
        } else {
            findViewById<CustomTextView>(R.id.basic_info_tv).visibility = View.GONE
        }

        // on count down tick listener
        findViewById<EasyCountDownTextview>(R.id.resend_code_timer)
            .setOnTick(SmsCountdownListener(this))

        // on text change listener
        findViewById<CustomEditText>(R.id.code_et)
            .addTextChangedListener(SmsCodeWatcher(this))
    }

    fun onResendCodeClick(view: View) {
        // The resend button and timer stay hidden while the request runs; the result observer has
        // to restore them.
        findViewById<ProgressBar>(R.id.resend_code_pb).visibility = View.VISIBLE
        findViewById<CustomButton>(R.id.resend_code_btn).visibility = View.GONE
        findViewById<EasyCountDownTextview>(R.id.resend_code_timer).visibility = View.GONE
        when (mode) {
            DEFAULT_MODE -> {
                // The code is blanked so the repeated login request goes out without a stale code.
                loginData?.code = ""
                viewModel.advanceLogin(loginData!!).observe(this, SmsConfirmResultObserver(this))
            }
            1 -> {
                // The builder block runs register on the IO dispatcher once observed, and whatever
                // it emits goes to ResendCodeObserver while this activity is at least started.
                liveData<Resource<*, ErrorResponse>>(Dispatchers.IO) { register(viewModel, registerData!!) }
                    .observe(this, ResendCodeObserver(this))
            }
        }
    }

    fun onConfirmBtnClick(view: View) {
        if (confirmEnabled) {
            // Unlike resend, any mode other than 1 takes the login branch here.
            when (mode) {
                1 -> {
                    // The typed text is sent as is, with no length check in this method.
                    val verifyPhoneData = VerifyPhoneData(
                        registerData!!.phone,
                        findViewById<CustomEditText>(R.id.code_et).text.toString(),
                        registerData!!.firstName,
                        registerData!!.lastName
                    )
                    // The loader also makes the button unclickable, which blocks a second submit
                    // until an observer restores it.
                    showButtonLoader()
                    liveData<Resource<*, ErrorResponse>>(Dispatchers.IO) { verifyPhone(viewModel, verifyPhoneData) }
                        .observe(this, AuthResultObserver(this))
                }
                else -> {
                    loginData?.code = findViewById<CustomEditText>(R.id.code_et).text.toString()
                    showButtonLoader()
                    // The same loginData object used for resend is updated in place with the typed
                    // code.
                    viewModel.advanceLogin(loginData!!).observe(this, AuthFinishObserver(this))
                }
            }
        }
    }

    fun onBackClick(view: View) {
        // back to previous activity
        finish()
    }

    fun disableConfirmButton() {
        // Dims the button to 20% opacity, and both clickability and the flag are cleared.
        findViewById<RelativeLayout>(R.id.confirm_btn).alpha = 0.2F
        confirmEnabled = false
        findViewById<RelativeLayout>(R.id.confirm_btn).isClickable = false
    }

    fun showConfirmButton() {
        // Clickability returns, but the 0.2 alpha and confirmEnabled are left unchanged.
        findViewById<ProgressBar>(R.id.btnPb).visibility = View.GONE
        findViewById<CustomTextView>(R.id.confirm_tv).visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.confirm_btn).isClickable = true
    }

    fun showButtonLoader() {
        findViewById<ProgressBar>(R.id.btnPb).visibility = View.VISIBLE
        findViewById<CustomTextView>(R.id.confirm_tv).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.confirm_btn).isClickable = false
    }
}
