package app.data.repository

import android.content.Context

/** Serves login, register, phone login, profile and device registration through [api]. */
class AuthRepository(context: Context) : ApiRepository(context)
