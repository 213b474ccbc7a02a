/*
 * Sets grid span sizes for the archive list by reading each position's view type from the
 * fragment's archiveAdapter.
 */
package app.cinema.listeners2;

import androidx.recyclerview.widget.GridLayoutManager;

import app.ui.adapter.MovieListAdapter;
import ir.zendetro.studio.cinema.view.fragments.ArchiveFragment;

public final class ArchiveSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final ArchiveFragment fragment;

    public ArchiveSpanSizeLookup(ArchiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        Integer viewType;
        MovieListAdapter movieListAdapter = this.fragment.archiveAdapter;
        if (movieListAdapter != null) {
            viewType = movieListAdapter.getItemViewType(position);
        } else {
            viewType = null;
        }
        // Type 0 spans 2 columns and every other type 1. With no adapter yet, every position gets
        // 1; for example, type 2 gives 1.
        return (viewType != null && viewType.intValue() == 0) ? 2 : 1;
    }
}
