/*
 * Backs a movie detail screen. It loads a post, its first comments and related posts from the same
 * category, and it handles rating, comment actions and favourite toggling through the repository's
 * api. Results that belong to the whole screen go into the public LiveData fields, while each
 * one-off action returns a new LiveData for its own call. Favourite state is kept in the
 * repository's favoriteState, which isFavorite exposes, and checkIsFav must fill it before
 * modifyFavState runs.
 */
package app.detail.viewmodels

import app.cinema.view.nav.fetchPosts
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.cinema.view.nav.PostsRepository
import app.core.PreferenceKey
import app.core.network.Resource
import ir.zendetro.studio.cinema.App
import ir.zendetro.studio.cinema.model.Category
import ir.zendetro.studio.cinema.model.CommentActionResponse
import ir.zendetro.studio.cinema.model.DataWrapper
import ir.zendetro.studio.cinema.model.Filter
import ir.zendetro.studio.cinema.model.RequestStatus
import ir.zendetro.studio.cinema.network.networkModels.CommentActionBody
import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse
import ir.zendetro.studio.cinema.network.networkModels.GetCommentsResponse
import ir.zendetro.studio.cinema.network.networkModels.GetPostsParams
import ir.zendetro.studio.cinema.network.networkModels.GetPostsResponse
import ir.zendetro.studio.cinema.network.networkModels.SimpleResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MovieDetailViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Each view model builds its own repository, and it is public, so callers can reach its api
     * and favoriteState directly.
     */
    val repository: PostsRepository = PostsRepository(application)

    @JvmField
    val isFavorite: LiveData<Boolean> = repository.favoriteState

    @JvmField
    val relatedMovies = MutableLiveData<Resource<GetPostsResponse, ErrorResponse>>()

    @JvmField
    val comments = MutableLiveData<Resource<GetCommentsResponse, ErrorResponse>>()

    /**
     * The token is read again on every call, so a token stored after this view model was created
     * is still used.
     */
    private fun bearerToken() = "Bearer ${App.getPreferenceStore().getString(PreferenceKey.AUTH_TOKEN.toString(), "")}"

    fun rateMovie(movieId: Int, rating: Float): LiveData<DataWrapper> {
        val resultLiveData = MutableLiveData<DataWrapper>()
        viewModelScope.launch(Dispatchers.Main) {
            // The IS_LOGIN flag, false when unset, selects the rating call that sends the bearer
            // header; otherwise the anonymous call is made.
            val resource: Resource<SimpleResponse, ErrorResponse> =
                if (App.getPreferenceStore().getBoolean(PreferenceKey.IS_LOGIN.toString(), false)) {
                    repository.api.ratePostWithAuth(bearerToken(), movieId, rating)
                } else {
                    repository.api.ratePost(movieId, rating)
                }
            // Results other than Success or ServerError end the coroutine without a value, so the
            // returned LiveData never emits.
            val dataWrapper = when (resource) {
                is Resource.Success -> DataWrapper(RequestStatus.SUCCESS, resource.body, resource.body.message)
                is Resource.ServerError -> DataWrapper(RequestStatus.ERROR, resource.body, resource.body?.message)
                else -> return@launch
            }
            // The coroutine runs on Dispatchers.Main because setValue must be called on the main
            // thread.
            resultLiveData.setValue(dataWrapper)
        }
        return resultLiveData
    }

    /**
     * Only a Success result writes favoriteState. On any other result the previous value stays,
     * and it can still be null.
     */
    fun checkIsFav(movieId: Int) {
        viewModelScope.launch {
            when (val resource: Resource<SimpleResponse, ErrorResponse> = repository.api.checkFavorite(bearerToken(), movieId)) {
                is Resource.Success -> {
                    repository.favoriteState.value = resource.body.status
                }
                else -> {}
            }
        }
    }

    /**
     * The block runs once the LiveData gains an observer. It emits once on Success or ServerError
     * and nothing otherwise, and it returns commentId with the result so the observer can match it
     * to its comment.
     */
    fun commentAction(commentId: Int, body: CommentActionBody): LiveData<CommentActionResponse> = liveData(Dispatchers.IO) {
        when (val resource: Resource<SimpleResponse, ErrorResponse> = repository.api.commentAction(body)) {
            is Resource.Success -> {
                emit(CommentActionResponse(DataWrapper(RequestStatus.SUCCESS, resource.body, resource.body.message), commentId))
            }
            is Resource.ServerError -> {
                emit(CommentActionResponse(DataWrapper(RequestStatus.ERROR, resource.body, resource.body?.message), commentId))
            }
            else -> {}
        }
    }

    fun getComments(postId: Int) {
        viewModelScope.launch {
            // only the page size is given, the other paging arguments keep their defaults
            comments.value = repository.api.getComments(postId, perPage = 3)
        }
    }

    /**
     * A new LiveData is built on each call. It emits the raw Resource, so failures reach the
     * observer as well.
     */
    fun getMovie(movieId: Int) = liveData(Dispatchers.IO) {
        emit(repository.api.getPost(movieId))
    }

    fun getRelatedMovies(category: Category) {
        viewModelScope.launch {
            // The params start from their defaults, and only one taxonomy filter is added to them.
            val params = GetPostsParams()
            val filter = Filter(category.taxonomy, category.termId)
            // Filters are keyed by taxonomy, so this filter replaces any earlier one for the same
            // taxonomy.
            params.filters[category.taxonomy] = filter
            // Each call replaces the value of relatedMovies rather than adding to it.
            relatedMovies.value = repository.fetchPosts(params)
        }
    }

    fun modifyFavState(movieId: Int): LiveData<DataWrapper> {
        val resultLiveData = MutableLiveData<DataWrapper>()
        viewModelScope.launch {
            // isFavorite must already hold a value, set by checkIsFav, or the !! throws. false
            // adds the favourite and true removes it.
            val resource = if (!isFavorite.value!!) {
                repository.api.addFavorite(bearerToken(), movieId)
            } else {
                repository.api.removeFavorite(bearerToken(), movieId)
            }
            val dataWrapper = when (resource) {
                is Resource.Success -> DataWrapper(RequestStatus.SUCCESS, resource.body, resource.body.message)
                is Resource.ServerError -> DataWrapper(RequestStatus.ERROR, resource.body, resource.body?.message)
                else -> return@launch
            }
            // viewModelScope runs on the main thread, so assigning value directly is allowed here.
            // The result is posted before favoriteState is updated.
            resultLiveData.value = dataWrapper
            // The shared state flips only after a success result; an error sets it again as it was, so the
            // button shows again with the server's state. Other results return
            // earlier and leave it unchanged.
            repository.favoriteState.value = if (resource is Resource.Success) !isFavorite.value!! else isFavorite.value
        }
        return resultLiveData
    }

}
