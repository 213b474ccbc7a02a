package app.cinema.view.nav;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;

import app.core.PreferenceKey;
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

import kotlin.coroutines.Continuation;

import l.p.b.g_2;

import org.json.JSONArray;
import org.json.JSONException;

public class PostsRepository {
    public ApiService api;

    public PostsRepository(Context context) {
        g_2.f(context, "context");
        // The API client is built once, from the given context.
        api = new ApiClientHolder(context).getApiClient();
    }

    /**
     * Sends the filter map's values as a JSON array string. The bearer header is sent only when
     * logged in.
     */
    public final Object fetchPosts(GetPostsParams getPostsParams, Continuation<? super h.f.a.d_2<GetPostsResponse, ErrorResponse>> continuation) {
        // The filters follow the map's iteration order.
        List filterList = l.l.e_2.n(getPostsParams.getFilters().values());
        // The token keeps the Filter element type, so Gson serializes each element as a Filter.
        Type type = new FilterListTypeToken().getType();
        Gson gson = new Gson();
        StringWriter out = new StringWriter();
        try {
            gson.toJson(filterList, type, gson.newJsonWriter(out));
        } catch (IOException e) {
            // IOException is checked, so it is rethrown wrapped as Gson's unchecked
            // JsonIOException.
            throw new JsonIOException(e);
        }
        String filterParams;
        try {
            // Reparsing through JSONArray reprints Gson's output in org.json's format.
            filterParams = new JSONArray(out.toString()).toString();
        } catch (JSONException e) {
            // The JSONException propagates unwrapped, although this method declares no checked
            // exception.
            throw sneakyThrow(e);
        }
        String auth = null;
        if (App.getPreferences().getBoolean(PreferenceKey.IS_LOGIN.toString(), false)) {
            auth = "Bearer " + App.getPreferences().getString(PreferenceKey.AUTH_TOKEN.toString(), "");
        }
        ApiService apiService = this.api;
        g_2.e(filterParams, "filterParams");
        return apiService.getPosts(filterParams, getPostsParams.getOrderBy(), getPostsParams.getSearch(), getPostsParams.getPage(), auth, continuation);
    }

    // Rethrows a checked exception without wrapping or declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
