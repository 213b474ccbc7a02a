package app.cinema.view.nav

import app.core.network.Resource
import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse
import ir.zendetro.studio.cinema.network.networkModels.GetPostsParams
import ir.zendetro.studio.cinema.network.networkModels.GetPostsResponse
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** Kotlin's suspend form of the Java [PostsRepository.fetchPosts], which takes the continuation itself. */
suspend fun PostsRepository.fetchPosts(getPostsParams: GetPostsParams): Resource<GetPostsResponse, ErrorResponse> =
    suspendCoroutineUninterceptedOrReturn { fetchPosts(getPostsParams, it) }
