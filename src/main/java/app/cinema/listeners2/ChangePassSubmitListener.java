/*
 * Validates the change-password form on submit and, if it passes, sends the request and observes
 * its result. The checks run in a fixed order and stop at the first failure: current password
 * empty, new password empty, repeat empty, new differing from repeat, then new equal to current.
 * Only when all of them pass does it put the button into a loading state and hand both passwords
 * to the account view model. Restoring the button is left to ChangePassResultObserver.
 */
package app.cinema.listeners2;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import app.core.StatusType;
import app.detail.viewmodels.AccountViewModel;
import app.detail.viewmodels.ChangePassCoroutineKt;
import ir.zendetro.studio.cinema.network.networkModels.ChangePassParams;
import ir.zendetro.studio.cinema.view.fragments.ChangePassFragment;
import ir.zendetro.studio.cinema.widget.CustomEditText;
import ir.iranimovie.android.R;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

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
		int messageId;
		Intrinsics.checkNotNullParameter(fragment, "this$0");
		// filled is 1 while the field just checked has text and 0 when it is empty. It is reset to
		// 1 before each later field is checked.
		int filled = 1;

		if(String.valueOf(((CustomEditText) fragment.rootView.findViewById(R.id.current_pass_et)).getText()).length() <= 0) {
		    filled = 0;
        }
		if(filled == 0) {
			messageId = R.string.fillCurrentPass;
		} else {
			filled = 1;
			if(String.valueOf(((CustomEditText) fragment.rootView.findViewById(R.id.newpass_et)).getText()).length() <= 0) {
				filled = 0;
			}
			if(filled == 0) {
				messageId = R.string.fillNewPass;
			} else {
				filled = 1;
				if(String.valueOf(((CustomEditText) fragment.rootView.findViewById(R.id.repeat_newpass_et)).getText()).length() <= 0) {
					filled = 0;
				}
				if(filled == 0) {
					messageId = R.string.fillRepeatPass;
				} else if(!Intrinsics.areEqual(String.valueOf(((CustomEditText) fragment.rootView.findViewById(R.id.newpass_et)).getText()), String.valueOf(((CustomEditText) fragment.rootView.findViewById(R.id.repeat_newpass_et)).getText()))) {
					messageId = R.string.newPassAndRepeatNotMatch;
				} else if(Intrinsics.areEqual(String.valueOf(((CustomEditText) fragment.rootView.findViewById(R.id.newpass_et)).getText()), String.valueOf(((CustomEditText) fragment.rootView.findViewById(R.id.current_pass_et)).getText()))) {
					messageId = R.string.currentPassAndNewPassAreSame;
				} else {
					// Hides the label, shows the progress bar and turns off clicks on the button
					// while the request is pending. ChangePassResultObserver turns them back when
					// a result arrives.
					fragment.rootView.findViewById(R.id.change_pass_tv).setVisibility(View.GONE);
					fragment.rootView.findViewById(R.id.change_pass_pb).setVisibility(View.VISIBLE);
					fragment.rootView.findViewById(R.id.change_pass_btn).setClickable(false);
					AccountViewModel accountViewModel = (AccountViewModel) fragment.viewModelLazy.getValue();
					String currentPass = String.valueOf(((CustomEditText) fragment.rootView.findViewById(R.id.current_pass_et)).getText());
					String newPass = String.valueOf(((CustomEditText) fragment.rootView.findViewById(R.id.newpass_et)).getText());
					ChangePassParams changePassParams = new ChangePassParams(currentPass, newPass);
					Objects.requireNonNull(accountViewModel);
					Intrinsics.checkNotNullParameter(changePassParams, "params");
					// Each submit that passes validation observes a fresh LiveData tied to the
					// view lifecycle, so the observer is removed once the view is destroyed.
					ChangePassCoroutineKt.changePassLiveData(accountViewModel, changePassParams).observe(fragment.getViewLifecycleOwner(), new ChangePassResultObserver(fragment));
					return;
				}
			}
		}
		// Validation failed: show the message for the first failing check
		fragment.showSnackbar(fragment.getString(messageId), Snackbar.LENGTH_SHORT, StatusType.INFO, false, "", null);
	}
}
