package app.cinema.listeners2;

import android.view.View;

import app.cinema.view.nav.NavigationFragment;
import ir.zendetro.studio.cinema.view.fragments.ChangePassFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * Cancel only navigates up. Nothing entered in the form is submitted.
 */
public final class ChangePassCancelListener implements View.OnClickListener {
    public final ChangePassFragment fragment;

    public ChangePassCancelListener(ChangePassFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        NavigationFragment this$0 = fragment;
        final int i = ChangePassFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.navigateUp();
    }
}
