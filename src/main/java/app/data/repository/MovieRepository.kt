package app.data.repository

import android.content.Context
import app.cinema.view.nav.PostsRepository

/** Serves the password-reset request through [api]. */
class MovieRepository(context: Context) : PostsRepository(context)
