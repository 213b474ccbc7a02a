package app.data.repository

import android.content.Context
import app.cinema.view.nav.PostsRepository

/** Serves options, ads, profile and last version through [api]. */
class HomeRepository(context: Context) : PostsRepository(context)
