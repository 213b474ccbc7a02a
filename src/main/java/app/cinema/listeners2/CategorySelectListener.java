/*
 * Handles a tap in the search screen's category list: it hands the tapped category's term id, as a
 * string, to the owning SearchFragment, then closes that fragment's category sheet.
 */
package app.cinema.listeners2;

import androidx.appcompat.app.AppCompatDialog;

import app.ui.adapter.CategoryAdapter;

import ir.zendetro.studio.cinema.model.Category;

public final class CategorySelectListener implements CategoryAdapter.CategoryClickListener {
    public final SearchFragment owner;

    public CategorySelectListener(SearchFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onCategoryClick(Category category, int position) {
        owner.setCategoryId(String.valueOf(category.getTermId()));
        AppCompatDialog dialog = owner.categorySheet;
        // The sheet may be null; the id is still set in that case.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
