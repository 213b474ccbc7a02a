/*
 * Shows one actor's name, description and cover image, followed by a paged grid of that actor's
 * movies. onCreate gets the activity-scoped MainActivityViewModel, which onCreateView needs in
 * order to read application options. onCreateView reads the Cast, builds the adapter over the
 * movies list and starts the first load. Each load stores a filter for the cast in postsParams and
 * runs ActorFetchMoviesCoroutine on the IO dispatcher. Results arrive in ActorMoviesObserver
 * through a new LiveData. Scrolling calls onLoadMore, which moves postsParams.page forward.
 * isLoading, canLoadMore and lastPage decide whether another page is requested.
 */
package ir.zendetro.studio.cinema.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.Space
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import ir.zendetro.studio.cinema.model.ApplicationData
import ir.zendetro.studio.cinema.model.Cast
import ir.zendetro.studio.cinema.model.DataWrapper
import ir.zendetro.studio.cinema.model.Filter
import ir.zendetro.studio.cinema.network.networkModels.GetPostsParams
import ir.zendetro.studio.cinema.widget.CustomButton
import ir.zendetro.studio.cinema.widget.CustomTextView
import ir.iranimovie.android.R
import app.cinema.view.nav.NavigationFragment
import app.cinema.listeners2.ActorDetailExpandClickListener
import app.cinema.listeners2.ActorDetailPostClickCallback
import app.cinema.listeners2.ActorDetailSidebarClickListener
import app.cinema.listeners2.ActorDetailBackClickListener
import app.cinema.listeners2.ActorDetailSpanSizeLookup
import app.cinema.listeners2.ActorMoviesObserver
import app.callback.LoadMoreListener
import app.ui.adapter.MovieListAdapter
import app.cinema.mobile.core.pagination.PaginationScrollListener
import app.viewmodel.coroutines.MainActivityViewModel
import app.detail.viewmodels.ActorDetailViewModel
import app.detail.viewmodels.ActorFetchMoviesCoroutine
import app.util.loadImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ActorDetailFragment : NavigationFragment(), LoadMoreListener {
    lateinit var rootView: View
    lateinit var mainActivityViewModel: MainActivityViewModel

    /**
     * This view model is scoped to the fragment, and its viewModelScope also runs the fetch
     * coroutines.
     */
    private val viewModel: ActorDetailViewModel by viewModels()

    @JvmField
    var castMoviesAdapter: MovieListAdapter? = null

    var isLoading = false
    /**
     * lastPage is compared with postsParams.page in onLoadMore. With a starting value of 0, no
     * further page is requested until lastPage is raised.
     */
    var lastPage = 0

    private lateinit var cast: Cast
    private var appData: ApplicationData? = null
    var movies: MutableList<Any> = mutableListOf()

    /**
     * A single params object is reused for every load, so its filters and page number carry over
     * from one request to the next.
     */
    private var postsParams: GetPostsParams = GetPostsParams()

    /**
     * While this flag is false, onLoadMore does not request another page.
     */
    var canLoadMore = true


    fun loadCastMovies(refresh: Boolean) {
        // The filter is keyed by the cast's taxonomy, so each call overwrites the same entry
        // instead of adding one.
        this.postsParams.filters[cast.taxonomy] = Filter(cast.taxonomy, cast.termId)

        // Stays true until ActorMoviesObserver gets a result; onLoadMore checks it before paging.
        if (!isLoading) isLoading = true

        rootView.findViewById<RecyclerView>(R.id.actor_movies_rv).visibility = View.VISIBLE

        // Only paging loads append a loading row. A refresh load shows no such row.
        if (!refresh) this.castMoviesAdapter?.addLoading()

        // A new LiveData is created for each call, and its observer is tied to viewLifecycleOwner,
        // so observation stops when the fragment's view is destroyed.
        val moviesResult = MutableLiveData<DataWrapper>()

        // The fetch runs on the IO dispatcher inside viewModelScope, so it is cancelled when the
        // view model is cleared, not when the view is destroyed.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            ActorFetchMoviesCoroutine(viewModel, postsParams, moviesResult).execute()
        }

        moviesResult.observe(
            viewLifecycleOwner,
            ActorMoviesObserver(this, refresh)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        rootView = inflater.inflate(
            R.layout.fragment_actor_detail, container, false
        )

        // The application data may still be null here, so the toolbar image and the adapter
        // options below are read through safe calls.
        appData = this.mainActivityViewModel.applicationData.value
        // The fragment arguments must hold a Cast under "actor". This cast is required later by
        // every call to loadCastMovies.
        this.cast = arguments?.getSerializable("actor") as Cast

        rootView.findViewById<CustomTextView>(R.id.actor_name_tv).text = this.cast.name



        // When there is a description, its text and container are shown and the spacer is hidden.
        // When it is empty, all three swap visibility so that the spacer keeps the gap.
        if (this.cast.description.isNotEmpty()) {
            rootView.findViewById<CustomTextView>(R.id.actor_description_tv).text =
                this.cast.description

            rootView.findViewById<Space>(R.id.description_fake_space).visibility = Space.GONE
            rootView.findViewById<CustomTextView>(R.id.actor_description_tv).visibility =
                View.VISIBLE

            rootView.findViewById<RelativeLayout>(R.id.actor_desc_lyt).visibility = View.VISIBLE
        } else {
            rootView.findViewById<RelativeLayout>(R.id.actor_desc_lyt).visibility = View.GONE
            rootView.findViewById<CustomTextView>(R.id.actor_description_tv).visibility = View.GONE

            rootView.findViewById<Space>(R.id.description_fake_space).visibility = Space.VISIBLE
        }

        rootView.findViewById<AppCompatImageView>(R.id.cover_img).loadImage(
            requireContext(),
            this.cast.image
        )

        // The toolbar logo is loaded only when the options include a toolbar image.
        // DiskCacheStrategy.ALL caches both the source image and the transformed image.
        appData?.options?.toolbarImage?.let {
            Glide.with(requireContext())
                .load(it.url).diskCacheStrategy(DiskCacheStrategy.ALL).into(
                    rootView.findViewById<AppCompatImageView>(
                        R.id.toolbar_logo
                    )
                )
        }

        this.castMoviesAdapter =
            MovieListAdapter(requireContext(), this.appData?.options, this.movies).apply {
                callback = ActorDetailPostClickCallback(this@ActorDetailFragment)
            }

        // The RecyclerView's layout manager must be a GridLayoutManager for the cast on the next
        // statement to succeed. Span sizes come from ActorDetailSpanSizeLookup.
        rootView.findViewById<RecyclerView>(R.id.actor_movies_rv).adapter = this.castMoviesAdapter

        (rootView.findViewById<RecyclerView>(R.id.actor_movies_rv).layoutManager as GridLayoutManager).spanSizeLookup =
            ActorDetailSpanSizeLookup(this)

        rootView.findViewById<CustomButton>(R.id.expand_actor_desc_btn)
            .setOnClickListener(ActorDetailExpandClickListener(this))

        rootView.findViewById<AppCompatImageButton>(R.id.back_btn)
            .setOnClickListener(ActorDetailBackClickListener(this))

        rootView.findViewById<ImageButton>(R.id.toolbar_menu_btn)
            .setOnClickListener(ActorDetailSidebarClickListener(this))

        // The scroll listener receives this fragment as its LoadMoreListener, which is how
        // onLoadMore gets called.
        rootView.findViewById<RecyclerView>(R.id.actor_movies_rv)?.addOnScrollListener(
            PaginationScrollListener(this)
        )


        // The movies list is a fragment field, so a view rebuilt on the same fragment instance
        // keeps its items and skips this first load.
        if (this.movies.size <= 0) {
            this.loadCastMovies(true)
        }

        return rootView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view model is activity-scoped so that the activity and its fragments share it. It is
        // assigned here because onCreateView reads it.
        this.mainActivityViewModel =
            ViewModelProvider(this.requireActivity()).get(
                MainActivityViewModel::class.java
            )
    }

    /**
     * The next page is requested only when no load is running, more items can be loaded, and
     * the current page does not exceed lastPage.
     */
    override fun onLoadMore() {
        if (!this.isLoading && this.canLoadMore) {
            // With page 2 and lastPage 3, the page becomes 3 and a load runs. With page 4 and
            // lastPage 3, nothing happens.
            if (this.postsParams.page!! <= this.lastPage) {
                this.postsParams.page = this.postsParams.page!! + 1
                this.castMoviesAdapter?.addLoading()
                this.loadCastMovies(false)
            }
        }
    }


}
