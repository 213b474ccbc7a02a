package app.detail.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.cinema.view.nav.PostsRepository

/** The comments screen's view model; FetchCommentsCoroutine, CommentActionCoroutine and AddCommentCoroutine use its repository. */
class CommentsViewModel(application: Application) : AndroidViewModel(application) {

    val repository: PostsRepository = PostsRepository(application)
}
