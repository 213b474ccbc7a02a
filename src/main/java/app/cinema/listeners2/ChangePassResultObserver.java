package app.cinema.listeners2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;

import app.core.StatusType;
import app.core.network.Resource;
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

        Resource resource = (Resource) o;
        final int i = ChangePassFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Label, progress bar and button are restored for every result kind, before the branches
        // below.
        CustomTextView change_pass_tv = this$0.rootView.findViewById(R.id.change_pass_tv);
        change_pass_tv.setVisibility(View.VISIBLE);
        ProgressBar change_pass_pb = this$0.rootView.findViewById(R.id.change_pass_pb);
        change_pass_pb.setVisibility(View.GONE);
        RelativeLayout change_pass_btn = this$0.rootView.findViewById(R.id.change_pass_btn);
        change_pass_btn.setClickable(true);
        // On Resource.Success, shows the SimpleResponse message with the default INFO type.
        if (resource instanceof Resource.Success) {
            this$0.showSnackbar(((SimpleResponse) ((Resource.Success) resource).getBody()).getMessage(), -1, StatusType.INFO, false, "", null);
            return;
        }
        // On Resource.ServerError, shows an error snackbar. A null ErrorResponse gives a null message. Other
        // kinds only restore the button.
        if (resource instanceof Resource.ServerError) {
            ErrorResponse error = (ErrorResponse) ((Resource.ServerError) resource).getBody();

            this$0.showSnackbar(error != null ? error.getMessage() : null, -1, StatusType.ERROR, false, "", null);
        }
    }
}
