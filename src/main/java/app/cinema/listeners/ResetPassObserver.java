package app.cinema.listeners;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import app.core.StatusType;
import app.util.CoroutineUtils;
import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse;
import ir.zendetro.studio.cinema.network.networkModels.SimpleResponse;
import ir.zendetro.studio.cinema.view.activities.ResetPassActivity;
import ir.zendetro.studio.cinema.widget.CustomTextView;
import ir.iranimovie.android.R;

/**
 * Restores the reset-password button from its loading state and then reports the server reply as a
 * message.
 */
public final class ResetPassObserver implements f.n.x {

    public final ResetPassActivity activity;

    public ResetPassObserver(ResetPassActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Object it) {
        // The label, spinner and button are reset on every update, before the type checks, so the
        // button can be tapped again whatever the outcome.
        ResetPassActivity host = activity;
        CustomTextView customTextView = (CustomTextView) host.findCachedView(R.id.reset_pass_tv);
        customTextView.setVisibility(View.VISIBLE);
        ProgressBar progressBar = (ProgressBar) host.findCachedView(R.id.reset_pass_pb);
        progressBar.setVisibility(View.GONE);
        RelativeLayout relativeLayout = (RelativeLayout) host.findCachedView(R.id.reset_pass_btn);
        relativeLayout.setClickable(true);
        if (it instanceof h.f.a.d_2.c) {
            SimpleResponse data = (SimpleResponse) ((h.f.a.d_2.c) it).a_4;
            CoroutineUtils.showMessage(host, data.getMessage(), 0, null, false, null, null, 62);
        } else if (it instanceof h.f.a.d_2.b) {
            // A null error payload still produces the error message, with null text, rather than
            // skipping it.
            CoroutineUtils.showMessage(host, ((ErrorResponse) ((h.f.a.d_2.b) it).a_4) == null ? null : ((ErrorResponse) ((h.f.a.d_2.b) it).a_4).getMessage(), 0, StatusType.ERROR, false, null, null, 58);
        }
    }
}
