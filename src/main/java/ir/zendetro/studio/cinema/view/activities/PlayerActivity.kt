package ir.zendetro.studio.cinema.view.activities

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.ui.SubtitleView

import g.a.a.a.a.a
import h.e.a.b.k2.j_2
import h.e.a.b.m2.p_2
import h.e.a.b.q
import h.e.a.b.s0
import h.e.a.b.t1
import h.e.a.b.y0
import h.e.a.b.y1.x

import ir.zendetro.studio.cinema.model.ApplicationData
import ir.zendetro.studio.cinema.model.Film
import ir.zendetro.studio.cinema.model.StreamLink
import ir.zendetro.studio.cinema.model.SubtitleLang
import ir.zendetro.studio.cinema.model.Taxonomy
import ir.iranimovie.android.R

import app.ui.adapter.PlayerOptionAdapter
import app.cinema.view.nav.LocaleActivity
import app.cinema.client.core.gesture.PlayerScaleGestureListener
import app.cinema.listeners.PlayerStopClickListener
import app.cinema.listeners.SeekBackClickListener
import app.cinema.listeners.PlayerButtonClickListener
import app.cinema.listeners.SubtitleCuesListener
import app.cinema.listeners.PlaybackStateListener
import app.cinema.listeners.SeekForwardClickListener
import app.cinema.listeners.PlayerSubtitleOptionListener
import app.cinema.listeners.PlayerOptionListener
import app.cinema.listeners.PlayerClickListener

import java.util.Collections

/**
 * Plays the stream links passed in the intent, starting with the first one; the quality list has
 * one entry per link, and the subtitle list offers only off and on.
 */
class PlayerActivity : LocaleActivity() {
    var player: t1? = null
    var subtitleAdapter: PlayerOptionAdapter? = null
    var qualityAdapter: PlayerOptionAdapter? = null
    var gestureDetector: ScaleGestureDetector? = null
    /**
     * Set in onCreate from the "streamLinks" extra; calling playStreamLink before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var streamLinks: List<StreamLink>
    var appData: ApplicationData? = null


    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * index must be a valid position in streamLinks. Each call builds a single media item from
     * that link, with its subtitle URL attached as a SubRip track.
     */
    fun playStreamLink(index: Int) {
        val videoUrl = streamLinks[index].url
        val subUrl = streamLinks[index].urlSubtitle
        val subUri = Uri.parse(subUrl)
        val type = "application/x-subrip"
        val subtitle = y0.h_2(subUri, type, null, -1)
        val videoUri = Uri.parse(videoUrl)
        val builder = y0.c()
        builder.b = videoUri
        // non-negative size check, then a list sized for one element
        h.e.a.d.a.g(1, "arraySize")
        val subtitles = ArrayList<y0.h_2>(6)
        Collections.addAll(subtitles, subtitle)
        builder.c(subtitles)
        val mediaItem: y0 = builder.a()
        // The playlist gets a one-item list holding only this link's media. After that, e(true) is
        // the same call onResume makes, while onPause and onStop pass false.
        player?.let {
            it.d0()
            val playlist = it.d
            playlist.M(listOf(mediaItem))
        }
        player?.let {
            it.c()
            it.e(true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN
        setContentView(R.layout.activity_player)

        // Unchecked cast to a non-null type, so a missing extra throws here instead of failing
        // later.
        streamLinks = intent.extras?.getSerializable("streamLinks") as List<StreamLink>

        // A missing extra leaves appData null, which keeps the subtitle controls visible (see
        // below).
        appData = intent.extras?.getSerializable("appData") as ApplicationData?

        // init and set gesture detector for player resize operations
        val scaleGestureListener = PlayerScaleGestureListener(findViewById(R.id.player_view))
        // Receives every touch through onTouchEvent.
        gestureDetector = ScaleGestureDetector(this, scaleGestureListener)

        // init exo player
        val builder = t1.b(this)
        j_2.n(!builder.q)
        builder.q = true
        player = t1(builder)
        findViewById<PlayerView>(R.id.player_view).player = player
        // init subtitle view
        val subtitleColor = Color.argb(255, 218, 218, 218)
        val borderColor = Color.argb(255, 43, 43, 43)
        val font = a.a(this, 0)
        val subtitleStyle = h.e.a.b.i2.b(
            subtitleColor,
            Color.TRANSPARENT,
            Color.TRANSPARENT,
            1,
            borderColor,
            font
        )
        // The player's own subtitle view is hidden. The style goes to the separate subtitle_view,
        // which also starts hidden.
        findViewById<PlayerView>(R.id.player_view).subtitleView?.visibility = View.GONE
        findViewById<SubtitleView>(R.id.subtitle_view).setStyle(subtitleStyle)
        findViewById<SubtitleView>(R.id.subtitle_view).visibility = View.GONE
        player?.O(SubtitleCuesListener(this@PlayerActivity))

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
            PlayerStopClickListener(this)
        )
        findViewById<PlayerView>(R.id.player_view).setControllerVisibilityListener(
            PlaybackStateListener(this)
        )

        // Position 0 is "off" and position 1 is "on".
        val subtitleLangs = arrayListOf<Taxonomy>()
        val offLang = SubtitleLang()
        val onLang = SubtitleLang()
        offLang.name = getString(R.string.off)
        onLang.name = getString(R.string.on)
        subtitleLangs.add(offLang)
        subtitleLangs.add(onLang)

        // Built in streamLinks order, so an adapter position is also an index for playStreamLink.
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

        // Hidden only when appData exists and disables the subtitle link.
        if (appData != null && !appData!!.options.showSubtitleLink) {
            findViewById<LinearLayout>(R.id.subtitle_lyt).visibility = View.GONE
            findViewById<LinearLayout>(R.id.subtitle_btn_lyt).visibility = View.GONE
        }

        // An empty streamLinks throws IndexOutOfBoundsException here.
        playStreamLink(DEFAULT_INDEX)
    }

    override fun onDestroy() {
        super.onDestroy()
        // release the player: audio track, volume receiver, locks, audio focus,
        // internal playback thread, listeners and surface
        player?.let { exoPlayer ->
            exoPlayer.d0()
            if (h.e.a.b.m2.f0.a_4 < 21) {
                val audioTrack = exoPlayer.r_2
                if (audioTrack != null) {
                    audioTrack.release()
                    exoPlayer.r_2 = null
                }
            }
            exoPlayer.l.a(false)
            val volumeManager = exoPlayer.n
            val volumeReceiver = volumeManager.e
            if (volumeReceiver != null) {
                // unregisterReceiver throws if the receiver is not registered. The error is logged
                // so the release continues, and the field is cleared either way.
                try {
                    volumeManager.a.unregisterReceiver(volumeReceiver)
                } catch (e: RuntimeException) {
                    p_2.c("StreamVolumeManager", "Error unregistering stream volume receiver", e)
                }
                volumeManager.e = null
            }
            exoPlayer.o.d = false
            exoPlayer.o.a()
            exoPlayer.p.d = false
            exoPlayer.p.a()
            exoPlayer.m.c = null
            exoPlayer.m.a()
            val internalPlayer = exoPlayer.d
            val message = StringBuilder().append("Release ")
                .append(Integer.toHexString(System.identityHashCode(internalPlayer))).append(" [")
                .append("ExoPlayerLib/2.13.3")
                .append("] [").append(h.e.a.b.m2.f0.e).append("] [")
            val registeredModules = synchronized(s0::class.java) { s0.b }
            Log.i("ExoPlayerImpl", message.append(registeredModules).append("]").toString())
            val playerInternal = internalPlayer.g
            // ask the playback thread to release and wait for it up to the timeout
            val released = synchronized(playerInternal) {
                if (!playerInternal.D && playerInternal.h_3.isAlive) {
                    playerInternal.g.d(7)
                    // The wait is bounded by z in total. Each wakeup recomputes the time left
                    // against a fixed deadline: with z = 500 and 200 elapsed, it waits 300 more.
                    // An interrupt does not end the wait early; the flag is restored afterwards.
                    var remaining = playerInternal.z
                    synchronized(playerInternal) {
                        val deadline = playerInternal.u.c() + remaining
                        var interrupted = false
                        while (!playerInternal.D && remaining > 0L) {
                            try {
                                (playerInternal as java.lang.Object).wait(remaining)
                            } catch (e: InterruptedException) {
                                interrupted = true
                            }
                            remaining = deadline - playerInternal.u.c()
                        }
                        if (interrupted) {
                            Thread.currentThread().interrupt()
                        }
                    }
                    playerInternal.D
                } else {
                    true
                }
            }
            // Reached only when the timeout ran out before D was set.
            if (!released) {
                val listeners = internalPlayer.h_3
                listeners.b(11, q.a)
                listeners.a()
            }
            internalPlayer.h_3.c()
            internalPlayer.e.a.removeCallbacksAndMessages(null)
            val analyticsCollector = internalPlayer.m
            if (analyticsCollector != null) {
                internalPlayer.o.b(analyticsCollector)
            }
            val idleInfo = internalPlayer.x.g(1)
            internalPlayer.x = idleInfo
            val playbackInfo = idleInfo.a(idleInfo.b)
            internalPlayer.x = playbackInfo
            playbackInfo.p = playbackInfo.r_2
            internalPlayer.x.q = 0L
            val collector = exoPlayer.k
            val eventTime = collector.W()
            collector.e.put(1036, eventTime)
            collector.f.b.a.obtainMessage(1, 1036, 0, x(eventTime)).sendToTarget()
            exoPlayer.U()
            // The surface is released only when t is set, but the reference is dropped in every
            // case.
            val surface = exoPlayer.s
            if (surface != null) {
                if (exoPlayer.t) {
                    surface.release()
                }
                exoPlayer.s = null
            }
            if (exoPlayer.I) {
                throw NullPointerException()
            }
            exoPlayer.D = Collections.emptyList()
        }
    }

    /**
     * base_controller_lyt and extra_options_lyt are shown one at a time; this and showExtraOptions
     * swap them.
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
        player?.e(false)
    }

    override fun onResume() {
        super.onResume()
        // Keeps the screen on while the activity is in front.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        player?.e(true)
    }

    override fun onStop() {
        super.onStop()
        player?.e(false)
    }

    /**
     * Every touch goes to the scale detector, and the event is always reported as consumed.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        super.onTouchEvent(event)
        event?.let { gestureDetector?.onTouchEvent(it) }
        return true
    }
}
