/*
 * Drives the home screen list, where each item is a HomeSetting section or an Ad, with shimmer
 * placeholders shown while the list is empty. getItemViewType maps each position to a type, and
 * onCreateViewHolder inflates the matching layout; the placeholder layout depends on the options'
 * orientation. onBindViewHolder then fills the row. Each section gets its own nested
 * PostListAdapter that shares actionListener. Taps on a section's button or an ad go to
 * SettingClickListener and AdClickListener, which receive this adapter.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import app.callback.PostClickListener
import app.util.loadImage
import com.adivery.sdk.AdiveryBannerAdView
import com.facebook.shimmer.ShimmerFrameLayout
import ir.zendetro.studio.cinema.model.Ad
import ir.zendetro.studio.cinema.model.AppOptions
import ir.zendetro.studio.cinema.model.HomeSetting
import ir.zendetro.studio.cinema.widget.CustomButton
import ir.zendetro.studio.cinema.widget.CustomTextView
import ir.iranimovie.android.R

/**
 * Adapter for the home screen: section rows, ads, banner ads and loading placeholders.
 */
class HomeAdapter(
    private val context: Context,
    private val options:AppOptions?,
    val items: MutableList<Any>,
    var actionListener: PostClickListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type ids. createViewHolder compares against the literal 0, so CLIP_TYPE must stay 0.
     */
    private val CLIP_TYPE = 0
    private val LOADING_TYPE = 1
    private val AD_VIEW_TYPE = 2
    private val YEKTANET_AD_VIEW_TYPE = 3

    @JvmField
    var settingListener: OnSettingClickListener? = null

    @JvmField
    var adListener: OnAdClickListener? = null

    /**
     * Set this before banner rows bind, since each bind passes its current value to loadAd.
     */
    var adId : String = ""



    inner class HomeSectionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var sectionTitle: CustomTextView = itemView.findViewById(R.id.section_title)
        var moviesList: RecyclerView = itemView.findViewById(R.id.movies_rv)
        var allButton: CustomButton = itemView.findViewById(R.id.all_btn)
    }

    inner class ShimmerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var shimmerLayout: ShimmerFrameLayout = itemView.findViewById(R.id.shimmer_lyt)
    }

    inner class AdViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var adImage: ImageView = itemView.findViewById(R.id.ads_iv)
        var clickableLayout: RelativeLayout = itemView.findViewById(R.id.clickable_lyt)
    }

    inner class BannerAdViewHolder(view: View): RecyclerView.ViewHolder(view){
        var bannerAd: AdiveryBannerAdView = itemView.findViewById(R.id.banner_ad)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HomeSectionViewHolder -> {
                val setting = items[position] as HomeSetting
                holder.sectionTitle.text = setting.name
                // A missing post list is replaced inside the HomeSetting itself, so the nested
                // adapter and later binds share that same list.
                if (setting.posts==null)
                    setting.posts= mutableListOf()
                // A new nested adapter is built on every bind, so a recycled row never keeps
                // another section's posts.
                val moviesAdapter = PostListAdapter(context,options,setting.posts!!)
                moviesAdapter.callback = actionListener


                holder.moviesList.adapter = moviesAdapter

                holder.allButton.setOnClickListener(SettingClickListener(this,setting,position))
            }
            is AdViewHolder -> {
                val ad = items[position] as Ad
                holder.adImage.loadImage(context, ad.image.url)
                holder.clickableLayout.setOnClickListener(AdClickListener(this,ad,position))

            }
            is BannerAdViewHolder -> {
                // The ad is requested again each time the row is bound, including when it scrolls
                // back into view.
                holder.bannerAd.loadAd(adId)
            }
            is ShimmerViewHolder -> {
                holder.shimmerLayout.startShimmer()
            }
        }


    }

    override fun getItemCount(): Int {
        // With no items the list shows four placeholder rows. getItemViewType returns LOADING_TYPE
        // for each of them, so items is never indexed while empty.
        return if (items.isEmpty()) 4 else items.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (items.isEmpty()) {
            LOADING_TYPE
        } else if (items[position] is Ad) {
            // Only an adsType of "simple" gets the image ad row; any other value becomes a banner
            // ad row.
            if ((items[position] as Ad).adsType == "simple") AD_VIEW_TYPE else YEKTANET_AD_VIEW_TYPE
        } else {
            CLIP_TYPE
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType){
            AD_VIEW_TYPE -> {
                AdViewHolder(
                    LayoutInflater.from(context).inflate(R.layout.ads_item_layout,parent,false)
                )
            }
            YEKTANET_AD_VIEW_TYPE -> {
                BannerAdViewHolder(
                    LayoutInflater.from(context).inflate(R.layout.yektanet_ads_item_layout,parent,false)
                )
            }
            else -> {
                // Without options, orientation 0 is used, which picks the horizontal placeholder
                // layout.
                if (options!=null)
                    createViewHolder(viewType, options.moviesOrientation, parent)
                else
                    createViewHolder(viewType,0, parent)
            }
        }
    }

    /**
     * Both orientations inflate the same section row layout; only the placeholder layout differs.
     * viewType 0 gives a section row, and any other value that reaches here, in practice
     * LOADING_TYPE, gives a shimmer row.
     */
    fun createViewHolder(viewType: Int, orientationType: Int, parent: ViewGroup): RecyclerView.ViewHolder {
        return if (orientationType == 0) {
            if (viewType == 0)
                HomeSectionViewHolder(
                    LayoutInflater.from(context).inflate(R.layout.home_list_item_row_lyt, parent, false)
                )
            else ShimmerViewHolder(
                LayoutInflater.from(context).inflate(R.layout.home_setting_progress_lyt_horizontal, parent, false)

            )
        }
        else {
            if (viewType == 0)
                HomeSectionViewHolder(
                    LayoutInflater.from(context).inflate(R.layout.home_list_item_row_lyt, parent, false)
                )
            else ShimmerViewHolder(
                LayoutInflater.from(context).inflate(R.layout.home_setting_progress_lyt_vertical, parent, false)
            )
        }
    }

    /**
     * Receives the tapped section and its adapter position.
     */
    interface OnSettingClickListener {
        fun onSettingClick(setting: HomeSetting, position: Int)
    }

    interface OnAdClickListener {
        fun onAdClick(ad: Ad, position: Int)
    }
}
