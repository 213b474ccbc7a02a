package app.data.repository

import android.content.Context
import app.cinema.view.nav.PostsRepository

/** Serves login, register, phone login, profile and device registration through [api]. */
class AuthRepository(context: Context) : PostsRepository(context)
