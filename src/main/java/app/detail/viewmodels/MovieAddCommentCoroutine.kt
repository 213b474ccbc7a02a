package app.detail.viewmodels

import androidx.lifecycle.LiveDataScope
import ir.zendetro.studio.cinema.App
import ir.zendetro.studio.cinema.network.networkModels.AddCommentBody
import app.core.PreferenceKey

class MovieAddCommentCoroutine(private val viewModel: MovieDetailViewModel,
                               private val movieId: Int,
                               private val body: AddCommentBody,
                               private val slider: LiveDataScope<Any>) {
    suspend fun execute() {
        // Whichever endpoint runs, its result is emitted as is, without a DataWrapper.
        slider.emit(viewModel.repository.let {
                // An unset IS_LOGIN counts as false, so movieId goes to the guest endpoint without
                // a token.
                if (App.getPrefs().getBoolean(PreferenceKey.IS_LOGIN.toString(), false)) {
                    it.api.addComment("Bearer ${App.getPrefs().getString(PreferenceKey.AUTH_TOKEN.toString(), "")}", movieId, body)
                } else {
                    it.api.addGuestComment(movieId, body)
                }
            })
    }
}
