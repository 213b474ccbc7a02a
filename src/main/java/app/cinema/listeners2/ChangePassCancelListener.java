/*
 * Leaves the change-password screen when its cancel view is clicked, by calling the fragment's
 * navigateUp.
 */
package app.cinema.listeners2;

import android.view.View;

import ir.zendetro.studio.cinema.view.fragments.ChangePassFragment;
import kotlin.jvm.internal.Intrinsics;

public final class ChangePassCancelListener implements View.OnClickListener {
    public final ChangePassFragment fragment;

    public ChangePassCancelListener(ChangePassFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Throws if the fragment reference is null, before any navigation happens.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.navigateUp();
    }
}
