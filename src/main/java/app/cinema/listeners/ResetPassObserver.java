/*
 * Handles the result of the reset-password request. It first restores the form by showing the
 * label, hiding the progress bar and making the button clickable again. It then shows the server's
 * message on success, or the error message on a server error.
 */
package app.cinema.listeners;

import android.view.View;

import androidx.lifecycle.Observer;

import com.google.android.material.snackbar.Snackbar;

import app.core.StatusType;
import app.core.network.Resource;
import app.util.UiUtils;
import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse;
import ir.zendetro.studio.cinema.network.networkModels.SimpleResponse;
import ir.zendetro.studio.cinema.view.activities.ResetPassActivity;
import ir.iranimovie.android.R;

public final class ResetPassObserver implements Observer {

    public final ResetPassActivity activity;

    public ResetPassObserver(ResetPassActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object result) {
        // The form is restored before the result type is checked, so any result re-enables the
        // button, including one that matches neither branch.
        View label = activity.findCachedViewById(R.id.reset_pass_tv);
        label.setVisibility(View.VISIBLE);
        View progressBar = activity.findCachedViewById(R.id.reset_pass_pb);
        progressBar.setVisibility(View.GONE);
        View button = activity.findCachedViewById(R.id.reset_pass_btn);
        button.setClickable(true);
        if (result instanceof Resource.Success) {
            SimpleResponse data = (SimpleResponse) ((Resource.Success) result).getBody();
            UiUtils.showMessage(activity, data.getMessage(), 0, null, false, null, null, 62);
        } else if (result instanceof Resource.ServerError) {
            // A null error body passes null as the message instead of failing on the cast.
            UiUtils.showMessage(activity, ((Resource.ServerError) result).getBody() == null ? null : ((ErrorResponse) ((Resource.ServerError) result).getBody()).getMessage(), Snackbar.LENGTH_SHORT, StatusType.ERROR, false, "", null);
        }
    }
}
