/*
 * Updates the favorite control when the favorite state arrives. It hides the progress indicator,
 * shows the button again, and sets a filled or outlined bookmark icon based on the boolean. Every
 * step looks up views through the fragment's rootView, which must already be set, or each lookup
 * throws.
 */
package app.cinema.listeners2;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;

import androidx.lifecycle.Observer;

import ir.zendetro.studio.cinema.view.fragments.MovieDetailFragment;
import ir.iranimovie.android.R;

public final class MovieFavoriteObserver implements Observer {
    public final MovieDetailFragment fragment;

    public MovieFavoriteObserver(MovieDetailFragment movieDetailFragment) {
        this.fragment = movieDetailFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean isFavorite = (Boolean) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        View rootView = fragment.rootView;
        if (rootView == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("rootView");
            throw null;
        }
        // The spinner is hidden and the button shown before the value is checked, so both happen
        // even when the state is null and the check below throws.
        rootView.findViewById(R.id.fav_pb).setVisibility(View.GONE);
        View buttonRoot = fragment.rootView;
        if (buttonRoot == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("rootView");
            throw null;
        }
        buttonRoot.findViewById(R.id.fav_btn).setVisibility(View.VISIBLE);
        // A null Boolean throws here; otherwise the unboxing in the branch below would throw
        // anyway.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(isFavorite, "isFavorite");
        ImageButton button;
        Context context;
        int icon;
        // Filled bookmark for favorites, outlined otherwise
        if (isFavorite) {
            View iconRoot = fragment.rootView;
            if (iconRoot == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("rootView");
                throw null;
            }
            button = iconRoot.findViewById(R.id.fav_btn);
            context = fragment.requireContext();
            icon = R.drawable.ic_baseline_bookmark_24;
        } else {
            View iconRoot = fragment.rootView;
            if (iconRoot == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("rootView");
                throw null;
            }
            button = iconRoot.findViewById(R.id.fav_btn);
            context = fragment.requireContext();
            icon = R.drawable.ic_baseline_bookmark_border_24;
        }
        // Both branches end here with a chosen button, context and icon; the drawable is loaded
        // through the fragment's context.
        button.setImageDrawable(context.getDrawable(icon));
    }
}
