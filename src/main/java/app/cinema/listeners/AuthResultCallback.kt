package app.cinema.listeners

import ir.zendetro.studio.cinema.view.activities.AuthActivity

class AuthResultCallback(private val activity: AuthActivity) : f.a.e.b<Any?> {
    override fun a(result: Any?) {
        result as f.a.e.a
        with(activity) {
            // Only result code 11 carries a token
            if (result.a_4 == 11) {
                // A code-11 result without a token string makes this cast throw instead of passing
                // null.
                onAuthSuccess(result.b?.extras?.get("token") as String)
            }
        }
    }

}
