package app.ui.styles.data.repository

import android.content.Context
import app.data.repository.ApiRepository

/** Serves the slider, home settings, search options, movie requests, profile updates and posts. */
class MainRepository(context: Context) : ApiRepository(context)
