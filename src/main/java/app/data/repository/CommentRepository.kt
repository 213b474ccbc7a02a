package app.data.repository

import android.content.Context
import app.cinema.view.nav.PostsRepository

/** Serves the external pages through [api]. */
class CommentRepository(context: Context) : PostsRepository(context)
