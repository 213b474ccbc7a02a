/*
 * Lists the episodes of one season as rows with play, download and copy buttons, and opens a
 * bottom sheet of links for the chosen action. onBindViewHolder gives each button its own small
 * listener that holds the adapter and that row's episode. The play and copy listeners call
 * showActionSheet with their ItemAction. That method builds a LinkAdapter for the episode and
 * shows it in a fully expanded BottomSheetDialog, which it keeps in bottomSheetDialog.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import ir.zendetro.studio.cinema.model.ApplicationData;
import ir.zendetro.studio.cinema.model.Episode;
import ir.zendetro.studio.cinema.model.Season;
import ir.zendetro.studio.cinema.widget.CustomTextView;
import ir.iranimovie.android.R;
import app.callback.EpisodeClickListener;
import app.core.ItemAction;

public final class EpisodeAdapter extends RecyclerView.Adapter {
   public final Context context;
   public final ApplicationData appData;
   public final Season season;
   public final EpisodeClickListener callback;
   /**
    * Holds only the most recently opened sheet, since each showActionSheet call overwrites it with
    * a new dialog.
    */
   public BottomSheetDialog bottomSheetDialog;

   public EpisodeAdapter(Context context, ApplicationData appData, Season season, EpisodeClickListener callback) {
      super();
      this.context = context;
      this.appData = appData;
      this.season = season;
      this.callback = callback;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      // The cast holds because onCreateViewHolder builds only EpisodeViewHolder, whatever the view
      // type.
      EpisodeAdapter.EpisodeViewHolder holder = (EpisodeAdapter.EpisodeViewHolder)viewHolder;
      // The position indexes the season's episode list directly, so it must stay below
      // getItemCount, which is that list's size.
      Episode episode = this.season.getEpisode().get(position);
      holder.title.setText(episode.getName());
      // New listeners are made on each bind, so a recycled row acts on the episode it now shows
      // and not the one it held before.
      holder.playButton.setOnClickListener(new EpisodePlayClickListener(this, episode));
      holder.downloadButton.setOnClickListener(new EpisodeDownloadClickListener(this, episode));
      holder.copyButton.setOnClickListener(new EpisodeCopyClickListener(this, episode));
      holder.itemView.setOnClickListener(new EpisodeRowClickListener(this, episode));
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(this.context).inflate(R.layout.episode_item_layout, parent, false);
      return new EpisodeAdapter.EpisodeViewHolder(view);
   }

   @Override
   public int getItemCount() {
      // One row per episode in the list; episode_count may name episodes the list does not hold yet.
      return this.season.getEpisode().size();
   }

   public final void showActionSheet(Episode episode, ItemAction action) {
      // Inflated with no parent, since the view becomes the dialog's content rather than being
      // attached to a ViewGroup here.
      View view = LayoutInflater.from(this.context).inflate(R.layout.sheet_movie_action, null);
      LinkAdapter linkAdapter = new LinkAdapter(this.context, this.appData, episode, action);
      ((RecyclerView)view.findViewById(R.id.action_rv)).setAdapter(linkAdapter);
      this.bottomSheetDialog = new BottomSheetDialog(context);
      BottomSheetDialog dialog = this.bottomSheetDialog;
      if(dialog != null) {
         dialog.setContentView(view);
      }

      dialog = this.bottomSheetDialog;
      if(dialog != null) {
         dialog.show();
      }

      dialog = this.bottomSheetDialog;
      if(dialog != null) {
         // Set only after show, and the listener is given this adapter.
         dialog.setOnDismissListener(new PlayerDismissListener(this));
      }

      dialog = this.bottomSheetDialog;
      BottomSheetBehavior<FrameLayout> expandedBehavior = null;
      BottomSheetBehavior<FrameLayout> behavior;
      if(dialog != null) {
         behavior = dialog.getBehavior();
      } else {
         behavior = null;
      }

      if(behavior != null) {
         // With collapsing skipped and the state set to expanded below, the sheet opens at full
         // height. When dragged down it goes straight to hidden instead of stopping at a collapsed
         // peek.
         behavior.setSkipCollapsed(true);
      }

      dialog = this.bottomSheetDialog;
      if(dialog != null) {
         expandedBehavior = dialog.getBehavior();
      }

      if(expandedBehavior != null) {
         expandedBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
      }

   }

   public final class EpisodeViewHolder extends RecyclerView.ViewHolder {
      public final CustomTextView title;
      public final ImageButton copyButton;
      public final ImageButton downloadButton;
      public final ImageButton playButton;

      public EpisodeViewHolder(View itemView) {
         super(itemView);
         View view = itemView.findViewById(R.id.movie_persian_title);
         this.title = (CustomTextView)view;
         view = itemView.findViewById(R.id.play_btn);
         this.playButton = (ImageButton)view;
         view = itemView.findViewById(R.id.download_btn);
         this.downloadButton = (ImageButton)view;
         view = itemView.findViewById(R.id.copy_btn);
         this.copyButton = (ImageButton)view;
      }
   }
}
