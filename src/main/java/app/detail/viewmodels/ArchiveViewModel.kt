package app.detail.viewmodels

import app.cinema.view.nav.fetchPosts
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.cinema.view.nav.PostsRepository
import ir.zendetro.studio.cinema.model.DataWrapper
import ir.zendetro.studio.cinema.network.networkModels.GetPostsParams

/** The archive screen's view model; each page is loaded by ArchiveFetchCoroutine through its repository. */
class ArchiveViewModel(application: Application) : AndroidViewModel(application) {

    val repository: PostsRepository = PostsRepository(application)

    /** Loads one page of posts for params and posts SUCCESS or ERROR to liveData. */
    suspend fun fetchPosts(params: GetPostsParams, liveData: MutableLiveData<DataWrapper>) =
        ArchiveFetchCoroutine(this, params, liveData).execute()
}
