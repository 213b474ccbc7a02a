/*
 * Expands or collapses the name section of the account screen on click, in the same way
 * PhoneExpandListener does for the phone section.
 */
package app.cinema.listeners2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ir.zendetro.studio.cinema.view.fragments.UserAccountFragment;
import ir.zendetro.studio.cinema.widget.CustomEditText;
import ir.zendetro.studio.cinema.widget.CustomTextView;
import ir.iranimovie.android.R;
import kotlin.jvm.internal.Intrinsics;

public final class UserNameExpandListener implements View.OnClickListener {
    public final UserAccountFragment fragment;

    public UserNameExpandListener(UserAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The four views are the section layout, name text, name edit field and arrow. Each is
        // looked up in the fragment's root view and checked, so a missing id throws with the
        // view's name before toggleSection is called.
        ConstraintLayout nameExpandLyt = fragment.rootView.findViewById(R.id.name_expand_lyt);
        Intrinsics.checkNotNullExpressionValue(nameExpandLyt, "rootView.name_expand_lyt");
        CustomTextView nameTv = fragment.rootView.findViewById(R.id.name_tv);
        Intrinsics.checkNotNullExpressionValue(nameTv, "rootView.name_tv");
        CustomEditText nameEt = fragment.rootView.findViewById(R.id.name_et);
        Intrinsics.checkNotNullExpressionValue(nameEt, "rootView.name_et");
        ImageView nameLytArrow = fragment.rootView.findViewById(R.id.name_lyt_arrow);
        Intrinsics.checkNotNullExpressionValue(nameLytArrow, "rootView.name_lyt_arrow");
        fragment.toggleSection(nameExpandLyt, nameTv, nameEt, nameLytArrow);
    }
}
