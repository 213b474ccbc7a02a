/*
 * Opens the password reset activity from the change-password screen, using an explicit Intent
 * built from the fragment's context.
 */
package app.cinema.listeners2;

import android.content.Intent;
import android.view.View;

import ir.zendetro.studio.cinema.view.activities.ResetPassActivity;
import ir.zendetro.studio.cinema.view.fragments.ChangePassFragment;
import kotlin.jvm.internal.Intrinsics;

public final class ResetPassClickListener implements View.OnClickListener {
    public final ChangePassFragment fragment;

    public ResetPassClickListener(ChangePassFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // requireContext throws IllegalStateException if the fragment is not attached to a context
        // at the time of the click.
        fragment.startActivity(new Intent(fragment.requireContext(), ResetPassActivity.class));
    }
}
