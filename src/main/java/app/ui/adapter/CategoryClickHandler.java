/*
 * Forwards a category row tap to the adapter's listener, read at tap time, with the category and
 * position captured when the row was bound; a null listener drops the tap.
 */
package app.ui.adapter;

import android.view.View;

import ir.zendetro.studio.cinema.model.Category;

public final class CategoryClickHandler implements View.OnClickListener {

    public final CategoryAdapter adapter;

    public final Category category;

    public final int position;

    public CategoryClickHandler(CategoryAdapter adapter, Category category, int position) {
        this.adapter = adapter;
        this.category = category;
        this.position = position;
    }


    @Override
    public final void onClick(View view) {
        CategoryAdapter.CategoryClickListener listener = adapter.listener;
        if (listener != null)
            listener.onCategoryClick(category, position);

    }
}
