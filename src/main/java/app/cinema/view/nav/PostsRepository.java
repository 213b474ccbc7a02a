package app.cinema.view.nav;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.data.repository.ApiRepository;

/**
 * The movie-detail repository: api and the suspend fetchPosts come from ApiRepository.
 */
public class PostsRepository extends ApiRepository {
    /** The detail screen's favourite state, set from checkFavorite and flipped after each change. */
    public final MutableLiveData<Boolean> loginState = new MutableLiveData<>();

    public PostsRepository(Context context) {
        // The API client is built once, from the given context.
        super(context);
    }
}
