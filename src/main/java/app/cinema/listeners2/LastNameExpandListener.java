/*
 * Holds no state except the fragment it was built with. Each click looks the four views up again
 * through fragment.rootView rather than caching them, so rootView must already be set when the
 * first click arrives.
 */
package app.cinema.listeners2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ir.zendetro.studio.cinema.view.fragments.UserAccountFragment;
import ir.zendetro.studio.cinema.widget.CustomEditText;
import ir.zendetro.studio.cinema.widget.CustomTextView;
import ir.iranimovie.android.R;

/**
 * Click handler for the last-name row. It looks up that row's layout, label, input and arrow, then
 * passes them to toggleSection.
 */
public final class LastNameExpandListener implements View.OnClickListener {
    public final UserAccountFragment fragment;

    public LastNameExpandListener(UserAccountFragment userAccountFragment) {
        this.fragment = userAccountFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // findViewById returns null for an id that is not in rootView's tree, and toggleSection
        // receives whatever comes back without a check.
        ConstraintLayout expandLayout = fragment.rootView.findViewById(R.id.last_name_expand_lyt);
        CustomTextView label = fragment.rootView.findViewById(R.id.last_name_tv);
        CustomEditText input = fragment.rootView.findViewById(R.id.last_name_et);
        ImageView arrow = fragment.rootView.findViewById(R.id.last_name_lyt_arrow);
        fragment.toggleSection(expandLayout, label, input, arrow);
    }
}
