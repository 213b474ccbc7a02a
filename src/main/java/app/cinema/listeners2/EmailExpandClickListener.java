/*
 * On click, finds the email section's expandable layout, text view, edit field and arrow icon in
 * the account fragment's root view and passes them to toggleSection. The views are looked up on
 * every click, so rootView must be set when the click happens.
 */
package app.cinema.listeners2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ir.zendetro.studio.cinema.view.fragments.UserAccountFragment;
import ir.zendetro.studio.cinema.widget.CustomEditText;
import ir.zendetro.studio.cinema.widget.CustomTextView;
import ir.iranimovie.android.R;

public final class EmailExpandClickListener implements View.OnClickListener {
    public final UserAccountFragment fragment;

    public EmailExpandClickListener(UserAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Each cast must match the view type behind its id in the layout, or a ClassCastException
        // is thrown.
        fragment.toggleSection(
                (ConstraintLayout) fragment.rootView.findViewById(R.id.email_expand_lyt),
                (CustomTextView) fragment.rootView.findViewById(R.id.email_tv),
                (CustomEditText) fragment.rootView.findViewById(R.id.email_et),
                (ImageView) fragment.rootView.findViewById(R.id.email_lyt_arrow)
        );
    }
}
