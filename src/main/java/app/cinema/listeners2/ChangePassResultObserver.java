package app.cinema.listeners2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;

import app.cinema.view.nav.NavigationFragment;
import app.core.StatusType;
import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse;
import ir.zendetro.studio.cinema.network.networkModels.SimpleResponse;
import ir.zendetro.studio.cinema.view.fragments.ChangePassFragment;
import ir.zendetro.studio.cinema.widget.CustomTextView;
import ir.iranimovie.android.R;
import kotlin.jvm.internal.Intrinsics;

public final class ChangePassResultObserver implements Observer {
    public final ChangePassFragment fragment;

    public ChangePassResultObserver(ChangePassFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Handles the change-password result posted for ChangePassSubmitListener's request.
     */
    @Override
    public final void onChanged(Object o) {
        ChangePassFragment this$0 = fragment;

        h.f.a.d_2 resource = (h.f.a.d_2) o;
        final int i = ChangePassFragment.flag;
        Intrinsics.f(this$0, "this$0");
        // Label, progress bar and button are restored for every result kind, before the branches
        // below.
        CustomTextView change_pass_tv = this$0.rootView.findViewById(R.id.change_pass_tv);
        change_pass_tv.setVisibility(View.VISIBLE);
        ProgressBar change_pass_pb = this$0.rootView.findViewById(R.id.change_pass_pb);
        change_pass_pb.setVisibility(View.GONE);
        RelativeLayout change_pass_btn = this$0.rootView.findViewById(R.id.change_pass_btn);
        change_pass_btn.setClickable(true);
        // On d_2.c, shows the SimpleResponse message with no status type.
        if (resource instanceof h.f.a.d_2.c) {
            NavigationFragment.showSnackbar(this$0, ((SimpleResponse) ((h.f.a.d_2.c) resource).a_4).getMessage(), 0, null, false, null, null, 62, null);
            return;
        }
        // On d_2.b, shows an error snackbar. A null ErrorResponse gives a null message. Other
        // kinds only restore the button.
        if (resource instanceof h.f.a.d_2.b) {
            ErrorResponse error = (ErrorResponse) ((h.f.a.d_2.b) resource).a_4;

            NavigationFragment.showSnackbar(this$0, error != null ? error.getMessage() : null, 0, StatusType.ERROR, false, null, null, 58, null);
        }
    }
}
