package app.data.repository

import android.content.Context

/** Serves options, ads, profile and last version through [api]. */
class HomeRepository(context: Context) : ApiRepository(context)
