/*
 * Collapses or expands the movie story text on click, then updates the expand button's label and
 * the shadow over the text. The branch depends on the boolean UiUtils.toggleExpand returns after
 * it changes the view. All views are looked up in the fragment's rootView each time.
 */
package app.cinema.listeners2;

import android.view.View;

import app.util.UiUtils;
import ir.zendetro.studio.cinema.view.fragments.MovieDetailFragment;
import ir.zendetro.studio.cinema.widget.CustomButton;
import ir.zendetro.studio.cinema.widget.CustomTextView;
import ir.iranimovie.android.R;

public final class MovieStoryExpandClickListener implements View.OnClickListener {
    public final MovieDetailFragment fragment;

    public MovieStoryExpandClickListener(MovieDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        CustomTextView storyView = fragment.rootView.findViewById(R.id.movie_story_tv);
        View shadowView;
        int visibility;
        // True sets the ShowFull label with a visible shadow, and false sets ShowLess with an
        // invisible shadow, so both track toggleExpand's result.
        if (UiUtils.toggleExpand(storyView)) {
            ((CustomButton) fragment.rootView.findViewById(R.id.expand_story_txt_btn)).setText(fragment.getString(R.string.ShowFull));
            shadowView = fragment.rootView.findViewById(R.id.story_txt_shadow);
            visibility = View.VISIBLE;
        } else {
            ((CustomButton) fragment.rootView.findViewById(R.id.expand_story_txt_btn)).setText(fragment.getString(R.string.ShowLess));
            shadowView = fragment.rootView.findViewById(R.id.story_txt_shadow);
            visibility = View.INVISIBLE;
        }
        shadowView.setVisibility(visibility);
    }
}
