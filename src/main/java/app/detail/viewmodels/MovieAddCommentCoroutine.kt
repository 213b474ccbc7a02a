/*
 * Sends a comment on a movie and emits the API's raw result into a liveData block, following the
 * same flow as the post comment class but with movieId as the id. The saved login flag picks the
 * Bearer-token addComment call or addGuestComment, and movieAddCommentLiveData holds back the
 * request until its LiveData is observed.
 */
package app.detail.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.liveData
import ir.zendetro.studio.cinema.App
import ir.zendetro.studio.cinema.network.networkModels.AddCommentBody
import app.core.PreferenceKey

class MovieAddCommentCoroutine(private val viewModel: MovieDetailViewModel,
                               private val movieId: Int,
                               private val body: AddCommentBody,
                               private val liveDataScope: LiveDataScope<Any>) {
    suspend fun execute() {
        liveDataScope.emit(viewModel.repository.let {
                if (App.getPreferenceStore().getBoolean(PreferenceKey.IS_LOGIN.toString(), false)) {
                    // movieId fills the same argument that takes a post id in the post comment
                    // class, and the token is read again from preferences on each call.
                    it.api.addComment("Bearer ${App.getPreferenceStore().getString(PreferenceKey.AUTH_TOKEN.toString(), "")}", movieId, body)
                } else {
                    it.api.addGuestComment(movieId, body)
                }
            })
    }
}

/** Java entry: the LiveData that runs MovieAddCommentCoroutine in liveData's default context once observed. */
fun MovieDetailViewModel.movieAddCommentLiveData(movieId: Int, body: AddCommentBody): LiveData<Any> =
    liveData { MovieAddCommentCoroutine(this@movieAddCommentLiveData, movieId, body, this).execute() }
