/*
 * Routes a post tapped in the archive list to the archive fragment's navigateToMovieDetail,
 * passing null as the second argument.
 */
package app.cinema.listeners2;

import app.callback.PostClickListener;
import ir.zendetro.studio.cinema.model.Post;
import ir.zendetro.studio.cinema.view.fragments.ArchiveFragment;
import kotlin.jvm.internal.Intrinsics;

public final class ArchiveMovieClickCallback implements PostClickListener {
    public final ArchiveFragment fragment;

    public ArchiveMovieClickCallback(ArchiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPostClick(Post movie) {
        // A null post throws here instead of reaching navigation.
        Intrinsics.checkNotNullParameter(movie, "movie");
        fragment.navigateToMovieDetail(movie, null);
    }
}
