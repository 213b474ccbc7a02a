package app.cinema.listeners2;

import app.ui.adapter.CategoryAdapter2;
import ir.zendetro.studio.cinema.view.fragments.ArchiveFragment;

/**
 * Holds the archive fragment behind the CategoryAdapter2.CategoryListener type.
 */
public final class ArchiveCallbackHolder implements CategoryAdapter2.CategoryListener {
    public final ArchiveFragment fragment;

    public ArchiveCallbackHolder(ArchiveFragment fragment) {
        this.fragment = fragment;
    }
}
