package app.detail.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.cinema.view.nav.PostsRepository

/** The favourites screen's view model; FetchFavoritesCoroutine loads each page through its repository. */
class FavoritesViewModel(application: Application) : AndroidViewModel(application) {

    val repository: PostsRepository = PostsRepository(application)
}
