/*
 * Moves from the user account screen to the change-password screen through its navigation action,
 * passing no arguments.
 */
package app.cinema.listeners2;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import ir.zendetro.studio.cinema.view.fragments.UserAccountFragment;
import ir.iranimovie.android.R;
import kotlin.jvm.internal.Intrinsics;

public final class UserAccountChangePassListener implements View.OnClickListener {
    public final UserAccountFragment fragment;

    public UserAccountChangePassListener(UserAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // These checks throw if the fragment or the NavController found for it is null.
        // findNavController itself throws IllegalStateException when the fragment is not inside a
        // navigation host.
        Intrinsics.checkParameterIsNotNull(fragment, "$this$findNavController");
        NavController $this$findNavController = NavHostFragment.findNavController(fragment);
        Intrinsics.checkExpressionValueIsNotNull($this$findNavController, "NavHostFragment.findNavController(this)");
        $this$findNavController.navigate(R.id.action_userAccountFragment_to_changePassFragment, null);
    }
}
