/*
 * Collapses or expands the actor description on click, then updates the expand button's label and
 * the shadow over the text to match. The branch is chosen by the boolean UiUtils.toggleExpand
 * returns after it changes the text view. Every view is looked up again in the fragment's rootView
 * on each click.
 */
package app.cinema.listeners2;

import android.view.View;

import app.util.UiUtils;
import ir.zendetro.studio.cinema.view.fragments.ActorDetailFragment;
import ir.zendetro.studio.cinema.widget.CustomButton;
import ir.zendetro.studio.cinema.widget.CustomTextView;
import ir.iranimovie.android.R;

public final class ActorDetailExpandClickListener implements View.OnClickListener {
    public final ActorDetailFragment fragment;

    public ActorDetailExpandClickListener(ActorDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        CustomTextView descriptionView = fragment.rootView.findViewById(R.id.actor_description_tv);
        View shadowView;
        int visibility;
        // A true result sets the ShowFull label and a visible shadow, and false sets ShowLess and
        // an invisible shadow, so both follow what toggleExpand reports.
        if (UiUtils.toggleExpand(descriptionView)) {
            ((CustomButton) fragment.rootView.findViewById(R.id.expand_actor_desc_btn)).setText(fragment.getString(R.string.ShowFull));
            shadowView = fragment.rootView.findViewById(R.id.story_txt_shadow);
            visibility = View.VISIBLE;
        } else {
            ((CustomButton) fragment.rootView.findViewById(R.id.expand_actor_desc_btn)).setText(fragment.getString(R.string.ShowLess));
            shadowView = fragment.rootView.findViewById(R.id.story_txt_shadow);
            visibility = View.INVISIBLE;
        }
        shadowView.setVisibility(visibility);
    }
}
