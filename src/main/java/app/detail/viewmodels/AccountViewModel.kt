package app.detail.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.cinema.view.nav.PostsRepository

/** The change-password screen's view model; ChangePassCoroutine sends its request through repository. */
class AccountViewModel(application: Application) : AndroidViewModel(application) {

    val repository: PostsRepository = PostsRepository(application)
}
