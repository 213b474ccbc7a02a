/*
 * Shows posts as image cards, with eight shimmer placeholders while the list is empty and a
 * progress row for any entry that is not a Post. getItemViewType and getItemCount both branch on
 * emptiness, so placeholder positions never index into the list. onCreateViewHolder reads the
 * orientation from appOptions, and createViewHolder picks a horizontal or vertical layout for the
 * view type. onBindViewHolder fills post cards and gives each a click listener, starts the shimmer
 * on placeholders, and leaves progress rows as inflated.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import ir.zendetro.studio.cinema.model.AppOptions;
import ir.zendetro.studio.cinema.model.Post;
import ir.zendetro.studio.cinema.widget.CustomTextView;
import ir.iranimovie.android.R;

import java.util.List;

import app.cinema.view.nav.LoadingListAdapter;
import app.callback.PostClickListener;
import app.ui.click.holder.EmptyViewHolder;
import app.util.UiUtils;

public final class MovieListAdapter extends LoadingListAdapter {
   public final Context context;
   public final AppOptions appOptions;
   /**
    * The same list object is passed to the superclass constructor, so both work on one list.
    */
   public final List<Object> movies;
   public PostClickListener callback;

   public MovieListAdapter(Context context, AppOptions appOptions, List<Object> movies) {
      super(movies);
      this.context = context;
      this.appOptions = appOptions;
      this.movies = movies;
   }

   // 10: placeholder while the list is empty, 20: post, 0: progress item
   @Override
   public int getItemViewType(int position) {
      if(this.movies.isEmpty()) {
         return 10;
      } else {
         // A non-empty list maps by content. A Post gives 20, and any other entry, null included,
         // gives 0 for the progress row.
         return this.movies.get(position) instanceof Post?20:0;
      }
   }

   @Override
   public int getItemCount() {
      int count;
      if(this.movies.size() > 0) {
         count = this.movies.size();
      } else {
         // With an empty list eight rows are reported, and getItemViewType types each of them 10,
         // so shimmer cards show in place of posts.
         count = 8;
      }

      return count;
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      int orientation;
      if(appOptions != null) {
         orientation = appOptions.getMoviesOrientation();
      } else {
         // Without options, orientation falls back to 0.
         orientation = 0;
      }

      return this.createViewHolder(viewType, orientation, parent);
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // Only post cards and shimmer placeholders are bound; EmptyViewHolder progress rows get no
      // data.
      if(holder instanceof MovieListAdapter.MovieViewHolder) {
         Object item = this.movies.get(position);
         if(item instanceof Post) {
            MovieListAdapter.MovieViewHolder movieHolder = (MovieListAdapter.MovieViewHolder)holder;
            ImageView image = movieHolder.image;
            Post post = (Post)item;
            UiUtils.loadImage(image, context, post.getImage(), 0, 4);
            movieHolder.title.setText(post.getPostTitle());
            movieHolder.latinTitle.setText(post.getEnTitle());
            // A fresh listener on each bind ties the click to the item now at this position, so a
            // recycled card does not report its old post.
            movieHolder.parentLayout.setOnClickListener(new MovieClickListener(this, item));
         }
      } else if(holder instanceof MovieListAdapter.ShimmerViewHolder) {
         ((MovieListAdapter.ShimmerViewHolder)holder).shimmer.startShimmer();
      }

   }

   // orientation 0 uses the horizontal layouts
   public final RecyclerView.ViewHolder createViewHolder(int viewType, int orientation, ViewGroup parent) {
      RecyclerView.ViewHolder holder;
      // Within each orientation, type 0 gives the progress row, 20 a post card, and anything else,
      // such as 10, a shimmer card. For example, orientation 1 with type 10 passes both checks and
      // inflates grid_movie_item_shimmer_lyt_vertical.
      if(orientation == 0) {
         if(viewType != 0) {
            if(viewType != 20) {
               View view = LayoutInflater.from(this.context).inflate(R.layout.grid_movie_item_shimmer_lyt_horizontal, parent, false);
               holder = new MovieListAdapter.ShimmerViewHolder(view);
            } else {
               View view = LayoutInflater.from(this.context).inflate(R.layout.grid_movie_item_layout_horizontal, parent, false);
               holder = new MovieListAdapter.MovieViewHolder(view);
            }
         } else {
            View view = LayoutInflater.from(this.context).inflate(R.layout.list_progress_item_lyt, parent, false);
            holder = new EmptyViewHolder(view);
         }
      } else if(viewType != 0) {
         if(viewType != 20) {
            View view = LayoutInflater.from(this.context).inflate(R.layout.grid_movie_item_shimmer_lyt_vertical, parent, false);
            holder = new MovieListAdapter.ShimmerViewHolder(view);
         } else {
            View view = LayoutInflater.from(this.context).inflate(R.layout.grid_movie_item_layout_vertical, parent, false);
            holder = new MovieListAdapter.MovieViewHolder(view);
         }
      } else {
         View view = LayoutInflater.from(this.context).inflate(R.layout.list_progress_item_lyt, parent, false);
         holder = new EmptyViewHolder(view);
      }

      return holder;
   }

   public final class MovieViewHolder extends RecyclerView.ViewHolder {
      public final ImageView image;
      public final CustomTextView title;
      public final CustomTextView latinTitle;
      public final LinearLayout parentLayout;

      public MovieViewHolder(View itemView) {
         super(itemView);
         // Each id must resolve to a view of the cast type, or the cast throws when the holder is
         // built.
         View view = itemView.findViewById(R.id.movie_img);
         this.image = (ImageView)view;
         view = itemView.findViewById(R.id.movie_persian_title);
         this.title = (CustomTextView)view;
         view = itemView.findViewById(R.id.movie_latin_title);
         this.latinTitle = (CustomTextView)view;
         view = itemView.findViewById(R.id.parent_lyt);
         this.parentLayout = (LinearLayout)view;
      }
   }

   public final class ShimmerViewHolder extends RecyclerView.ViewHolder {
      public final ShimmerFrameLayout shimmer;

      public ShimmerViewHolder(View itemView) {
         super(itemView);
         View view = itemView.findViewById(R.id.shimmer_lyt);
         // The shimmer view is kept so onBindViewHolder can start its animation each time the
         // placeholder is bound.
         this.shimmer = (ShimmerFrameLayout)view;
      }
   }
}
