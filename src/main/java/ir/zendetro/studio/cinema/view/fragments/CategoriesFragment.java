/*
 * Shows a list of categories in a RecyclerView and wires the top bar's back and menu buttons to
 * listeners that hold this fragment. onCreate fetches the activity-scoped MainActivityViewModel,
 * and onCreateView then needs it. Each onCreateView inflates the layout and builds a new
 * CategoryAdapter over the categories list. It subscribes to viewModel.searchOptions only while
 * that list is empty, through an observer bound to the view's lifecycle.
 */
package ir.zendetro.studio.cinema.view.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import ir.zendetro.studio.cinema.model.Category;
import ir.iranimovie.android.R;

import app.ui.adapter.CategoryAdapter;
import app.cinema.listeners2.CategorySelectHandler;
import app.cinema.listeners2.CategoriesSecondaryActionListener;
import app.cinema.listeners2.CategoriesOptionsObserver;
import app.cinema.listeners2.CategoriesPrimaryActionListener;
import app.viewmodel.coroutines.MainActivityViewModel;
import app.cinema.view.nav.NavigationFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CategoriesFragment extends NavigationFragment {
    /**
     * Used as an emptiness threshold: categories.size() <= 0 holds only for an empty list.
     */
    public static final int DEFAULT_INDEX = 0;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    public View rootView;
    public MainActivityViewModel viewModel;
    public CategoryAdapter categoryAdapter;
    /**
     * Kept on the fragment, so it outlives view recreation, and each new adapter is built from
     * this same list object.
     */
    public List<Category> categories = new ArrayList<>();
    @Override
    public View onCreateView(LayoutInflater inflater,
                  ViewGroup container,
                  Bundle savedInstanceState) {

        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_categories, container, false);
        Context context = requireContext();
        categoryAdapter = new CategoryAdapter(context, categories);
        ((RecyclerView) rootView.findViewById(R.id.cats_rv)).setAdapter(categoryAdapter);
        if (categoryAdapter != null) categoryAdapter.listener = new CategorySelectHandler(this);
        rootView.findViewById(R.id.bar_back_btn).setOnClickListener(new CategoriesSecondaryActionListener(this));
        rootView.findViewById(R.id.bar_menu_btn).setOnClickListener(new CategoriesPrimaryActionListener(this));
        // Categories are only loaded when none are held yet
        if (categories.size() <= DEFAULT_INDEX)
            viewModel.searchOptions.observe(this.getViewLifecycleOwner(), new CategoriesOptionsObserver(this));

        return rootView;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }

    @Override
    public void clearViewCache() {viewCache.clear();}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreateView reads viewModel, so it must be assigned here first. It comes from a
        // provider over requireActivity(), not over this fragment.
        this.viewModel = (new ViewModelProvider(this.requireActivity())).get(MainActivityViewModel.class);
    }
}
