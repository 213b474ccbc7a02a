/*
 * Shows the user's favorite movies in a paged grid. onCreateView builds a MovieListAdapter over
 * the favorites list, hands this fragment to the click, span-size and scroll helpers, and loads
 * the first page if the list is empty. loadFavorites fetches currentPage in a coroutine into a new
 * LiveData that FavoritesObserver handles. onLoadMore moves to the next page, guarded by the
 * public isLoading, hasMore and lastPage state.
 */
package ir.zendetro.studio.cinema.view.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.ui.adapter.MovieListAdapter
import app.cinema.listeners2.FavMovieClickCallback
import app.cinema.listeners2.FavSidebarClickListener
import app.cinema.listeners2.FavBackClickListener
import app.cinema.listeners2.FavSpanSizeLookup
import app.cinema.listeners2.FavoritesObserver
import app.viewmodel.coroutines.MainActivityViewModel
import app.detail.viewmodels.FavoritesViewModel
import app.detail.viewmodels.FetchFavoritesCoroutine
import app.callback.LoadMoreListener
import app.cinema.view.nav.NavigationFragment
import app.cinema.mobile.core.pagination.PaginationScrollListener
import ir.zendetro.studio.cinema.model.ApplicationData
import ir.zendetro.studio.cinema.model.DataWrapper
import ir.iranimovie.android.R
import kotlinx.android.synthetic.main.fragment_fav.view.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FavFragment : NavigationFragment(), LoadMoreListener {
    /**
     * Scoped to this fragment, not the activity.
     */
    val viewModel by viewModels<FavoritesViewModel>(ownerProducer = { this })
    lateinit var mainActivityViewModel: MainActivityViewModel
    @JvmField
    var adapter: MovieListAdapter? = null
    /**
     * The adapter is built over this same list instance, so the grid shows what it holds; a view
     * created while it still has items skips the first load.
     */
    var favorites: MutableList<Any> = ArrayList()
    lateinit var rootView: View
    private var applicationData: ApplicationData? = null
    var isLoading = false
    var hasMore = true
    /**
     * With lastPage at 0 and currentPage at 1, onLoadMore requests nothing until lastPage is at
     * least 1.
     */
    var lastPage = 0
    private var currentPage = 1
    /**
     * isFull is true for the first page, which gets no loading row; the flag is also passed on to
     * the observer.
     */
    private fun loadFavorites(isFull: Boolean) {
        isLoading = true
        rootView.favorites_rv.visibility = View.VISIBLE
        if (!isFull)
            adapter?.addLoading()
        // The requested page is fetched in a coroutine and delivered through this live data.
        val favoritesLiveData = MutableLiveData<DataWrapper>()
        // The fetch runs off the main thread in the view model's scope, and its result reaches the
        // UI only through favoritesLiveData.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            FetchFavoritesCoroutine(viewModel, currentPage, favoritesLiveData).execute()
        }
        // Tied to viewLifecycleOwner, so this observer is dropped when the view is destroyed; each
        // call adds a new LiveData and observer.
        favoritesLiveData.observe(viewLifecycleOwner, FavoritesObserver(this, isFull))
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.fragment_fav, container, false)
        applicationData = mainActivityViewModel.applicationData.value
        applicationData?.options?.toolbarImage?.let { toolbarImage ->
            Glide.with(requireContext())
                .load(toolbarImage.url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(rootView.toolbar_logo)
        }

        adapter =
            MovieListAdapter(requireContext(), applicationData?.options, favorites).apply {
                callback = FavMovieClickCallback(this@FavFragment)
            }
        rootView.favorites_rv.adapter = adapter
        rootView.favorites_rv.setHasFixedSize(true)
        // The cast requires the layout to give favorites_rv a GridLayoutManager; any other manager
        // throws here.
        val layoutManager = rootView.favorites_rv.layoutManager as GridLayoutManager
        layoutManager.spanSizeLookup = FavSpanSizeLookup(this)
        rootView.back_btn.setOnClickListener(FavBackClickListener(this))
        rootView.toolbar_menu_btn.setOnClickListener(FavSidebarClickListener(this))
        rootView.favorites_rv?.addOnScrollListener(PaginationScrollListener(this))
        if (favorites.size <= 0)
            loadFavorites(true)
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    /**
     * Set here because onCreateView reads this lateinit field and would throw if it were unset.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mainActivityViewModel = ViewModelProvider(requireActivity()).get(
            MainActivityViewModel::class.java
        )
    }
    override fun onLoadMore() {
        if (isLoading || !hasMore) {
            return
        }
        // Example: currentPage 2 with lastPage 3 moves to page 3 and loads it; currentPage 4 with
        // lastPage 3 does nothing.
        if (currentPage <= lastPage) {
            currentPage++; adapter?.addLoading()
            loadFavorites(false)
        }
    }
}
