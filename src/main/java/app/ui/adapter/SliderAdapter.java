/*
 * Binds the items of a slider to image cards in a recycler. Each card loads its image and sends
 * taps on the card to a primary listener and taps on the play button to a secondary one. Both
 * listeners are built from this adapter, the item list and the position. The play area appears
 * only when the item has stream links, and the title area only when the item has a non-empty name.
 * The item list is read again from the slider on every count and bind, so both follow its current
 * contents.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.util.UiUtils;
import ir.zendetro.studio.cinema.model.Slider;
import ir.zendetro.studio.cinema.model.SliderItem;
import ir.zendetro.studio.cinema.widget.CustomTextView;
import ir.iranimovie.android.R;

import java.util.List;

public final class SliderAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final Slider slider;
    public SliderClickListener listener;

    public interface SliderClickListener {
        void onItemClick(SliderItem item , int position);
        void onVideoClick(SliderItem item , int position);
    }

    public SliderAdapter(Context context , Slider slider) {
        this.context = context;
        this.slider = slider;
    }

    @Override
    public int getItemCount() {
        return slider.getSliders().size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent , int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.slider_item_layout , parent , false);
        return new SliderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder , int position) {
        List<SliderItem> items = slider.getSliders();

        UiUtils.loadImage(((SliderViewHolder)holder).image , context , items.get(position).getImage().getUrl() , 0 , 4);
        ((SliderViewHolder)holder).root.setOnClickListener(new SliderPrimaryClickListener(this , items , position));

        // Three cases leave the play area hidden: no video, a video with no stream link list, and
        // an empty list. For example, a video with two stream links shows the play area.
        if(items.get(position).getVideo() != null && items.get(position).getVideo().getOnlineStreamLinks() != null) {
            if(items.get(position).getVideo().getOnlineStreamLinks().isEmpty()) {
                ((SliderViewHolder)holder).playLayout.setVisibility(View.GONE);
            }else {
                ((SliderViewHolder)holder).playLayout.setVisibility(View.VISIBLE);
            }
        }else {
            ((SliderViewHolder)holder).playLayout.setVisibility(View.GONE);
        }

        ((SliderViewHolder)holder).playButton.setOnClickListener(new SliderSecondaryClickListener(this , items , position));

        // The name must be non-null. An empty name has length 0, so the title area is set to GONE.
        boolean hasName = items.get(position).getName().length() > 0;
        if(hasName) {
            ((SliderViewHolder)holder).titleLayout.setVisibility(View.VISIBLE);
            ((SliderViewHolder)holder).titleText.setText(items.get(position).getName());
        }else {
            ((SliderViewHolder)holder).titleLayout.setVisibility(View.GONE);
        }

    }

    public final class SliderViewHolder extends RecyclerView.ViewHolder {
        public final RelativeLayout root;
        public final LinearLayout playLayout;
        public final LinearLayout titleLayout;
        public final ImageButton playButton;
        public final CustomTextView titleText;
        public final ImageView image;
        public SliderViewHolder(View itemView) {
            super(itemView);
            View sliderImageView = itemView.findViewById(R.id.slider_image_view);
            image = (ImageView)sliderImageView;
            View parentLyt = itemView.findViewById(R.id.parent_lyt);
            root = (RelativeLayout)parentLyt;
            View btnPlay = itemView.findViewById(R.id.btn_play);
            playButton = (ImageButton)btnPlay;
            View playLyt = itemView.findViewById(R.id.play_lyt);
            playLayout = (LinearLayout)playLyt;
            View titleLyt = itemView.findViewById(R.id.title_lyt);
            titleLayout = (LinearLayout)titleLyt;
            View titleTv = itemView.findViewById(R.id.title_tv);
            titleText = (CustomTextView)titleTv;
        }
    }

}
