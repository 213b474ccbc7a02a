/*
 * Expands or collapses the phone section of the account screen when clicked. It finds the
 * section's layout, text view, edit field and arrow in the fragment's root view and passes all
 * four to the fragment's toggleSection.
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
		Intrinsics.checkNotNullParameter(fragment, "this$0");


		ConstraintLayout phoneExpandLyt = fragment.rootView.findViewById(R.id.phone_expand_lyt);
		// Each lookup is checked, so a missing view throws at once with the view's name instead of
		// failing later inside toggleSection.
		Intrinsics.checkNotNullExpressionValue(phoneExpandLyt, "rootView.phone_expand_lyt");
		CustomTextView phoneTv = fragment.rootView.findViewById(R.id.phone_tv);
		Intrinsics.checkNotNullExpressionValue(phoneTv, "rootView.phone_tv");
		CustomEditText phoneEt = fragment.rootView.findViewById(R.id.phone_et);
		Intrinsics.checkNotNullExpressionValue(phoneEt, "rootView.phone_et");
		ImageView phoneLytArrow= fragment.rootView.findViewById(R.id.phone_lyt_arrow);
		Intrinsics.checkNotNullExpressionValue(phoneLytArrow, "rootView.phone_lyt_arrow");
		fragment.toggleSection(phoneExpandLyt, phoneTv, phoneEt, phoneLytArrow);
	}
}
