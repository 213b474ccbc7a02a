/*
 * Sets grid span sizes for the favourites list by reading view types from the fragment's adapter
 * field.
 */
package app.cinema.listeners2;

import androidx.recyclerview.widget.GridLayoutManager;

import app.ui.adapter.MovieListAdapter;
import ir.zendetro.studio.cinema.view.fragments.FavFragment;

public final class FavSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final FavFragment fragment;

    public FavSpanSizeLookup(FavFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        Integer viewType;
        MovieListAdapter movieListAdapter = this.fragment.adapter;
        if (movieListAdapter != null) {
            viewType = movieListAdapter.getItemViewType(position);
        } else {
            viewType = null;
        }
        // View type 0 spans 2 columns and any other type 1. A null adapter gives 1 for every
        // position; for example, type 4 gives 1.
        return (viewType != null && viewType.intValue() == 0) ? 2 : 1;
    }
}
