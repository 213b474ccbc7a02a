/*
 * Applies profile data returned from another activity to MainActivity: on result code 1 with a
 * non-null intent, it stores the "data" extra as the profile of the shared appData and republishes
 * appData through the view model.
 */
package app.cinema.listeners

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import ir.zendetro.studio.cinema.model.ProfileData
import ir.zendetro.studio.cinema.view.activities.MainActivity

class ProfileResultCallback(private val activity: MainActivity): ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == 1) {
            val data = result.data
            if (data != null) {
                // If appData is null, the safe call skips this assignment, and the next line then
                // sets null as the value.
                activity.appData?.profileData = data.extras?.get("data") as ProfileData
                activity.viewModel.applicationData.value = activity.appData
            }
        }
    }
}
