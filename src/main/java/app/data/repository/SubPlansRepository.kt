package app.data.repository

import android.content.Context

/** Serves subscription plans and checkout through [api]. */
class SubPlansRepository(context: Context) : ApiRepository(context)
