/*
 * Hosts the main screen: it takes the ApplicationData passed in the launching intent, puts it into
 * MainActivityViewModel, and builds a right-side sliding drawer whose item clicks come back
 * through onDrawerItemClick. Navigation goes through the NavController of nav_host_fragment,
 * either directly or through openArchive and navigateTo. A SearchFragment is placed in its own
 * frame and is kept in a field so that applySearch can push category or genre ids into it. The
 * same IS_LOGIN preference flag decides whether the favourites, subscription, movie request and
 * logout actions proceed or fall back to showLoginPrompt. onCreate must set viewModel, slidingNav
 * and searchFragment before the notification handling at its end, because that handling calls
 * openArchive and applySearch.
 */
package ir.zendetro.studio.cinema.view.activities

import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.adivery.sdk.Adivery
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.yarolegovich.slidingrootnav.SlidingGravity
import com.yarolegovich.slidingrootnav.SlidingRootNav
import com.yarolegovich.slidingrootnav.SlidingRootNavBuilder
import ir.zendetro.studio.cinema.App
import ir.zendetro.studio.cinema.model.ApplicationData
import ir.zendetro.studio.cinema.model.Category
import ir.zendetro.studio.cinema.model.DrawerItem
import ir.zendetro.studio.cinema.model.DrawerSimpleItem
import ir.zendetro.studio.cinema.model.Filter
import ir.zendetro.studio.cinema.network.networkModels.GetPostsParams
import ir.zendetro.studio.cinema.view.fragments.ArchiveFragment
import ir.zendetro.studio.cinema.view.fragments.HomeFragment
import ir.zendetro.studio.cinema.widget.CustomButton
import ir.zendetro.studio.cinema.widget.CustomEditText
import ir.iranimovie.android.R
import app.cinema.view.nav.LocaleActivity
import app.cinema.view.nav.NavigationFragment
import app.callback.DrawerItemClickListener
import app.cinema.listeners.ActivityClickListener
import app.cinema.listeners.DialogDismissListener
import app.cinema.listeners.LogoutDialogListener
import app.cinema.listeners.MainClickListener
import app.cinema.listeners.MainDismissListener
import app.cinema.listeners.OpenChatClickListener
import app.cinema.listeners.ProfileResultCallback
import app.cinema.listeners.SearchFrameHideListener
import app.cinema.listeners.SlidingNavCloseListener
import app.cinema.listeners.SubmitRequestClickListener
import app.cinema.listeners.UserAccountNavListener
import app.cinema.listeners.UserProfileObserver
import app.cinema.listeners2.SearchFragment
import app.core.PreferenceKey
import app.ui.adapter.DrawerAdapter
import app.util.showToast
import app.viewmodel.coroutines.MainActivityViewModel
import app.viewmodel.coroutines.SearchOptionsLoader
import kotlinx.coroutines.launch

class MainActivity : LocaleActivity(), DrawerItemClickListener {

    /**
     * Assigned in onCreate; the other methods read it only after that has run.
     */
    lateinit var viewModel: MainActivityViewModel
    lateinit var slidingNav: SlidingRootNav
    lateinit var searchFragment: SearchFragment
    @JvmField
    var appData: ApplicationData? = null
    @JvmField
    var movieRequestDialog: BottomSheetDialog? = null

    /**
     * Registered as a field initializer, so the registration happens before the activity starts,
     * as the Activity Result API requires. Both openAuth and openSubPlans launch through it, so
     * results from both screens reach the same ProfileResultCallback.
     */
    val authLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ProfileResultCallback(
            this))

    /**
     * Only the first child of the nav host is checked. If an archive is already showing, the self
     * action is used with the new bundle; any other screen uses the global action. A null navHost
     * makes the whole call a no-op.
     */
    fun openArchive(params: GetPostsParams, category: Category?) {

        val navHost = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        val navController = navHost?.let { NavHostFragment.findNavController(it) }
        val currentFragment = navHost?.childFragmentManager?.fragments?.get(0)
        val bundle = Bundle()

        bundle.putSerializable("params", params)
        bundle.putSerializable("category", category)

        if (currentFragment is ArchiveFragment)
            navController?.navigate(R.id.action_archiveFragment_self, bundle)
        else
            navController?.navigate(R.id.action_global_archiveFragment, bundle)

    }

    /**
     * Passes the LiveData copy of the application data, which is null if onCreate has not yet
     * stored it.
     */
    fun openAuth() {
        val intent = Intent(this, AuthActivity::class.java)
        intent.putExtra("appData", viewModel.applicationData.value)
        authLauncher.launch(intent)
    }

    fun openSubPlans() {
        // A missing IS_LOGIN flag counts as signed out.
        if (App.getPreferenceStore().getBoolean(PreferenceKey.IS_LOGIN.toString(), false)) {
            val intent = Intent(this, SubPlansActivity::class.java)
            intent.putExtra("profileData", appData?.profileData)
            authLauncher.launch(intent)
        } else {
            showLoginPrompt()
        }
    }

    /**
     * Added in onResume and removed in onPause, so it only receives destination changes while the
     * activity is in the foreground. It is also never registered twice on the same controller.
     */
    val destinationListener: NavController.OnDestinationChangedListener =
        SearchFrameHideListener(this)

    override fun onPause() {
        super.onPause()
        val controller = Navigation.findNavController(this, R.id.nav_host_fragment)
        controller.removeOnDestinationChangedListener(destinationListener)
    }

    override fun onResume() {
        super.onResume()
        val controller = Navigation.findNavController(this, R.id.nav_host_fragment)
        controller.addOnDestinationChangedListener(destinationListener)
    }



    /**
     * The position is an index into the drawer items built in onCreate. Only the title at index 6
     * can be skipped there, so positions 0 to 6 match title indices. When signed out, any titles
     * after index 6 would have positions one lower than their index.
     */
    override fun onDrawerItemClick(position: Int) {

        when (position) {
            0 -> {
                // Tapping Home while Home is already showing only closes the menu, so no second
                // home destination is pushed.
                val navHost = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
                val currentFragment = navHost?.childFragmentManager?.fragments?.get(0)
                if (currentFragment is HomeFragment)
                    slidingNav.closeMenu()
                else
                    navigateTo(R.id.action_global_homeFragment, false)
            }
            // Favourites is the only drawer destination here that requires a signed-in user.
            2 -> {
                navigateTo(R.id.action_global_favFragment, true)
            }
            1 -> {
                navigateTo(R.id.action_global_categoriesFragment, false)
            }
            3 -> {
                val intent = Intent(this, SettingsActivity::class.java)
                startActivity(intent)
            }
            4 -> {
                // The share text is built only when shareApp is non-null and non-empty. Otherwise
                // shareText stays empty and the tap does nothing.
                val shareText = if ((appData?.options?.shareApp ?: "") != "") {
                    applicationContext.resources.getString(
                        R.string.share_app_txt,
                        getString(
                            R.string.app_name
                        ),
                        appData?.options?.shareApp
                    )
                } else ""
                if (shareText != "") {
                    val sendIntent: Intent = Intent().apply {
                        action = Intent.ACTION_SEND
                        putExtra(Intent.EXTRA_TEXT, shareText)
                        type = "text/plain"
                    }
                    val shareIntent = Intent.createChooser(sendIntent, "Share To:")
                    startActivity(shareIntent)
                }
            }
            5 -> {
                if (App.getPreferenceStore().getBoolean(PreferenceKey.IS_LOGIN.toString(), false)) {
                    // The movie request sheet is only for signed-in users. Others are sent through
                    // showLoginPrompt.
                    val view = layoutInflater.inflate(R.layout.sheet_movie_request, null)
                    val contentEt = view.findViewById<CustomEditText>(R.id.req_content_et)
                    val button = view.findViewById<View>(R.id.submit_req_btn)
                    val btnTitle = view.findViewById<View>(R.id.submit_req_btn_title)
                    val submitProgress = view.findViewById<View>(R.id.submit_req_progress)
                    // Each tap builds a fresh sheet and overwrites the field, so the field always
                    // points to the newest sheet.
                    movieRequestDialog = BottomSheetDialog(this)
                    movieRequestDialog!!.setContentView(view)
                    // Resizing the window keeps the request text field above the soft keyboard.
                    movieRequestDialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                    movieRequestDialog?.show()
                    movieRequestDialog?.setOnDismissListener(MainDismissListener(this))
                    button.setOnClickListener(
                        SubmitRequestClickListener(
                            contentEt,
                            btnTitle,
                            this,
                            submitProgress
                        )
                    )
                    // The sheet opens fully expanded and can still be swiped away.
                    movieRequestDialog?.behavior?.isHideable = true
                    movieRequestDialog?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
                } else {
                    showLoginPrompt()
                }
            }
            6 -> {
                // Signed-in users get a yes/no confirmation, and LogoutDialogListener receives the
                // yes answer. Signed-out users get a toast only, not the login prompt.
                if (App.getPreferenceStore().getBoolean(PreferenceKey.IS_LOGIN.toString(), false)) {
                    val builder = AlertDialog.Builder(this)
                    builder.setTitle(getString(R.string.exit))
                    builder.setMessage(getString(R.string.are_you_sure_to_logout))
                    builder.setPositiveButton(getString(R.string.yes), LogoutDialogListener(this))
                    builder.setNegativeButton(getString(R.string.no), DialogDismissListener.INSTANCE)
                    val dialog: Dialog = builder.create()
                    dialog.show()
                } else {
                    showToast(
                        getString(R.string.not_logined_yet)
                    )
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // Forces light mode for the whole app, whatever the system setting is.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        viewModel = ViewModelProvider(this).get(MainActivityViewModel::class.java)

        // The launching intent must carry ApplicationData under "data". Every later appData!! in
        // this method depends on that.
        appData = intent.extras?.get("data") as ApplicationData
        // Adivery is configured only when yektanetAppId is non-null and non-empty.
        if ((appData!!.ads?.yektanetAppId ?: "") != "") {
            appData!!.ads?.let { Adivery.configure(application, it.yektanetAppId) }
        }

        // Set before the observer is attached further down, so that observer receives this value
        // once the activity becomes active.
        viewModel.applicationData.value = appData

        // The menu starts closed, slides in from the right, and blocks taps on the content while
        // it is open.
        slidingNav = SlidingRootNavBuilder(this)
            .withMenuOpened(false)
            .withContentClickableWhenMenuOpened(false)
            .withMenuLayout(R.layout.nav_menu)
            .withGravity(SlidingGravity.RIGHT)
            .inject()

        val drawerItems: MutableList<DrawerItem<*>> = ArrayList()

        val drawerItemsList = findViewById<RecyclerView>(R.id.drawer_items_rv)

        // Icons are chosen by title index, so the order of the drawer_items array must match this
        // when-block. Titles beyond index 6 get the generic drawer icon.
        val titles = resources.getStringArray(R.array.drawer_items)
        titles.forEachIndexed { index, title ->
            val screenIcon: Drawable?
            screenIcon = when (index) {
                0 -> getDrawable(R.drawable.ic_home)
                1 -> getDrawable(R.drawable.ic_apps)
                2 -> getDrawable(R.drawable.ic_heart)
                3 -> getDrawable(R.drawable.ic_link)
                4 -> getDrawable(R.drawable.ic_white_share)
                5 -> getDrawable(R.drawable.ic_album_circle_plus)
                6 -> getDrawable(R.drawable.ic_exit)
                else -> getDrawable(R.drawable.drawer_item_ic)
            }
            val item: DrawerItem<DrawerAdapter.DrawerViewHolder> = DrawerSimpleItem(
                screenIcon, title
            )
            // Home is marked as checked when the drawer is built, whatever screen is shown first.
            if (index == 0)
                item.setChecked(true)
            // The logout entry is only listed for signed-in users
            if (index == 6) {
                if (App.getPreferenceStore().getBoolean(PreferenceKey.IS_LOGIN.toString(), false)) {
                    drawerItems.add(item)
                }
            } else {
                drawerItems.add(item)
            }
        }

        val adapter = DrawerAdapter(drawerItems)
        // The adapter reports clicks back to onDrawerItemClick with the item's position in
        // drawerItems.
        adapter.listener = this

        drawerItemsList.adapter = adapter
        findViewById<ImageButton>(R.id.close_menu_btn).setOnClickListener(
            SlidingNavCloseListener(this)
        )

        // The buy-subscription area is hidden when the subscription option is off.
        if (!appData!!.options.subscription) {
            findViewById<LinearLayout>(R.id.buy_sub_lyt).visibility = View.GONE
        }

        viewModel.applicationData.observe(this, UserProfileObserver(this))

        // The fragment is kept in a field because applySearch writes into it later.
        searchFragment = SearchFragment()
        val searchTransaction = supportFragmentManager.beginTransaction()
        searchTransaction.replace(R.id.search_frame_lyt, searchFragment)
        searchTransaction.commit()

        findViewById<LinearLayout>(R.id.my_account_btn).setOnClickListener(
            UserAccountNavListener(
                this
            )
        )
        findViewById<LinearLayout>(R.id.buy_sub_btn).setOnClickListener(MainClickListener(this))
        findViewById<CustomButton>(R.id.login_btn).setOnClickListener(ActivityClickListener(this))

        // The ViewModel outlives configuration changes, so once searchOptions holds a value,
        // recreating the activity does not start another load.
        if (viewModel.searchOptions.value == null) {
            // On Main, because the loader sets searchOptions.value; the requests themselves suspend.
            viewModel.viewModelScope.launch {
                with(SearchOptionsLoader(viewModel)) { invoke() }
            }
        }

        // The chat button is only made visible here when chat.status is on. Its click listener is
        // attached either way.
        if (appData!!.options.chat.status) {
            findViewById<FloatingActionButton>(R.id.chat_fab_btn).visibility = View.VISIBLE
        }
        findViewById<FloatingActionButton>(R.id.chat_fab_btn).setOnClickListener(
            OpenChatClickListener(this)
        )

        // Extra data under "notifData" can send the user straight to a target screen; if it is
        // absent, the normal home flow stays.
        val notifData = intent.extras?.get("notifData") as Bundle?

        if (notifData != null) {
            // Missing keys default to the empty string, so an absent target_id skips the block,
            // and an unknown target value matches no branch.
            val targetId = notifData.getString("target_id", "")
            val target = notifData.getString("target", "")
            if (targetId.isNotEmpty() && target != null) {
                when (target) {
                    "posts" -> {
                        val navHost =
                            supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
                        val currentFragment = navHost?.childFragmentManager?.fragments?.get(0)
                        // A post id opens only when the current screen is a NavigationFragment;
                        // otherwise the notification is ignored.
                        if (currentFragment is NavigationFragment)
                            currentFragment.navigateToMovieDetail(movieId = targetId)
                    }
                    "cat" -> {
                        // For example, target "cat" with target_id "12" stores Filter("category",
                        // 12) under the key "category", opens the archive with no Category object,
                        // and sets category id "12" on the search fragment.
                        val params = GetPostsParams()
                        params.filters["category"] =
                            Filter(
                                "category",
                                targetId.toInt()
                            )
                        openArchive(params, null)
                        applySearch(categoryId = targetId)
                    }
                    "genres" -> {
                        // Same as the category case, but under the "cat_film_category" filter key
                        // and with the id sent to the search fragment as a genre.
                        val params = GetPostsParams()
                        params.filters["cat_film_category"] =
                            Filter(
                                "cat_film_category",
                                targetId.toInt()
                            )
                        openArchive(params, null)
                        applySearch(genreId = targetId)
                    }
                }
            }
        }
    }

    /**
     * When mustLogin is false, the login check is skipped. On success the drawer closes after
     * navigating. On failure the drawer stays as it is and the login prompt is shown.
     */
    fun navigateTo(destinationId:Int, mustLogin: Boolean) {
        if (!mustLogin || App.getPreferenceStore().getBoolean(PreferenceKey.IS_LOGIN.toString(), false)) {
            Navigation.findNavController(
                this,
                R.id.nav_host_fragment
            ).navigate(destinationId, null)
            slidingNav.closeMenu()
        } else {
            showLoginPrompt()
        }
    }

    /**
     * Null arguments are skipped, so a caller can set a category, a genre, both, or neither.
     * searchFragment must already be assigned in onCreate.
     */
    fun applySearch(
        categoryId: String? = null,
        genreId: String? = null,
    ) {
        categoryId?.let { searchFragment.setCategoryId(it) }
        genreId?.let { searchFragment.setGenreId(it) }
    }
}
