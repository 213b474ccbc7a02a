package app.data.repository

import android.content.Context
import app.cinema.view.nav.PostsRepository

/** Serves subscription plans and checkout through [api]. */
class SubPlansRepository(context: Context) : PostsRepository(context)
