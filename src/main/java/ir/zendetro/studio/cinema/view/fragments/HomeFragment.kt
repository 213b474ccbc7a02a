/*
 * Builds the home screen from the activity-scoped MainActivityViewModel. onCreateView inflates the
 * layout, attaches click listeners and observers that each receive this fragment, and backs a
 * HomeAdapter with the homeSettings list. The observers on applicationData, sliderResponse,
 * homeSettingsResponse and items are tied to the view lifecycle. Ad taps reach onAdClick, which
 * uses the link type to open a movie, an archive filtered by category or genre, or an external
 * URL. buildPostsParams turns one HomeSetting into query parameters.
 */
package ir.zendetro.studio.cinema.view.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import ir.zendetro.studio.cinema.model.Ad
import ir.zendetro.studio.cinema.model.Filter
import ir.zendetro.studio.cinema.model.HomeSetting
import ir.zendetro.studio.cinema.network.networkModels.GetPostsParams
import ir.zendetro.studio.cinema.view.activities.MainActivity
import ir.iranimovie.android.R
import app.ui.adapter.HomeAdapter
import app.ui.adapter.SliderAdapter
import app.cinema.listeners2.AccountButtonListener
import app.cinema.listeners2.HomeDataObserver
import app.cinema.listeners2.HomeMovieClickListener
import app.cinema.listeners2.HomePrimaryActionListener
import app.cinema.listeners2.HomeSearchToggleClickListener
import app.cinema.listeners2.HomeSettingClickListener
import app.cinema.listeners2.HomeSettingsObserver
import app.cinema.listeners2.HomeSliderObserver
import app.cinema.listeners2.HomeUserObserver
import app.viewmodel.coroutines.MainActivityViewModel
import app.util.showMessage
import app.core.StatusType
import app.cinema.view.nav.NavigationFragment
import kotlinx.android.synthetic.main.fragment_home.view.*

class HomeFragment : NavigationFragment(), HomeAdapter.OnAdClickListener {
    var sliderAdapter: SliderAdapter? = null
    var listAdapter: HomeAdapter? = null
    lateinit var homeSettings: MutableList<Any>
    lateinit var mainActivityViewModel: MainActivityViewModel
    lateinit var rootView: View

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.fragment_home, container, false)
        rootView.menu_btn.setOnClickListener(HomePrimaryActionListener(this))
        rootView.search_btn.setOnClickListener(HomeSearchToggleClickListener(this))
        mainActivityViewModel.applicationData.observe(viewLifecycleOwner, HomeUserObserver(this))
        rootView.profile_img.setOnClickListener(AccountButtonListener(this))
        mainActivityViewModel.sliderResponse.observe(viewLifecycleOwner, HomeSliderObserver(this))

        // Reads the current value once; later changes reach the screen only through the observers.
        val applicationData = mainActivityViewModel.applicationData.value
            // The nav host makes this view inside MainActivity's setContentView, before the activity
            // sets the model's value, so the start-up data then comes from the activity's intent.
            ?: requireActivity().intent.extras?.get("data") as ir.zendetro.studio.cinema.model.ApplicationData?
        homeSettings = ArrayList()

        listAdapter = HomeAdapter(
            requireContext(), applicationData?.options, homeSettings,
            HomeMovieClickListener(this@HomeFragment)
        ).apply {
            settingListener = HomeSettingClickListener(this@HomeFragment)
            // Registers this fragment so that ad taps in the list land in onAdClick.
            adListener = this@HomeFragment
        }
        rootView.movieListRv.adapter = listAdapter
        mainActivityViewModel.homeSettingsResponse.observe(
            viewLifecycleOwner,
            HomeDataObserver(this, applicationData)
        )
        mainActivityViewModel.items.observe(viewLifecycleOwner, HomeSettingsObserver(this))
        return rootView
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Obtained in onCreate so that the lateinit field is set before onCreateView observes it.
        mainActivityViewModel = ViewModelProvider(requireActivity())[MainActivityViewModel::class.java]
    }
    // Link types other than the four listed do nothing, and an empty id or URL string skips its
    // branch.
    override fun onAdClick(ad: Ad, position: Int) {
        when (ad.option.linkType) {
            "posts" -> if (ad.option.firstPost != "") {
                navigateToMovieDetail(movieId = ad.option.firstPost)
            }
            "cat" -> if (ad.option.firstCategory != "") {
                val activity = requireActivity() as MainActivity
                val getPostsParams =
                    GetPostsParams().apply {
                        // The category id must be a numeric string: "12" becomes a category filter
                        // of 12.
                        filters["category"] = Filter("category", ad.option.firstCategory!!.toInt())
                    }
                activity.openArchive(getPostsParams, null)
                activity.applySearch(ad.option.firstCategory)
            }
            "genres" -> if (ad.option.firstGenre != "") {
                val activity = requireActivity() as MainActivity
                val getPostsParams =
                    GetPostsParams().apply {
                        // Genres use the cat_film_category filter key, and the genre id is passed
                        // to applySearch by name.
                        filters["cat_film_category"] =
                            Filter("cat_film_category", ad.option.firstGenre!!.toInt())
                    }
                activity.openArchive(getPostsParams, null)
                activity.applySearch(genreId = ad.option.firstGenre)
            }
            "external" -> if (ad.option.externalUrl != "") {
                val context = requireContext()
                val url = ad.option.externalUrl
                if (url != null) {
                    // Both checks must pass. A host name with no scheme matches WEB_URL but fails
                    // URLUtil.isValidUrl, so it reaches the error message.
                    if (URLUtil.isValidUrl(url) && Patterns.WEB_URL.matcher(url).matches()) {
                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    } else {
                        (context as AppCompatActivity).showMessage(
                            context.getString(R.string.url_validation_error),
                            type = StatusType.ERROR
                        )
                    }
                }
            }
        }
    }
    // Every result carries the setting. A "filters" type adds a filter keyed by item_key with the
    // id as an Int: item_key "genre" and an id of 7 give filters["genre"] = Filter("genre", 7). An
    // "orderby" type sets orderBy to item_key, and any other type adds nothing.
    fun buildPostsParams(setting:HomeSetting): GetPostsParams {
        val getPostsParams =
            GetPostsParams(homeSetting = setting).apply {
                if (setting.type.equals("filters"))
                    filters[setting.item_key] =
                        Filter(setting.item_key, setting.id.toInt())
                else if (setting.type.equals("orderby"))
                    orderBy = setting.item_key
            }
        return getPostsParams
    }
}
