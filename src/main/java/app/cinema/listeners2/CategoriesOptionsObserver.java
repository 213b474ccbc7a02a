package app.cinema.listeners2;

import androidx.recyclerview.widget.RecyclerView;

import ir.zendetro.studio.cinema.model.SearchOptions;
import ir.zendetro.studio.cinema.view.fragments.CategoriesFragment;

/**
 * Appends the SearchOptions categories to CategoriesFragment's list. Nothing is cleared, so each
 * emission adds its categories again.
 */
public final class CategoriesOptionsObserver implements f.n.x {
    public final CategoriesFragment fragment;

    public CategoriesOptionsObserver(CategoriesFragment categoriesFragment) {
        this.fragment = categoriesFragment;
    }

    @Override
    public final void a(Object obj) {
        CategoriesFragment fragment = this.fragment;
        SearchOptions options = (SearchOptions) obj;
        l.p.b.g_2.f(fragment, "this$0");
        fragment.categories.addAll(options.getCategories());
        // Without an adapter the list still grows, but no refresh is made.
        RecyclerView.g_2 categoryAdapter = fragment.categoryAdapter;
        if (categoryAdapter != null) {
            categoryAdapter.a_4.b();
        }
    }
}
