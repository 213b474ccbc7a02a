package app.detail.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.cinema.view.nav.PostsRepository

/** The actor screen's view model; ActorFetchMoviesCoroutine loads the actor's films through its repository. */
class ActorDetailViewModel(application: Application) : AndroidViewModel(application) {

    val repository: PostsRepository = PostsRepository(application)
}
