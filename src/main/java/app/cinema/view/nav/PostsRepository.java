/*
 * Builds the query for the posts endpoint and forwards it to the API client created from the given
 * context. fetchPosts turns the filter map's values into a JSON array string. It adds a bearer
 * token header only when the stored login flag is set. It passes these, with order, search and
 * page, to the suspend call getPosts through the caller's continuation.
 */
package app.cinema.view.nav;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;

import app.core.PreferenceKey;
import app.core.network.Resource;
import app.network.ApiClientHolder;
import app.network.ApiService;

import ir.zendetro.studio.cinema.App;
import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse;
import ir.zendetro.studio.cinema.network.networkModels.GetPostsParams;
import ir.zendetro.studio.cinema.network.networkModels.GetPostsResponse;

import java.io.IOException;
import java.io.StringWriter;
import java.lang.reflect.Type;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONException;

public class PostsRepository {
    public ApiService api;
    /** The detail screen's favourite state, set from checkFavorite and flipped after each change. */
    public final MutableLiveData<Boolean> favoriteState = new MutableLiveData<>();

    public PostsRepository(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        api = new ApiClientHolder(context).getApiClient();
    }

    public final Object fetchPosts(GetPostsParams getPostsParams, Continuation<? super Resource<GetPostsResponse, ErrorResponse>> continuation) {
        List filterList = CollectionsKt.toList(getPostsParams.getFilters().values());
        Type type = new FilterListTypeToken().getType();
        Gson gson = new Gson();
        StringWriter out = new StringWriter();
        try {
            // Gson writes into the StringWriter. An IOException from its writer is rewrapped as
            // Gson's unchecked JsonIOException.
            gson.toJson(filterList, type, gson.newJsonWriter(out));
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
        String filterParams;
        try {
            // The Gson output is parsed again by org.json and re-serialised, so a malformed array
            // surfaces here as a JSONException.
            filterParams = new JSONArray(out.toString()).toString();
        } catch (JSONException e) {
            // Written as a throw so the compiler sees this branch end and treats filterParams as
            // assigned below.
            throw sneakyThrow(e);
        }
        String auth = null;
        if (App.getPreferenceStore().getBoolean(PreferenceKey.IS_LOGIN.toString(), false)) {
            // When logged out, auth stays null and getPosts receives no token.
            auth = "Bearer " + App.getPreferenceStore().getString(PreferenceKey.AUTH_TOKEN.toString(), "");
        }
        Intrinsics.checkNotNullExpressionValue(filterParams, "filterParams");
        return this.api.getPosts(filterParams, getPostsParams.getOrderBy(), getPostsParams.getSearch(), getPostsParams.getPage(), auth, continuation);
    }

    // Rethrows a checked exception without wrapping or declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
