package app.detail.viewmodels

import androidx.lifecycle.LiveDataScope
import ir.zendetro.studio.cinema.App
import ir.zendetro.studio.cinema.network.networkModels.AddCommentBody
import app.core.PreferenceKey

class AddCommentCoroutine (private val viewModel: CommentsFragmentViewModel,
                           private val commentId: Int,
                           private val body: AddCommentBody,
                           private val slider: LiveDataScope<Any>) {
    suspend fun execute() {
        // Whichever endpoint runs, its result is emitted as is, without a DataWrapper.
        slider.emit(viewModel.repository.let {
                // An unset IS_LOGIN counts as false, so the guest endpoint is used and no token is
                // sent.
                if (App.getPrefs().getBoolean(PreferenceKey.IS_LOGIN.toString(), false)) {
                    it.api.addComment("Bearer ${App.getPrefs().getString(PreferenceKey.AUTH_TOKEN.toString(), "")}", commentId, body)
                } else {
                    it.api.addGuestComment(commentId, body)
                }
            })
    }
}
