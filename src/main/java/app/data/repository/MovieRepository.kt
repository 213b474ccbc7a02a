package app.data.repository

import android.content.Context

/** Serves the password-reset request through [api]. */
class MovieRepository(context: Context) : ApiRepository(context)
