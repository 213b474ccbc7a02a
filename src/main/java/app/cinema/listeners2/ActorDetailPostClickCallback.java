/*
 * Opens movie detail for a post tapped in the actor's movie list by passing it to the fragment's
 * navigateToMovieDetail with null as the second argument.
 */
package app.cinema.listeners2;

import app.callback.PostClickListener;
import ir.zendetro.studio.cinema.model.Post;
import ir.zendetro.studio.cinema.view.fragments.ActorDetailFragment;
import kotlin.jvm.internal.Intrinsics;

public final class ActorDetailPostClickCallback implements PostClickListener {
    public final ActorDetailFragment fragment;

    public ActorDetailPostClickCallback(ActorDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPostClick(Post movie) {
        // A null post throws here, before any navigation starts.
        Intrinsics.checkNotNullParameter(movie, "movie");
        fragment.navigateToMovieDetail(movie, null);
    }
}
