package app.cinema.listeners2;

import android.view.View;

import ir.zendetro.studio.cinema.view.fragments.CategoriesFragment;

import app.cinema.view.nav.NavigationFragment;

/**
 * Calls navigateUp. The assignment compiles only because CategoriesFragment extends
 * NavigationFragment.
 */
public final class CategoriesSecondaryActionListener implements View.OnClickListener {
    public final CategoriesFragment fragment;

    public CategoriesSecondaryActionListener(CategoriesFragment categoriesFragment) {
        this.fragment = categoriesFragment;
    }

    @Override
    public final void onClick(View view) {
        NavigationFragment fragment = this.fragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.navigateUp();
    }
}
