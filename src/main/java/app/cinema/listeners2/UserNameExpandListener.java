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

    /**
     * Toggles the name row. The arguments are the expand layout, label, edit field and arrow, in
     * that order.
     */
    @Override
    public final void onClick(View view) {
        UserAccountFragment this$0 = fragment;
        final int i = UserAccountFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ConstraintLayout name_expand_lyt = this$0.rootView.findViewById(R.id.name_expand_lyt);
        Intrinsics.checkNotNullExpressionValue(name_expand_lyt, "rootView.name_expand_lyt");
        CustomTextView name_tv = this$0.rootView.findViewById(R.id.name_tv);
        Intrinsics.checkNotNullExpressionValue(name_tv, "rootView.name_tv");
        CustomEditText name_et = this$0.rootView.findViewById(R.id.name_et);
        Intrinsics.checkNotNullExpressionValue(name_et, "rootView.name_et");
        ImageView name_lyt_arrow = this$0.rootView.findViewById(R.id.name_lyt_arrow);
        Intrinsics.checkNotNullExpressionValue(name_lyt_arrow, "rootView.name_lyt_arrow");
        // Same argument order as the phone row in PhoneExpandListener.
        this$0.toggleSection(name_expand_lyt, name_tv, name_et, name_lyt_arrow);
    }
}
