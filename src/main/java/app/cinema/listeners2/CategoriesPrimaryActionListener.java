/*
 * Click handler tied to one categories screen: it keeps the fragment passed to its constructor and
 * asks that same fragment to open its sidebar on every click.
 */
package app.cinema.listeners2;

import android.view.View;

import ir.zendetro.studio.cinema.view.fragments.CategoriesFragment;

import app.cinema.view.nav.NavigationFragment;

/**
 * Calls openSidebar, which comes from {@link NavigationFragment}: CategoriesFragment extends
 * NavigationFragment.
 */
public final class CategoriesPrimaryActionListener implements View.OnClickListener {
    public final CategoriesFragment fragment;

    public CategoriesPrimaryActionListener(CategoriesFragment categoriesFragment) {
        this.fragment = categoriesFragment;
    }

    @Override
    public final void onClick(View view) {
        // Throws at once if the stored fragment reference is null, before any sidebar call.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.openSidebar();
    }
}
