/*
 * Click handler tied to one movie info screen: it keeps the fragment passed to its constructor and
 * asks that same fragment to navigate up on every click.
 */
package app.cinema.listeners2;

import android.view.View;

import ir.zendetro.studio.cinema.view.fragments.MovieInfoFragment;

import app.cinema.view.nav.NavigationFragment;

/**
 * Calls navigateUp, which comes from {@link NavigationFragment}: MovieInfoFragment extends
 * NavigationFragment.
 */
public final class MovieInfoClickListener implements View.OnClickListener {
    public final MovieInfoFragment fragment;

    public MovieInfoClickListener(MovieInfoFragment movieInfoFragment) {
        this.fragment = movieInfoFragment;
    }

    @Override
    public final void onClick(View view) {
        // Throws at once if the stored fragment reference is null, before any navigation call.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.navigateUp();
    }
}
