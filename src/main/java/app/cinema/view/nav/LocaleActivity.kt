/*
 * Base activity that applies the saved language to every screen. Before the base context attaches,
 * it reads the saved language, defaulting to "fa", writes it back, and sets it as the default
 * locale. It also builds a configuration with that locale and its layout direction.
 * applyOverrideConfiguration keeps this configuration while taking only uiMode from an override.
 * onCreate forces right-to-left layout for "fa", and showLoginPrompt offers a login action that
 * opens auth in MainActivity.
 */
package app.cinema.view.nav

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import app.util.showMessage
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.snackbar.Snackbar
import ir.zendetro.studio.cinema.view.activities.MainActivity
import ir.iranimovie.android.R
import java.util.Locale

open class LocaleActivity : AppCompatActivity() {

    override fun attachBaseContext(base: Context?) {
        var context = base
        // The key is absent on first launch, so "fa" is used then.
        var language = PreferenceManager.getDefaultSharedPreferences(context).getString(
            "Locale.Helper.Selected.Language", "fa")

        language = language!!

        // Writing the value back stores the default on first launch, so onCreate and later starts
        // read the same language.
        val editor = PreferenceManager.getDefaultSharedPreferences(context).edit()
        editor.putString("Locale.Helper.Selected.Language", language)
        editor.apply()

        val config: Configuration
        // From API 24 a new configured context is created and passed to super instead of the
        // original one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val locale = Locale(language)
            Locale.setDefault(locale)
            config = context!!.resources.configuration
            config.setLocale(locale)

            // Set layout direction correctly
            config.setLayoutDirection(locale)

            // Use createConfigurationContext to apply the configuration
            context = context.createConfigurationContext(config)
        } else {
            val locale = Locale(language)
            Locale.setDefault(locale)
            // Before API 24 the base context's own resources are updated in place, so the original
            // context is attached.
            val resources = context!!.resources
            config = resources.configuration
            config.locale = locale

            // Set layout direction for older APIs
            config.setLayoutDirection(locale)

            resources.updateConfiguration(config, resources.displayMetrics)
        }
        super.attachBaseContext(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The comparison is exact and case-sensitive; any other language keeps the direction from
        // the configuration.
        if ("fa".equals(PreferenceManager.getDefaultSharedPreferences(this).getString("Locale.Helper.Selected.Language", "fa"), ignoreCase = false)){
            // Ensure the content uses the correct direction
            window.decorView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL)
        }
    }

    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        // Keep the base configuration, only taking over the uiMode of the override
        if (overrideConfiguration != null) {
            val uiMode = overrideConfiguration.uiMode
            // Copying the base configuration first keeps the locale set in attachBaseContext, so
            // the override contributes only its uiMode, which holds the night-mode bits.
            overrideConfiguration.setTo(baseContext.resources.configuration)
            overrideConfiguration.uiMode = uiMode
        }

        super.applyOverrideConfiguration(overrideConfiguration)
    }

    open fun showLoginPrompt() {
        // Show snack and prompt for login
        val message = getString(R.string.authentication_need_message)
        val btnText = getString(R.string.login)

        // The button callback casts this to MainActivity, so it works only when the prompt comes
        // from MainActivity; any other subclass throws ClassCastException when the button is
        // tapped.
        this.showMessage(message, Snackbar.LENGTH_LONG, cancelable = true, btnText = btnText, callback = {
            (this as MainActivity).openAuth()
        })
    }
}
