package app.ui.styles.data.repository

import android.content.Context
import app.cinema.view.nav.PostsRepository

/** Serves the slider, home settings, search options, movie requests, profile updates and posts. */
class MainRepository(context: Context) : PostsRepository(context)
