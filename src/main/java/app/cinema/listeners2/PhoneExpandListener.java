package app.cinema.listeners2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ir.zendetro.studio.cinema.view.fragments.UserAccountFragment;
import ir.zendetro.studio.cinema.widget.CustomEditText;
import ir.zendetro.studio.cinema.widget.CustomTextView;
import ir.iranimovie.android.R;
import kotlin.jvm.internal.Intrinsics;

public final class PhoneExpandListener implements View.OnClickListener
{

	public final UserAccountFragment fragment;

	public PhoneExpandListener(UserAccountFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view)
	{
		UserAccountFragment this$0 = fragment;
		final int i = UserAccountFragment.DEFAULT_INDEX;
		Intrinsics.checkNotNullParameter(this$0, "this$0");


		ConstraintLayout phone_expand_lyt = (this$0.rootView.findViewById(R.id.phone_expand_lyt));
		Intrinsics.checkNotNullExpressionValue(phone_expand_lyt, "rootView.phone_expand_lyt");
		CustomTextView phone_tv = (this$0.rootView.findViewById(R.id.phone_tv));
		Intrinsics.checkNotNullExpressionValue(phone_tv, "rootView.phone_tv");
		CustomEditText phone_et = (this$0.rootView.findViewById(R.id.phone_et));
		Intrinsics.checkNotNullExpressionValue(phone_et, "rootView.phone_et");
		ImageView phone_lyt_arrow= (this$0.rootView.findViewById(R.id.phone_lyt_arrow));
		Intrinsics.checkNotNullExpressionValue(phone_lyt_arrow, "rootView.phone_lyt_arrow");
		// Same argument order as the name row in UserNameExpandListener.
		this$0.toggleSection(phone_expand_lyt, phone_tv, phone_et, phone_lyt_arrow);
	}
}
