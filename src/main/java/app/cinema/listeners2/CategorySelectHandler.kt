/*
 * Turns a tap on a category into a filtered archive. It builds post-query params filtered by the
 * category's taxonomy and term id, opens the archive in MainActivity, then applies the term id as
 * a search.
 */
package app.cinema.listeners2

import app.ui.adapter.CategoryAdapter
import ir.zendetro.studio.cinema.model.Category
import ir.zendetro.studio.cinema.model.Filter
import ir.zendetro.studio.cinema.network.networkModels.GetPostsParams
import ir.zendetro.studio.cinema.view.activities.MainActivity
import ir.zendetro.studio.cinema.view.fragments.CategoriesFragment

class CategorySelectHandler(private val fragment: CategoriesFragment): CategoryAdapter.CategoryClickListener {
    override fun onCategoryClick(category: Category, position: Int) {
        // Filter posts by the selected category
        val params = GetPostsParams()
        // The filter map is keyed by taxonomy, so the params hold one filter for this category;
        // the position argument is not used.
        params.filters[category.taxonomy] = Filter(category.taxonomy, category.termId)
        // Open archive screen with required params
        (fragment.requireActivity() as MainActivity).openArchive(params, category)
        (fragment.requireActivity() as MainActivity).applySearch(category.termId.toString())
    }
}
