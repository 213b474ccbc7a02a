/*
 * Reacts to new search options by appending their categories to the categories screen's list, then
 * asking that screen's list adapter, when one exists, to redraw everything.
 */
package app.cinema.listeners2;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import ir.zendetro.studio.cinema.model.SearchOptions;
import ir.zendetro.studio.cinema.view.fragments.CategoriesFragment;

public final class CategoriesOptionsObserver implements Observer {
    public final CategoriesFragment fragment;

    public CategoriesOptionsObserver(CategoriesFragment categoriesFragment) {
        this.fragment = categoriesFragment;
    }

    @Override
    public final void onChanged(Object value) {
        SearchOptions options = (SearchOptions) value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Appends to whatever the list already holds; nothing here clears it, so each emission
        // adds its categories again.
        fragment.categories.addAll(options.getCategories());
        RecyclerView.Adapter<?> categoryAdapter = fragment.categoryAdapter;
        // Skipped when no adapter is set yet; the categories are still added to the list.
        if (categoryAdapter != null) {
            categoryAdapter.notifyDataSetChanged();
        }
    }
}
