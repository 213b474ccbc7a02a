/*
 * Plays a list of stream links in a full-screen ExoPlayer and lets the user switch quality and
 * subtitles. onCreate reads the links and optional app data from the intent, builds the player,
 * and wires it to the PlayerView, a separately styled SubtitleView and listener objects that
 * receive this activity. It then fills two option adapters and starts the first link through
 * playStreamLink. The lifecycle callbacks only toggle play-when-ready and release the player,
 * while touches feed a pinch-scale detector.
 */
package ir.zendetro.studio.cinema.view.activities

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.CaptionStyleCompat
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.ui.SubtitleView

import ir.zendetro.studio.cinema.model.ApplicationData
import ir.zendetro.studio.cinema.model.Film
import ir.zendetro.studio.cinema.model.StreamLink
import ir.zendetro.studio.cinema.model.SubtitleLang
import ir.zendetro.studio.cinema.model.Taxonomy
import ir.iranimovie.android.R

import app.fonts.TypefaceProvider
import app.ui.adapter.PlayerOptionAdapter
import app.cinema.view.nav.LocaleActivity
import app.cinema.client.core.gesture.PlayerScaleGestureListener
import app.cinema.listeners.BaseControllerClickListener
import app.cinema.listeners.SeekBackClickListener
import app.cinema.listeners.PlayerButtonClickListener
import app.cinema.listeners.SubtitleCuesListener
import app.cinema.listeners.PlaybackStateListener
import app.cinema.listeners.SeekForwardClickListener
import app.cinema.listeners.PlayerSubtitleOptionListener
import app.cinema.listeners.PlayerOptionListener
import app.cinema.listeners.PlayerClickListener

class PlayerActivity : LocaleActivity() {
    /**
     * Created in onCreate and released in onDestroy; each use goes through ?. so calls made before
     * creation are skipped rather than crashing.
     */
    @JvmField
    var player: SimpleExoPlayer? = null
    var subtitleAdapter: PlayerOptionAdapter? = null
    var qualityAdapter: PlayerOptionAdapter? = null
    /**
     * Fed by onTouchEvent; its listener holds the PlayerView and receives the scale gestures.
     */
    var gestureDetector: ScaleGestureDetector? = null
    /**
     * Set in onCreate from the intent; reading it earlier throws
     * UninitializedPropertyAccessException, so playStreamLink must not run before onCreate.
     */
    lateinit var streamLinks: List<StreamLink>
    var appData: ApplicationData? = null


    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * index must lie within streamLinks; the video and its subtitle file come from that same
     * entry, so switching quality also reloads that entry's subtitle.
     */
    fun playStreamLink(index: Int) {
        val videoUrl = streamLinks[index].url
        val subUrl = streamLinks[index].urlSubtitle
        val subUri = Uri.parse(subUrl)
        // The subtitle is always declared SubRip, whatever format the link's file is actually in.
        val mimeType = "application/x-subrip"
        val subtitle = MediaItem.Subtitle(subUri, mimeType, null, -1)
        val videoUri = Uri.parse(videoUrl)
        val builder = MediaItem.Builder()
        builder.setUri(videoUri)
        // a list holding only this subtitle
        val subtitles = arrayListOf(subtitle)
        builder.setSubtitles(subtitles)
        val mediaItem: MediaItem = builder.build()
        // The playlist gets a one-item list holding only this link's media. After that,
        // setPlayWhenReady(true) is the same call onResume makes, while onPause and onStop pass
        // false.
        player?.let {
            // setMediaItems replaces whatever was queued, so a quality switch restarts from this
            // item rather than appending to it.
            it.setMediaItems(listOf(mediaItem))
        }
        player?.let {
            // prepare must follow setMediaItems, or the player has nothing to load.
            it.prepare()
            it.setPlayWhenReady(true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN
        setContentView(R.layout.activity_player)

        // The cast is unchecked, so a list holding other types fails later at first element
        // access, not here.
        streamLinks = intent.extras?.getSerializable("streamLinks") as List<StreamLink>

        appData = intent.extras?.getSerializable("appData") as ApplicationData?

        // init and set gesture detector for player resize operations
        val scaleGestureListener = PlayerScaleGestureListener(findViewById(R.id.player_view))
        gestureDetector = ScaleGestureDetector(this, scaleGestureListener)

        // init exo player
        player = SimpleExoPlayer.Builder(this).build()
        findViewById<PlayerView>(R.id.player_view).player = player
        // init subtitle view
        val subtitleColor = Color.argb(255, 218, 218, 218)
        val borderColor = Color.argb(255, 43, 43, 43)
        val font = TypefaceProvider.getTypeface(this, 0)
        val subtitleStyle = CaptionStyleCompat(
            subtitleColor,
            Color.TRANSPARENT,
            Color.TRANSPARENT,
            CaptionStyleCompat.EDGE_TYPE_OUTLINE,
            borderColor,
            font
        )
        // With PlayerView's own subtitle view hidden, cues reach the screen only when
        // subtitle_view, styled just above and also hidden here, is made visible.
        findViewById<PlayerView>(R.id.player_view).subtitleView?.visibility = View.GONE
        findViewById<SubtitleView>(R.id.subtitle_view).setStyle(subtitleStyle)
        findViewById<SubtitleView>(R.id.subtitle_view).visibility = View.GONE
        player?.addTextOutput(SubtitleCuesListener(this@PlayerActivity))

        // init click listeners
        findViewById<AppCompatImageButton>(R.id.forward).setOnClickListener(
            SeekForwardClickListener(this)
        )
        findViewById<AppCompatImageButton>(R.id.rewind).setOnClickListener(
            SeekBackClickListener(this)
        )
        findViewById<LinearLayout>(R.id.subtitle_btn).setOnClickListener(
            PlayerClickListener(this)
        )
        findViewById<LinearLayout>(R.id.quality_btn).setOnClickListener(
            PlayerButtonClickListener(this)
        )
        findViewById<AppCompatImageButton>(R.id.close_btn).setOnClickListener(
            BaseControllerClickListener(this)
        )
        findViewById<PlayerView>(R.id.player_view).setControllerVisibilityListener(
            PlaybackStateListener(this)
        )

        // Order matters to the adapter: position 0 is the "off" entry and position 1 is the "on"
        // entry.
        val subtitleLangs = arrayListOf<Taxonomy>()
        val offLang = SubtitleLang()
        val onLang = SubtitleLang()
        offLang.name = getString(R.string.off)
        onLang.name = getString(R.string.on)
        subtitleLangs.add(offLang)
        subtitleLangs.add(onLang)

        // Built in streamLinks order, so the nth quality entry comes from streamLinks[n], matching
        // the index playStreamLink expects.
        val qualityList = arrayListOf<Film>()
        streamLinks.forEach {
            qualityList.add(Film(it.url, it.quality))
        }

        subtitleAdapter = PlayerOptionAdapter(this, subtitleLangs)
        qualityAdapter = PlayerOptionAdapter(this, qualityList)
        findViewById<RecyclerView>(R.id.subtitles_rv).adapter = subtitleAdapter
        findViewById<RecyclerView>(R.id.qualities_rv).adapter = qualityAdapter
        subtitleAdapter?.listener = PlayerSubtitleOptionListener(this)
        qualityAdapter?.listener = PlayerOptionListener(this)

        // Subtitle controls are hidden only when app data exists and disables the link; with no
        // app data they stay visible.
        if (appData != null && !appData!!.options.showSubtitleLink) {
            findViewById<LinearLayout>(R.id.subtitle_lyt).visibility = View.GONE
            findViewById<LinearLayout>(R.id.subtitle_btn_lyt).visibility = View.GONE
        }

        // Playback always starts with the first link, whatever its quality.
        playStreamLink(DEFAULT_INDEX)
    }

    override fun onDestroy() {
        super.onDestroy()
        // release the player: audio track, volume receiver, locks, audio focus,
        // internal playback thread, listeners and surface
        player?.release()
    }

    /**
     * This and showExtraOptions swap the two controller layouts, so after either call exactly one
     * of them is visible.
     */
    fun showBaseController() {
        findViewById<ConstraintLayout>(R.id.extra_options_lyt).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.base_controller_lyt).visibility = View.VISIBLE
    }

    fun showExtraOptions() {
        findViewById<ConstraintLayout>(R.id.base_controller_lyt).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.extra_options_lyt).visibility = View.VISIBLE
    }

    override fun onPause() {
        super.onPause()
        player?.setPlayWhenReady(false)
    }

    override fun onResume() {
        super.onResume()
        // The keep-screen-on flag is added on each resume; no code here clears it.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        player?.setPlayWhenReady(true)
    }

    override fun onStop() {
        super.onStop()
        player?.setPlayWhenReady(false)
    }

    /**
     * Always returns true, so every touch counts as consumed; the event still reaches the scale
     * detector, which tracks pinches across the whole gesture.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        super.onTouchEvent(event)
        event?.let { gestureDetector?.onTouchEvent(it) }
        return true
    }
}
