/*
 * Flips the home screen's search mode on each click and updates the search button to match. The
 * return value of toggleSearch picks the branch. Each branch swaps the button image, then chooses
 * a context and color resource. A single tint call at the end applies that color to the drawable
 * now on the button.
 */
package app.cinema.listeners2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageButton;

import ir.zendetro.studio.cinema.view.fragments.HomeFragment;
import ir.iranimovie.android.R;

public final class HomeSearchToggleClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public HomeSearchToggleClickListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onClick(View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        Drawable drawable;
        Context context;
        // Filled in by whichever branch runs; both set all three before the tint call below.
        int colorId;
        // Show a close icon while search is open, the search icon otherwise
        if (fragment.toggleSearch()) {
            View rootView = fragment.rootView;
            // An unset rootView throws here instead of letting the button lookup run on null.
            if (rootView == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("rootView");
                throw null;
            }
            ImageButton button = rootView.findViewById(R.id.search_btn);
            Context iconContext = fragment.requireContext();
            button.setImageDrawable(iconContext.getDrawable(R.drawable.ic_baseline_close_24));
            // Reads the drawable back from the button after setting it, so the tint lands on the
            // image actually shown.
            drawable = ((ImageButton) fragment.rootView.findViewById(R.id.search_btn)).getDrawable();
            context = fragment.requireContext();
            colorId = R.color.c4;
        } else {
            View rootView = fragment.rootView;
            if (rootView == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("rootView");
                throw null;
            }
            ImageButton button = rootView.findViewById(R.id.search_btn);
            Context iconContext = fragment.requireContext();
            button.setImageDrawable(iconContext.getDrawable(R.drawable.ic_baseline_search_24));
            drawable = ((ImageButton) fragment.rootView.findViewById(R.id.search_btn)).getDrawable();
            context = fragment.requireContext();
            colorId = com.adivery.sdk.R.color.white;
        }
        // ContextCompat resolves the color resource for the given context; setTint then changes
        // the drawable in place.
        drawable.setTint(androidx.core.content.ContextCompat.getColor(context, colorId));
    }
}
