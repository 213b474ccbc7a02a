package app.cinema.listeners2;

import android.view.View;

import ir.zendetro.studio.cinema.view.fragments.HomeFragment;

import app.cinema.view.nav.NavigationFragment;

/**
 * Calls openSidebar on the home fragment. This relies on HomeFragment extending
 * {@link NavigationFragment}.
 */
public final class HomePrimaryActionListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public HomePrimaryActionListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onClick(View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.openSidebar();
    }
}
