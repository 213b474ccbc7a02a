/*
 * Shows one episode of a season: the season image, the episode name and optional download and
 * subtitle lists built from the episode's links. onCreate must run first, because it fetches the
 * activity-scoped MainActivityViewModel whose current applicationData onCreateView reads. That
 * data supplies the toolbar logo and decides which of the two lists appear. Both lists use
 * DownloadAdapter with this fragment as listener, so a tap on any row lands in onDownloadClick,
 * which checks the URL and hands it to an ACTION_VIEW intent.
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
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

import ir.zendetro.studio.cinema.model.ApplicationData
import ir.zendetro.studio.cinema.model.Episode
import ir.zendetro.studio.cinema.model.Film
import ir.zendetro.studio.cinema.model.Season
import ir.zendetro.studio.cinema.model.SubtitleLang
import ir.zendetro.studio.cinema.model.Taxonomy
import ir.zendetro.studio.cinema.widget.CustomTextView

import app.ui.adapter.DownloadAdapter
import app.cinema.view.nav.NavigationFragment
import app.core.StatusType
import app.cinema.listeners2.EpisodeDetailSidebarClickListener
import app.cinema.listeners2.EpisodeDetailBackClickListener
import app.cinema.listeners2.PlayStreamClickListener
import app.viewmodel.coroutines.MainActivityViewModel
import app.util.loadImage
import app.util.showMessage

import ir.iranimovie.android.R

class EpisodeDetailFragment(
) : NavigationFragment(),
    DownloadAdapter.DownloadClickListener {

    private lateinit var rootView: View
    private lateinit var season: Season
    lateinit var episode: Episode
    /**
     * Obtained from the activity's ViewModelProvider, so it is the same instance the host activity
     * and its other fragments see.
     */
    private lateinit var mainActivityViewModel: MainActivityViewModel
    @JvmField
    var applicationData: ApplicationData? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        rootView =
            inflater.inflate(R.layout.fragment_episode_detail, container, false)
        // Both "season" and "episode" arguments must be present, since the casts throw otherwise.
        season = arguments?.getSerializable("season") as Season
        episode = arguments?.getSerializable("episode") as Episode
        val imageView = rootView.findViewById<ImageView>(R.id.movie_img)
        imageView.loadImage(requireContext(), season.image)
        rootView.findViewById<CustomTextView>(R.id.movie_persian_title).text = episode.name
        rootView.findViewById<CustomTextView>(R.id.download_title).text = getString(R.string.download_title_format, episode.name)
        rootView.findViewById<CustomTextView>(R.id.subtitle_dl_title).text = getString(R.string.subtitle_dl_title_format, episode.name)

        val playBtn = rootView.findViewById<LinearLayout>(R.id.stream_btn)
        // With no links there is nothing to stream, so the stream button is hidden.
        if (episode.links.isEmpty()) {
            playBtn.visibility = View.GONE
        }
        applicationData = mainActivityViewModel.applicationData.value
        applicationData?.let {
            applicationData?.options?.toolbarImage?.let {
                it.let {
                    Glide.with(requireContext())
                        .load(it.url)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(rootView.findViewById<AppCompatImageView>(R.id.toolbar_logo))
                }
            }
        }
        // Each link becomes one Film row built from its link and quality, in the same order as
        // episode.links.
        if (applicationData!!.options.showDownloadLink) {
            val downloadList = mutableListOf<Taxonomy>()
            episode.links.map { item ->
                downloadList.add(Film(item.link, item.quality))
            }
            val adapter = DownloadAdapter(requireContext(), downloadList)
            rootView.findViewById<RecyclerView>(R.id.download_rv).adapter = adapter
            adapter.listener = this

        } else {
            rootView.findViewById<LinearLayout>(R.id.download_link_lyt).visibility = View.GONE

        }
        val showSubtitles = applicationData!!.options.showSubtitleLink
        if (showSubtitles) {

            val subTitlesList = mutableListOf<Taxonomy>()
            episode.links.forEach { item ->
                subTitlesList.add(SubtitleLang(item.subtitle).apply {
                    name = item.quality
                })
            }
            val adapter = DownloadAdapter(requireContext(), subTitlesList)
            rootView.findViewById<RecyclerView>(R.id.subtitle_dl_rv).adapter = adapter
            adapter.listener = this

        } else {
            rootView.findViewById<LinearLayout>(R.id.subtitle_lyt).visibility = View.GONE

        }
        rootView.findViewById<ImageButton>(R.id.toolbar_menu_btn)
            .setOnClickListener(EpisodeDetailSidebarClickListener(this))
        rootView.findViewById<AppCompatImageButton>(R.id.back_btn)
            .setOnClickListener(EpisodeDetailBackClickListener(this))
        rootView.findViewById<ImageButton>(R.id.episode_play_btn)
            .setOnClickListener(PlayStreamClickListener(this))
        return rootView
    }

    /**
     * A null URL is ignored. Otherwise the URL must pass both URLUtil.isValidUrl and
     * Patterns.WEB_URL, or an error message is shown instead. For example, "files/a.mp4" has no
     * scheme, fails the first check, and produces the message.
     */
    override fun onDownloadClick(url: String?) {
        val context = requireContext()
        if (url == null) return
        if (!(URLUtil.isValidUrl(url) && Patterns.WEB_URL.matcher(url).matches())) {
            (context as AppCompatActivity).showMessage(
                context.getString(R.string.url_validation_error),
                type = StatusType.ERROR
            )
            return
        }

        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        context.startActivity(intent)
    }

    /**
     * Runs before onCreateView, so the view model is ready by the time applicationData is read
     * there.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mainActivityViewModel =
            ViewModelProvider(requireActivity()).get(MainActivityViewModel::class.java)
    }
}
