/*
 * Observes the change-password request started by ChangePassSubmitListener and reacts to each
 * Resource it emits. Every emission first undoes the loading state the submit listener set: the
 * label reappears, the progress bar hides and the button becomes clickable again. After that, the
 * server's message is shown in a snackbar, as INFO on success or as ERROR on a server error.
 */
package app.cinema.listeners2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;

import com.google.android.material.snackbar.Snackbar;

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

    @Override
    public final void onChanged(Object value) {

        // The LiveData value is cast to Resource, so a value of any other type throws
        // ClassCastException.
        Resource resource = (Resource) value;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // These three view changes reverse the three made in ChangePassSubmitListener just before
        // the request is sent.
        CustomTextView changePassLabel = fragment.rootView.findViewById(R.id.change_pass_tv);
        changePassLabel.setVisibility(View.VISIBLE);
        ProgressBar changePassProgress = fragment.rootView.findViewById(R.id.change_pass_pb);
        changePassProgress.setVisibility(View.GONE);
        RelativeLayout changePassButton = fragment.rootView.findViewById(R.id.change_pass_btn);
        changePassButton.setClickable(true);
        // On Resource.Success, shows the SimpleResponse message with the default INFO type.
        if (resource instanceof Resource.Success) {
            // The success body is cast to SimpleResponse, so a different body type throws
            // ClassCastException.
            fragment.showSnackbar(((SimpleResponse) ((Resource.Success) resource).getBody()).getMessage(), Snackbar.LENGTH_SHORT, StatusType.INFO, false, "", null);
            return;
        }
        // On Resource.ServerError, shows an error snackbar. A null ErrorResponse gives a null message. Other
        // kinds only restore the button.
        if (resource instanceof Resource.ServerError) {
            ErrorResponse error = (ErrorResponse) ((Resource.ServerError) resource).getBody();

            fragment.showSnackbar(error != null ? error.getMessage() : null, Snackbar.LENGTH_SHORT, StatusType.ERROR, false, "", null);
        }
    }
}
