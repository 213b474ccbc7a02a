package app.ui.styles.data.repository

import android.content.Context
import app.data.repository.ApiRepository

/** Serves the phone-code check through [api]. */
class SmsRepository(context: Context) : ApiRepository(context)
