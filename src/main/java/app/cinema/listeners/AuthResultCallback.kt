/*
 * Receives the result of an activity launched for AuthActivity and, only when the result code is
 * 11, passes the "token" extra as a String to onAuthSuccess; other codes are ignored.
 */
package app.cinema.listeners

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import ir.zendetro.studio.cinema.view.activities.AuthActivity

class AuthResultCallback(private val activity: AuthActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        with(activity) {
            // Only result code 11 carries a token
            if (result.resultCode == 11) {
                onAuthSuccess(result.data?.extras?.get("token") as String)
            }
        }
    }

}
