/*
 * Sets grid span sizes for the actor's movie list by reading each position's view type from the
 * fragment's castMoviesAdapter.
 */
package app.cinema.listeners2;

import androidx.recyclerview.widget.GridLayoutManager;

import app.ui.adapter.MovieListAdapter;
import ir.zendetro.studio.cinema.view.fragments.ActorDetailFragment;

public final class ActorDetailSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final ActorDetailFragment fragment;

    public ActorDetailSpanSizeLookup(ActorDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        Integer viewType;
        MovieListAdapter movieListAdapter = this.fragment.castMoviesAdapter;
        if (movieListAdapter != null) {
            viewType = movieListAdapter.getItemViewType(position);
        } else {
            viewType = null;
        }
        // View type 0 takes 2 spans and any other type takes 1. While castMoviesAdapter is null
        // every position gets 1; for example, type 3 at position 5 gives 1.
        return (viewType != null && viewType.intValue() == 0) ? 2 : 1;
    }
}
