package app.cinema.listeners2;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import ir.zendetro.studio.cinema.view.activities.ResetPassActivity;
import ir.zendetro.studio.cinema.view.fragments.ChangePassFragment;
import kotlin.jvm.internal.Intrinsics;

public final class ResetPassClickListener implements View.OnClickListener {
    public final ChangePassFragment fragment;

    public ResetPassClickListener(ChangePassFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Opens password reset as a separate activity, not as a navigation destination.
     */
    @Override
    public final void onClick(View view) {
        Fragment this$0 = fragment;
        final int i = ChangePassFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.startActivity(new Intent(this$0.requireContext(), ResetPassActivity.class));
    }
}
