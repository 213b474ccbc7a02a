/*
 * Runs a search from the SearchFragment form when the button is clicked. A fresh GetPostsParams is
 * created, and each of the seven option spinners is passed with its option list to
 * applySpinnerFilter. The query text is then copied into search, and the selected category is
 * added to or removed from the filters map. The finished params and the selected category are
 * handed to MainActivity.openArchive.
 */
package app.cinema.listeners2

import android.view.View
import android.widget.Spinner
import ir.zendetro.studio.cinema.model.Filter
import ir.zendetro.studio.cinema.network.networkModels.GetPostsParams
import ir.zendetro.studio.cinema.view.activities.MainActivity
import ir.zendetro.studio.cinema.widget.CustomEditText
import ir.iranimovie.android.R

class SearchButtonListener(val searchFragment: SearchFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        // A new object is made on each click, so values from an earlier search are not carried
        // over; the query and category below are written into it.
        searchFragment.postsParams = GetPostsParams()
        searchFragment.applySpinnerFilter(
            searchFragment.searchOptions.countries,
            searchFragment.requireView().findViewById<Spinner>(R.id.country_spinner)
        )
        searchFragment.applySpinnerFilter(
            searchFragment.searchOptions.genres,
            searchFragment.requireView().findViewById<Spinner>(R.id.genre_spinner)
        )
        searchFragment.applySpinnerFilter(
            searchFragment.searchOptions.imdbRates,
            searchFragment.requireView().findViewById<Spinner>(R.id.imdb_score_spinner)
        )
        searchFragment.applySpinnerFilter(
            searchFragment.searchOptions.ageRanges,
            searchFragment.requireView().findViewById<Spinner>(R.id.age_range_spinner)
        )
        searchFragment.applySpinnerFilter(
            searchFragment.searchOptions.subtitles,
            searchFragment.requireView().findViewById<Spinner>(R.id.subtitles_spinner)
        )
        searchFragment.applySpinnerFilter(
            searchFragment.searchOptions.releaseDates,
            searchFragment.requireView().findViewById<Spinner>(R.id.release_date_spinner)
        )
        searchFragment.applySpinnerFilter(
            searchFragment.searchOptions.videoTimes,
            searchFragment.requireView().findViewById<Spinner>(R.id.video_time_spinner)
        )


        // The query is read from the text field as typed, with no trimming.
        searchFragment.postsParams.search =
            searchFragment.requireView().findViewById<CustomEditText>(R.id.search_query_et).text.toString()
        // A non-zero termId stores a Filter under the category's taxonomy and replaces any filter
        // already under that key. A termId of 0 removes that key instead.
        if (searchFragment.selectedCategory.termId != 0) {
            searchFragment.postsParams.filters[searchFragment.selectedCategory.taxonomy] =
                Filter(
                    searchFragment.selectedCategory.taxonomy,
                    searchFragment.selectedCategory.termId
                )
        } else {
            if (searchFragment.postsParams.filters.containsKey(searchFragment.selectedCategory.taxonomy))
                searchFragment.postsParams.filters.remove(searchFragment.selectedCategory.taxonomy)
        }
        (searchFragment.requireActivity() as MainActivity).openArchive(
            searchFragment.postsParams,
            searchFragment.selectedCategory
        )
    }

}
