package app.cinema.listeners2;

import androidx.recyclerview.widget.GridLayoutManager;

import app.ui.adapter.MovieListAdapter;
import ir.zendetro.studio.cinema.view.fragments.ArchiveFragment;

/**
 * Grid span sizes for the archive list: view type 0 takes 2 columns and every other type takes 1.
 */
public final class ArchiveSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final ArchiveFragment fragment;

    public ArchiveSpanSizeLookup(ArchiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int i) {
        Integer num;
        MovieListAdapter movieListAdapter = this.fragment.archiveAdapter;
        // Before the adapter exists, every position falls back to a span of 1.
        if (movieListAdapter != null) {
            num = movieListAdapter.getItemViewType(i);
        } else {
            num = null;
        }
        return (num != null && num.intValue() == 0) ? 2 : 1;
    }
}
