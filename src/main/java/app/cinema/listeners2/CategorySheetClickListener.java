/*
 * Builds and shows a bottom sheet of categories for the search screen on each click. The sheet
 * reuses the search fragment's existing category adapter and is stored in the fragment's
 * categorySheet field. A dismiss listener clears that field again, so the field points at a sheet
 * from when it is shown until it is dismissed.
 */
package app.cinema.listeners2;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import ir.iranimovie.android.R;

public final class CategorySheetClickListener implements View.OnClickListener {
    public final SearchFragment fragment;

    public CategorySheetClickListener(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    @Override
    public final void onClick(View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        LayoutInflater inflater = fragment.getLayoutInflater();
        BottomSheetBehavior<FrameLayout> behavior = null;
        View sheetView = inflater.inflate(R.layout.sheet_category, null);
        RecyclerView categoriesView = sheetView.findViewById(R.id.cats_rv);
        categoriesView.setHasFixedSize(true);
        // The adapter object is shared with the fragment, so changes announced through it
        // elsewhere also show in the sheet.
        categoriesView.setAdapter(fragment.categoryAdapter);
        (fragment.categorySheet = new BottomSheetDialog(fragment.requireContext())).setContentView(sheetView);
        // A new dialog is made on every click and replaces any sheet the field already held.
        Dialog sheet = fragment.categorySheet;
        if (sheet != null) {
            sheet.show();
        }
        Dialog dismissSheet = fragment.categorySheet;
        if (dismissSheet != null) {
            // Attached after show(); the listener nulls the fragment's field when this sheet goes
            // away.
            dismissSheet.setOnDismissListener(new SheetDismissListener(fragment));
        }
        BottomSheetDialog behaviorSheet = fragment.categorySheet;
        if (behaviorSheet != null) {
            behavior = behaviorSheet.getBehavior();
        }
        // Open the sheet fully expanded
        if (behavior != null) {
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
