package app.cinema.listeners2;

import android.view.View;

import app.core.StatusType;
import app.detail.viewmodels.AccountViewModel;
import app.detail.viewmodels.ChangePassCoroutineKt;
import ir.zendetro.studio.cinema.network.networkModels.ChangePassParams;
import ir.zendetro.studio.cinema.view.fragments.ChangePassFragment;
import ir.zendetro.studio.cinema.widget.CustomEditText;
import ir.iranimovie.android.R;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

/**
 * Checks the change-password form and, if every check passes, sends the request and shows
 * progress.
 */
public final class ChangePassSubmitListener implements View.OnClickListener
{

	public final ChangePassFragment fragment;

	public ChangePassSubmitListener(ChangePassFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view)
	{
		int number;
		ChangePassFragment this$0 = fragment;
		final int i = ChangePassFragment.DEFAULT_INDEX;
		Intrinsics.checkNotNullParameter(this$0, "this$0");
		int sameFlag = 1;

		// Checks run in a fixed order and only the first failure is reported. Any non-empty text
		// counts as filled, so whitespace alone passes.
		if(String.valueOf(((CustomEditText) this$0.rootView.findViewById(R.id.current_pass_et)).getText()).length() <= 0) {
		    sameFlag = 0;
        }
		if(sameFlag == 0) {
			number = R.string.fillCurrentPass;
		} else {
			sameFlag = 1;
			if(String.valueOf(((CustomEditText) this$0.rootView.findViewById(R.id.newpass_et)).getText()).length() <= 0) {
				sameFlag = 0;
			}
			if(sameFlag == 0) {
				number = R.string.fillNewPass;
			} else {
				sameFlag = 1;
				if(String.valueOf(((CustomEditText) this$0.rootView.findViewById(R.id.repeat_newpass_et)).getText()).length() <= 0) {
					sameFlag = 0;
				}
				if(sameFlag == 0) {
					number = R.string.fillRepeatPass;
				} else if(!Intrinsics.areEqual(String.valueOf(((CustomEditText) this$0.rootView.findViewById(R.id.newpass_et)).getText()), String.valueOf(((CustomEditText) this$0.rootView.findViewById(R.id.repeat_newpass_et)).getText()))) {
					number = R.string.newPassAndRepeatNotMatch;
				} else if(Intrinsics.areEqual(String.valueOf(((CustomEditText) this$0.rootView.findViewById(R.id.newpass_et)).getText()), String.valueOf(((CustomEditText) this$0.rootView.findViewById(R.id.current_pass_et)).getText()))) {
					number = R.string.currentPassAndNewPassAreSame;
				} else {
					// The button stays unclickable until ChangePassResultObserver restores the
					// label, hides the progress bar and re-enables it.
					this$0.rootView.findViewById(R.id.change_pass_tv).setVisibility(View.GONE);
					this$0.rootView.findViewById(R.id.change_pass_pb).setVisibility(View.VISIBLE);
					this$0.rootView.findViewById(R.id.change_pass_btn).setClickable(false);
					AccountViewModel accountViewModel = (AccountViewModel) this$0.viewModel.getValue();
					String current = String.valueOf(((CustomEditText) this$0.rootView.findViewById(R.id.current_pass_et)).getText());
					String newPass = String.valueOf(((CustomEditText) this$0.rootView.findViewById(R.id.newpass_et)).getText());
					ChangePassParams changePassParams = new ChangePassParams(current, newPass);
					Objects.requireNonNull(accountViewModel);
					Intrinsics.checkNotNullParameter(changePassParams, "params");
					ChangePassCoroutineKt.changePassLiveData(accountViewModel, changePassParams).observe(this$0.getViewLifecycleOwner(), new ChangePassResultObserver(this$0));
					return;
				}
			}
		}
		// Validation failed: show the message for the first failing check
		this$0.showSnackbar(this$0.getString(number), -1, StatusType.INFO, false, "", null);
	}
}
