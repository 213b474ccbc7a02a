/*
 * Lists an episode's links, one row per link, each titled by its quality. The fixed action decides
 * which row buttons appear: play only, download only, or, for any other action, the download
 * buttons relabelled as copy-link buttons. Clicks go to PlayLinksClickListener,
 * VideoLinkClickListener and SubtitleLinkClickListener, which receive this adapter. copyLink puts
 * a link on the clipboard.
 */
package app.ui.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.core.ItemAction
import ir.zendetro.studio.cinema.model.ApplicationData
import ir.zendetro.studio.cinema.model.Episode
import ir.zendetro.studio.cinema.widget.CustomTextView
import ir.iranimovie.android.R

class LinkAdapter(
    @JvmField val context: Context,
    @JvmField val appData: ApplicationData,
    @JvmField val episode: Episode,
    @JvmField val action: ItemAction
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    inner class LinkViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: CustomTextView = itemView.findViewById(R.id.link_title)
        val onlinePlayButton: CustomTextView = itemView.findViewById(R.id.online_play_btn)
        val downloadVideoButton: CustomTextView = itemView.findViewById(R.id.download_video_btn)
        val downloadSubtitleButton: CustomTextView = itemView.findViewById(R.id.download_subtitle_btn)

    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as LinkViewHolder
        val movieLink = episode.links[position]
        // action is a val, so every row of one adapter gets the same button set.
        when (action) {
            ItemAction.PLAY -> {
                holder.downloadVideoButton.visibility = View.GONE
                holder.downloadSubtitleButton.visibility = View.GONE
            }
            ItemAction.DOWNLOAD -> {
                holder.onlinePlayButton.visibility = View.GONE
            }
            else -> {
                // Other actions hide play and keep both download buttons, renamed to copy the
                // video or subtitle link.
                holder.onlinePlayButton.visibility = View.GONE
                holder.downloadVideoButton.text = context.resources.getString(R.string.copy_video_link)
                holder.downloadSubtitleButton.text = context.resources.getString(R.string.copy_subtitle_link)
            }
        }

        holder.titleView.text = movieLink.quality
        // Listeners are attached to every button, including hidden ones, so visibility alone
        // controls what the user can tap.
        holder.onlinePlayButton.setOnClickListener(PlayLinksClickListener(this))
        holder.downloadVideoButton.setOnClickListener(VideoLinkClickListener(this,movieLink))
        holder.downloadSubtitleButton.setOnClickListener(SubtitleLinkClickListener(this,movieLink))
        // This runs after the action switch, so turning off showDownloadLink hides both download
        // buttons for every action. A DOWNLOAD row or a copy row is then left with no buttons.
        if (!appData.options.showDownloadLink) {
            holder.downloadVideoButton.visibility = View.GONE
            holder.downloadSubtitleButton.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LinkViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.movie_action_item_layout, parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return episode.links.size
    }

    fun copyLink(link: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The link is stored as plain text labelled "link", and the toast confirms the copy.
        val clip = ClipData.newPlainText("link", link)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(context, context.resources.getString(R.string.copied), Toast.LENGTH_SHORT).show()
    }


}
