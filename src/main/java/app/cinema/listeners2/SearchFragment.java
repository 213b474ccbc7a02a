/*
 * Drives the search screen. onCreate fetches the activity-scoped MainActivityViewModel and sets a
 * default selectedCategory. onCreateView then inflates the layout, wires the category and search
 * buttons and the category adapter, and starts observing the view model's searchOptions. Because
 * viewModel is assigned in onCreate, onCreateView relies on onCreate having run first.
 * applySpinnerFilter turns spinner choices into entries of postsParams' filter map, keyed by
 * taxonomy name. setCategoryId and setGenreId apply a requested selection only when searchOptions
 * is set; otherwise the id stays in selectedCategoryId or selectedGenreId.
 */
package app.cinema.listeners2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.cinema.view.nav.NavigationFragment;
import app.ui.adapter.CategoryAdapter;
import app.ui.adapter.TaxonomySpinnerAdapter;
import app.viewmodel.coroutines.MainActivityViewModel;

import ir.zendetro.studio.cinema.model.Category;
import ir.zendetro.studio.cinema.model.Filter;
import ir.zendetro.studio.cinema.model.Genre;
import ir.zendetro.studio.cinema.model.SearchOptions;
import ir.zendetro.studio.cinema.model.Taxonomy;
import ir.zendetro.studio.cinema.network.networkModels.GetPostsParams;
import ir.zendetro.studio.cinema.widget.CustomTextView;
import ir.iranimovie.android.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SearchFragment extends NavigationFragment {
    public CategoryAdapter categoryAdapter;
    public List<Category> categoryList;
    public TaxonomySpinnerAdapter countryAdapter;
    public TaxonomySpinnerAdapter releaseDateAdapter;
    public BottomSheetDialog categorySheet;
    public TaxonomySpinnerAdapter subtitleAdapter;
    /**
     * Holds the filter map that applySpinnerFilter edits. It is created with the fragment rather
     * than in onCreateView, so its filters outlive a destroyed and recreated view.
     */
    public GetPostsParams postsParams = new GetPostsParams();
    public TaxonomySpinnerAdapter imdbScoreAdapter;
    public View rootView;
    public Category selectedCategory;
    public String selectedCategoryId;
    public String selectedGenreId;
    public SearchOptions searchOptions;
    public TaxonomySpinnerAdapter genreAdapter;
    public TaxonomySpinnerAdapter ageRangeAdapter;
    public TaxonomySpinnerAdapter videoTimeAdapter;
    public MainActivityViewModel viewModel;
    /**
     * Maps view ids to views found under getView(). onDestroyView and clearViewCache empty it, so
     * views from a destroyed layout are not handed out afterwards.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Returns the cached view for id, or looks it up under getView() and caches it. When there is
     * no fragment view yet or the id is not found, it returns null without caching, so a later
     * call tries the lookup again.
     */
    public View findCachedViewById(int id) {
        View view = viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View fragmentView = getView();
            if (fragmentView == null || (view = fragmentView.findViewById(id)) == null) {
                return null;
            }
            viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflated = inflater.inflate(R.layout.fragment_search, container, false);
        this.rootView = inflated;
        ((RelativeLayout) inflated.findViewById(R.id.cats_btn)).setOnClickListener(new CategorySheetClickListener(this));
        this.categoryList = new ArrayList<>();
        Context context = requireContext();
        CategoryAdapter adapter = new CategoryAdapter(context, categoryList);
        this.categoryAdapter = adapter;
        // The adapter reports picks through a CategorySelectListener bound to this fragment.
        adapter.listener = new CategorySelectListener(this);
        // This observer is tied to the view lifecycle, so it is removed when the view is destroyed
        // and added again each time onCreateView runs.
        this.viewModel.searchOptions.observe(getViewLifecycleOwner(), new SearchOptionsObserver(this));
        ((LinearLayout) this.rootView.findViewById(R.id.search_btn)).setOnClickListener(new SearchButtonListener(this));
        return this.rootView;
    }

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentActivity activity = requireActivity();
        // A ViewModelProvider scoped to the activity returns the same MainActivityViewModel
        // instance to every caller using that activity.
        this.viewModel = new ViewModelProvider(activity).get(MainActivityViewModel.class);
        String allCategories = getString(R.string.all_categories);
        // The default category has term id 0 and the localized all-categories text as its name.
        this.selectedCategory = new Category(0, "", "", allCategories, 0, "", new ArrayList<>(), "", 0, 0, 0, "");
    }

    /**
     * Spinner position p > 0 maps to list index p - 1. For example, position 3 reads list.get(2)
     * and puts a Filter with that item's taxonomy and term id, replacing any filter under the same
     * taxonomy name. Position 0 with a non-empty list removes the filter instead. An empty list
     * changes nothing.
     */
    public final void applySpinnerFilter(List<? extends Taxonomy> list, Spinner spinner) {
        // position 0 is the entry without a filter, so list items start at position 1
        if (spinner.getSelectedItemPosition() != 0 || !(!list.isEmpty())) {
            if (!list.isEmpty()) {
                Taxonomy taxonomy = list.get(spinner.getSelectedItemPosition() - 1);
                Map<String, Filter> filters = this.postsParams.getFilters();
                String taxonomyName = taxonomy.getTaxonomy();
                filters.put(taxonomyName, new Filter(taxonomyName, taxonomy.getTermId()));
            }
        } else if (this.postsParams.getFilters().containsKey(list.get(0).getTaxonomy())) {
            this.postsParams.getFilters().remove(list.get(0).getTaxonomy());
        }
    }

    /**
     * Stores the id, then, when searchOptions is set, scans categoryList for a category whose term
     * id equals the parsed id. A match becomes selectedCategory and its name is shown in
     * cat_name_tv. The loop does not stop at a match, so a later match wins. Integer.parseInt runs
     * once per category, so a non-numeric id throws only when the list is non-empty.
     */
    public final void setCategoryId(String categoryId) {
        this.selectedCategoryId = categoryId;
        if (this.searchOptions != null) {
            for (Object obj : categoryList) {
                Category category = (Category) obj;
                if (Integer.parseInt(categoryId) == category.getTermId()) {
                    this.selectedCategory = category;
                    ((CustomTextView) this.rootView.findViewById(R.id.cat_name_tv)).setText(category.getName());
                }
                // selectedCategoryId is cleared inside the loop, so with an empty categoryList the
                // id is kept.
                this.selectedCategoryId = null;
            }
        }
    }

    /**
     * Walks searchOptions' genres with 1-based positions, because spinner position 0 is the
     * no-filter entry. For example, a match on the third genre (index 2) calls setSelection(3) on
     * genre_spinner. selectedGenreId is cleared after the loop, even when no genre matched.
     */
    public final void setGenreId(String genreId) {
        this.selectedGenreId = genreId;
        if (searchOptions != null) {
            int index = 0;
            for (Object obj : searchOptions.getGenres()) {
                int position = index + 1;
                int termId = ((Genre) obj).getTermId();
                if (termId == Integer.parseInt(genreId)) {
                    ((Spinner) findCachedViewById(R.id.genre_spinner)).setSelection(position);
                }
                index = position;
            }
            this.selectedGenreId = null;
        }
    }
}
