package app.data.repository

import android.content.Context

/** Serves the external pages through [api]. */
class CommentRepository(context: Context) : ApiRepository(context)
