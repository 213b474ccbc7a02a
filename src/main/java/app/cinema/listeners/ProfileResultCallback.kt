package app.cinema.listeners

import ir.zendetro.studio.cinema.model.ProfileData
import ir.zendetro.studio.cinema.view.activities.MainActivity

class ProfileResultCallback(private val activity: MainActivity): f.a.e.b<Any?> {
    override fun a(result: Any?) {
        result as f.a.e.a
        // Only result code 1 with a non-null intent changes the profile; anything else is ignored.
        if (result.a_4 == 1) {
            val data = result.b
            if (data != null) {
                // The "data" extra must be a ProfileData; if it is missing, the cast throws.
                activity.appData?.profileData = data.extras?.get("data") as ProfileData
                activity.viewModel.applicationData.j(activity.appData)
            }
        }
    }
}
