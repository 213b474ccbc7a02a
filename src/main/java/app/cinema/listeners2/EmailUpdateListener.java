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
        UserAccountFragment this$0 = fragment;
        final int i = UserAccountFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        int param;
        CustomEditText email_et = this$0.rootView.findViewById(R.id.email_et);
        // An empty email field sends nothing and shows no message.
        if (String.valueOf(email_et.getText()).length() > 0) {
            param = 1;
        } else {
            param = 0;
        }
        if (param != 0) {
            CustomEditText email_et2 = this$0.rootView.findViewById(R.id.email_et);
            // Only the email is set in the body; the first two fields are null.
            this$0.updateProfile(new UpdateProfileBody(null, null, String.valueOf(email_et2.getText()), 3, null), UserAccountFragment.ProfileSection.EMAIL);
        }
    }
}
