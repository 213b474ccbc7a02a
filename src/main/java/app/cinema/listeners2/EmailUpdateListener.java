/*
 * Saves the email entered in the account screen by calling the fragment's updateProfile for the
 * EMAIL section. An empty field does nothing. Otherwise the text goes in the third argument of
 * UpdateProfileBody, and the other object arguments are null.
 */
package app.cinema.listeners2;

import android.view.View;

import ir.zendetro.studio.cinema.network.networkModels.UpdateProfileBody;
import ir.zendetro.studio.cinema.view.fragments.UserAccountFragment;
import ir.zendetro.studio.cinema.widget.CustomEditText;
import ir.iranimovie.android.R;
import kotlin.jvm.internal.Intrinsics;

public final class EmailUpdateListener implements View.OnClickListener {
    public final UserAccountFragment fragment;

    public EmailUpdateListener(UserAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        int filled;
        CustomEditText emailField = fragment.rootView.findViewById(R.id.email_et);
        // filled is 1 for non-empty text and 0 for empty; for example "" gives 0 and skips the
        // update.
        if (String.valueOf(emailField.getText()).length() > 0) {
            filled = 1;
        } else {
            filled = 0;
        }
        if (filled != 0) {
            CustomEditText emailInput = fragment.rootView.findViewById(R.id.email_et);
            fragment.updateProfile(new UpdateProfileBody(null, null, String.valueOf(emailInput.getText()), 3, null), UserAccountFragment.ProfileSection.EMAIL);
        }
    }
}
