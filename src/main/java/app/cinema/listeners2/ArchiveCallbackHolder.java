/*
 * Adds no behaviour of its own: the class body is only a constructor that keeps the archive
 * fragment in a public final field.
 */
package app.cinema.listeners2;

import app.ui.adapter.SubCategoryAdapter;
import ir.zendetro.studio.cinema.view.fragments.ArchiveFragment;

/**
 * Holds the archive fragment behind the SubCategoryAdapter.CategoryListener type.
 */
public final class ArchiveCallbackHolder implements SubCategoryAdapter.CategoryListener {
    public final ArchiveFragment fragment;

    public ArchiveCallbackHolder(ArchiveFragment fragment) {
        this.fragment = fragment;
    }
}
