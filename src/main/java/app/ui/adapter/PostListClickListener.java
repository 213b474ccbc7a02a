/*
 * Click handler that passes its captured item to the adapter's post callback, doing nothing when
 * no callback is set.
 */
package app.ui.adapter;

import android.view.View;

import app.callback.PostClickListener;
import ir.zendetro.studio.cinema.model.Post;

import kotlin.jvm.internal.Intrinsics;

public final class PostListClickListener implements View.OnClickListener {

    public final PostListAdapter owner;
    public final Object movie;

    public PostListClickListener(PostListAdapter owner,Object movie) {
        this.owner = owner;
        this.movie = movie;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(movie, "$movie");
        PostClickListener postClickListener = owner.callback;
        if (postClickListener != null) {
            // The item is held as Object and cast here, so anything other than a Post throws
            // ClassCastException on click.
            postClickListener.onPostClick((Post) movie);
        }
    }
}
