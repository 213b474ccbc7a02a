/*
 * Shows a paged grid of posts for a search query or a category, along with a row of its
 * subcategories. onCreate gets the activity-scoped MainActivityViewModel, and onCreateView then
 * reads the request parameters and category from the arguments, sets the title, and wires adapters
 * and listeners. Pages are fetched through loadPosts, and scrolling reaches onLoadMore. The
 * listener helpers receive this fragment and share its fields: items, isLoading, hasMore, lastPage
 * and postsParams.
 */
package ir.zendetro.studio.cinema.view.fragments

import app.cinema.view.nav.fetchPosts
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager

import app.ui.adapter.SubCategoryAdapter
import app.ui.adapter.MovieListAdapter
import app.cinema.view.nav.NavigationFragment
import app.callback.LoadMoreListener
import app.cinema.mobile.core.pagination.PaginationScrollListener
import app.cinema.listeners2.ArchiveCallbackHolder
import app.cinema.listeners2.ArchiveDataObserver
import app.cinema.listeners2.ArchiveMovieClickCallback
import app.cinema.listeners2.ArchivePrimaryActionListener
import app.cinema.listeners2.ArchiveSearchClickListener
import app.cinema.listeners2.ArchiveSecondaryActionListener
import app.cinema.listeners2.ArchiveSpanSizeLookup
import app.cinema.listeners2.ArchiveToolbarImageObserver
import app.detail.viewmodels.ArchiveViewModel
import app.viewmodel.coroutines.MainActivityViewModel
import ir.zendetro.studio.cinema.model.Category
import ir.zendetro.studio.cinema.model.DataWrapper
import ir.zendetro.studio.cinema.network.networkModels.GetPostsParams
import ir.iranimovie.android.R
import kotlinx.android.synthetic.main.fragment_archive.view.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ArchiveFragment : NavigationFragment(), LoadMoreListener {

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Scoped to this fragment, so its viewModelScope runs the fetch coroutines.
     */
    val viewModel: ArchiveViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Activity-scoped, so it is shared with the activity. It must be assigned here because
        // onCreateView reads applicationData from it.
        mainActivityViewModel = ViewModelProvider(this.requireActivity()).get(
            MainActivityViewModel::class.java
        )

    }

    lateinit var mainActivityViewModel: MainActivityViewModel
    var postsParams: GetPostsParams? = null
    @JvmField
    var archiveAdapter: MovieListAdapter? = null
    var subCategoryAdapter: SubCategoryAdapter? = null
    var isLoading: Boolean = false
    /**
     * Kept on the fragment rather than the view, so loaded posts survive view recreation and
     * onCreateView can skip reloading.
     */
    val items: MutableList<Any> = mutableListOf()
    var hasMore: Boolean = true
    /**
     * Starts at defaultPage (0) and is compared against postsParams.page in onLoadMore.
     */
    var lastPage: Int = defaultPage
    var category: Category? = null
    lateinit var rootView: View
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.fragment_archive, container, false)


        // Both arguments are optional casts, but the title code below requires the "params"
        // argument to carry a non-null search string.
        postsParams = arguments?.getSerializable("params") as GetPostsParams?
        category = arguments?.getSerializable("category") as Category?


        if (postsParams?.search!!.isNotEmpty()) {
            rootView.archive_title.visibility = View.VISIBLE
            // A search query takes precedence over the category name, and both use the same format
            // string.
            rootView.archive_title.text =
                getString(
                    R.string.search_result_hint_format,
                    postsParams?.search
                )
        } else if (!category?.name.isNullOrEmpty()) {
            rootView.archive_title.visibility = View.VISIBLE
            rootView.archive_title.text =
                getString(
                    R.string.search_result_hint_format,
                    category?.name.orEmpty()
                )
        } else {
            rootView.archive_title.visibility = View.GONE
        }

        // When a category is present, its sub list must be non-null.
        if (category != null && category?.sub!!.size > 0) {
            rootView.sub_cate_title.visibility = View.VISIBLE
        } else {
            rootView.sub_cate_title.visibility = View.GONE
        }

        archiveAdapter = MovieListAdapter(
            requireContext(),
            mainActivityViewModel.applicationData.value?.options,
            items
        )
        subCategoryAdapter = SubCategoryAdapter(
            requireContext(),
            category?.sub
        ).also { it.listener = ArchiveCallbackHolder(this) }

        archiveAdapter?.callback =
            ArchiveMovieClickCallback(this)


        rootView.archive_rv.adapter = archiveAdapter
        rootView.sub_categories_rv.adapter = subCategoryAdapter



        (rootView.archive_rv.layoutManager as GridLayoutManager).spanSizeLookup =
            ArchiveSpanSizeLookup(this)
        rootView.back_btn.setOnClickListener(ArchiveSecondaryActionListener(this))
        rootView.search_btn.setOnClickListener(ArchiveSearchClickListener(this))
        rootView.menu_btn.setOnClickListener(ArchivePrimaryActionListener(this))
        // The scroll listener is given this fragment as its LoadMoreListener, so reaching the end
        // of the list calls onLoadMore.
        rootView.archive_rv?.addOnScrollListener(PaginationScrollListener(this))
        mainActivityViewModel.applicationData.observe(
            viewLifecycleOwner,
            ArchiveToolbarImageObserver(this)
        )
        // Load the first page only when nothing has been loaded yet
        if (items.size <= 0)
            // Only an empty list triggers a fresh load, so returning to the fragment keeps the
            // existing posts.
            loadPosts(true)

        return rootView
    }

    //Get Posts
    fun loadPosts(fromScratch: Boolean) {
        // Guards onLoadMore so only one request runs at a time.
        isLoading = true
        rootView.archive_rv.visibility = View.VISIBLE
        if (!fromScratch)
            // A loading row is shown only for follow-up pages, not for the first page.
            archiveAdapter?.addLoading()
        postsParams?.let {
            // A new LiveData is created for each request, and its observer is tied to
            // viewLifecycleOwner, so it stops once the view is destroyed.
            val postsLiveData = MutableLiveData<DataWrapper>()
            // The fetch runs on the IO dispatcher inside the view model's scope.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.fetchPosts(it, postsLiveData)
            }
            postsLiveData.observe(
                viewLifecycleOwner,
                ArchiveDataObserver(this, fromScratch)
            )
        }
    }

    override fun onLoadMore() {
        // All three checks must pass before a new page is requested: no request in flight, more
        // data expected, and the current page not ahead of lastPage.
        if (!isLoading) {
            if (hasMore) {
                // Example: with page 0 and lastPage 0, page 1 is requested. Later scroll events
                // with page 1 and lastPage 0 do nothing until lastPage reaches 1.
                if (postsParams?.page!! <= lastPage) {
                    postsParams?.page = postsParams?.page!! + 1
                    archiveAdapter?.addLoading()
                    loadPosts(false)
                }
            }
        }
    }

    companion object {
        const val defaultPage = 0
    }
}
