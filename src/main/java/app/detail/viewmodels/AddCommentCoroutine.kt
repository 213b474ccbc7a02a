/*
 * Sends a comment for one id and emits the API's raw result into a liveData block. A saved login
 * flag chooses between the Bearer-token addComment call and addGuestComment, and
 * addCommentLiveData starts the request only once its LiveData is observed.
 */
package app.detail.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.liveData
import ir.zendetro.studio.cinema.App
import ir.zendetro.studio.cinema.network.networkModels.AddCommentBody
import app.core.PreferenceKey

class AddCommentCoroutine (private val viewModel: CommentsViewModel,
                           private val postId: Int,
                           private val body: AddCommentBody,
                           private val liveDataScope: LiveDataScope<Any>) {
    suspend fun execute() {
        liveDataScope.emit(viewModel.repository.let {
                // The flag defaults to false, so a missing key takes the guest path; the flag and
                // the token are both read again on each call.
                if (App.getPreferenceStore().getBoolean(PreferenceKey.IS_LOGIN.toString(), false)) {
                    it.api.addComment("Bearer ${App.getPreferenceStore().getString(PreferenceKey.AUTH_TOKEN.toString(), "")}", postId, body)
                } else {
                    it.api.addGuestComment(postId, body)
                }
            })
    }
}

/** Java entry: the LiveData that runs AddCommentCoroutine in liveData's default context once observed. */
fun CommentsViewModel.addCommentLiveData(postId: Int, body: AddCommentBody): LiveData<Any> =
    liveData { AddCommentCoroutine(this@addCommentLiveData, postId, body, this).execute() }
