/*
 * Handles the splash screen's application-data request. On success it caches and shows the splash
 * background and stores the splash-logo flag. It then either opens the main activity directly or
 * starts a last-version check, whose result goes to UpdateCheckObserver. On error it shows a
 * generic error message; any other status does nothing.
 */
package app.cinema.listeners

import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import app.core.StatusType
import app.util.editPreferences
import app.util.loadImage
import app.util.showMessage
import app.viewmodel.coroutines.getLastVersion
import app.prefs.StringEditorAction
import ir.zendetro.studio.cinema.App
import ir.zendetro.studio.cinema.model.ApplicationData
import ir.zendetro.studio.cinema.model.DataWrapper
import ir.zendetro.studio.cinema.model.RequestStatus
import ir.zendetro.studio.cinema.view.activities.SplashActivity
import ir.iranimovie.android.R

class SplashDataObserver(private val activity: SplashActivity) :
    Observer<Any?> {
    override fun onChanged(t: Any?) {
        // Any value that is not a DataWrapper throws ClassCastException here.
        val state = t as DataWrapper
        if (state.status == RequestStatus.SUCCESS) {
            val appData = state.data as ApplicationData
            if(appData.options.splash != null){
                val splashUrl = appData.options.splash.url
                // Cache splash url if any
                App.getPreferenceStore().getPreferences().editPreferences(StringEditorAction("splashBg", splashUrl))
                // The image is loaded from the same url that was just cached, so the stored value
                // and the shown image match.
                activity.findViewById<AppCompatImageView>(R.id.splash_bg).loadImage(activity, appData.options.splash.url)
            }
            // Cache the logo setting for the next start
            App.getPreferenceStore().setBoolean(appData.options.showLogoOnSplash, "showSplashLogo")
            if(!appData.options.showUpdateDialog){
                // Update dialog won't appear
                activity.startMainActivity(appData)
                // Returning here skips the version check, so on this path the main activity is
                // opened only from this branch.
                return
            }
            // Run the last version check on the IO dispatcher and observe its result
            activity.viewModel.getLastVersion()
                .observe(activity, UpdateCheckObserver(activity, appData))
        } else if (state.status == RequestStatus.ERROR) {
            // The error payload is not read, so every failure shows the same text.
            activity.showMessage(activity.getString(R.string.error_happened),
                type = StatusType.ERROR)
        }
    }

}
