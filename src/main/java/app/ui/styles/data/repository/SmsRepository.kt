package app.ui.styles.data.repository

import android.content.Context
import app.cinema.view.nav.PostsRepository

/** Serves the phone-code check through [api]. */
class SmsRepository(context: Context) : PostsRepository(context)
