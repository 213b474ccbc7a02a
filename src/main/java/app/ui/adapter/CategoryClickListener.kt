/*
 * Opens the archive for a tapped subcategory. It reaches the hosting fragment through the
 * adapter's listener and builds post-query parameters filtered by the category's taxonomy and term
 * id. It then asks MainActivity to open the archive and applies a search with that term id.
 */
package app.ui.adapter

import android.view.View
import app.cinema.listeners2.ArchiveCallbackHolder
import ir.zendetro.studio.cinema.model.Category
import ir.zendetro.studio.cinema.model.Filter
import ir.zendetro.studio.cinema.network.networkModels.GetPostsParams
import ir.zendetro.studio.cinema.view.activities.MainActivity

class CategoryClickListener(private val host: SubCategoryAdapter?, private val category: Category?) : View.OnClickListener {

    override fun onClick(view: View?) {
        val fragment = (host!!.listener as ArchiveCallbackHolder).fragment

        val params = GetPostsParams()
        // A null category opens the archive unfiltered and skips the search.
        if (category != null)
            params.filters[category.taxonomy] = (Filter(category.taxonomy, category.termId))
        (fragment.activity as MainActivity).openArchive(params, category)
        if (category != null) {
            (fragment.activity as MainActivity).applySearch(category.termId.toString())
        }


    }


}
