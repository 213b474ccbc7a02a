/*
 * Clears the search fragment's reference to its category sheet when that sheet is dismissed, so
 * the fragment stops holding a closed dialog.
 */
package app.cinema.listeners2;

import android.content.DialogInterface;

public final class SheetDismissListener implements DialogInterface.OnDismissListener {
    public final SearchFragment fragment;

    public SheetDismissListener(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.categorySheet = null;
    }
}
