/*
 * Shows a series' seasons, each row holding the season title and a nested list of that season's
 * episodes. Every bind builds a fresh episode adapter from the shared context, the app data, the
 * season and the current episode click listener. Clicks on the row header go to an
 * ExpandToggleListener, which is given this adapter and the row's holder.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.callback.EpisodeClickListener;
import ir.zendetro.studio.cinema.model.ApplicationData;
import ir.zendetro.studio.cinema.model.Season;
import ir.zendetro.studio.cinema.widget.CustomTextView;
import ir.iranimovie.android.R;

import java.util.List;

public final class SeasonAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final ApplicationData appData;
    /**
     * Copied into each episode adapter at bind time, so assigning it after rows are bound reaches
     * those rows only when they are bound again.
     */
    public EpisodeClickListener listener;
    public final List<Season> seasons;

    public SeasonAdapter(Context context , ApplicationData appData , List<Season> seasons) {
        this.context = context;
        this.appData = appData;
        this.seasons = seasons;
    }

    @Override
    public int getItemCount() {
        return seasons.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent , int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.series_season_item_layout , parent , false);
        return new SeasonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder , int position) {
        Season season = seasons.get(position);

        ((SeasonViewHolder)holder).title.setText(season.getName());
        // A new adapter on every bind, so a reused row never keeps the previous season's episodes.
        EpisodeAdapter episodeAdapter = new EpisodeAdapter(context , appData , season , listener);
        ((SeasonViewHolder)holder).episodesList.setAdapter(episodeAdapter);

        ((SeasonViewHolder)holder).parentLayout.setOnClickListener(new ExpandToggleListener(this, (SeasonViewHolder)holder));
    }

    public final class SeasonViewHolder extends RecyclerView.ViewHolder {
        public final RelativeLayout parentLayout;
        public final LinearLayout expandableLayout;
        public final CustomTextView title;
        public final ImageView toggleIcon;
        public final RecyclerView episodesList;

        public SeasonViewHolder(View itemView) {
            super(itemView);
            View seasonTitleTv = itemView.findViewById(R.id.season_title_tv);
            title = (CustomTextView)seasonTitleTv;
            View parentLyt = itemView.findViewById(R.id.parent_lyt);
            parentLayout = (RelativeLayout)parentLyt;
            View expandableLyt = itemView.findViewById(R.id.expandable_lyt);
            expandableLayout = (LinearLayout)expandableLyt;
            View itemToggleIc = itemView.findViewById(R.id.item_toggle_ic);
            toggleIcon = (ImageView)itemToggleIc;
            View episodesRv = itemView.findViewById(R.id.episodes_rv);
            episodesList = (RecyclerView)episodesRv;
        }
    }
}
