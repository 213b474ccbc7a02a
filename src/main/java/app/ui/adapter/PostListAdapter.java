/*
 * Shows posts as image cards from a list the adapter holds itself. It shows eight shimmer
 * placeholders while the list is empty and a progress row, of type 2, for any entry that is not a
 * Post. getItemViewType and getItemCount both branch on emptiness, so placeholder positions never
 * read the list. onCreateViewHolder takes the orientation from appOptions and lets
 * createViewHolder choose a horizontal or vertical layout. onBindViewHolder fills post cards and
 * attaches a click listener, starts the shimmer on placeholders, and leaves progress rows
 * untouched.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import ir.zendetro.studio.cinema.model.AppOptions;
import ir.zendetro.studio.cinema.model.Post;
import ir.zendetro.studio.cinema.widget.CustomTextView;
import ir.iranimovie.android.R;

import java.util.List;

import app.callback.PostClickListener;
import app.ui.click.holder.EmptyViewHolder;
import app.util.UiUtils;

public final class PostListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   public final Context context;
   public final AppOptions appOptions;
   /**
    * Stored as given and read on every call, so changes to it show only after the adapter is
    * notified of them.
    */
   public final List<Object> items;
   public PostClickListener callback;

   public PostListAdapter(Context context, AppOptions appOptions, List<Object> items) {
      super();
      this.context = context;
      this.appOptions = appOptions;
      this.items = items;
   }

   // 10: placeholder while the list is empty, 20: post, 2: progress item
   @Override
   public int getItemViewType(int position) {
      if(this.items.isEmpty()) {
         return 10;
      } else {
         // For a non-empty list, a Post gives 20 and any other entry, null included, gives 2, the
         // progress row type here.
         return this.items.get(position) instanceof Post?20:2;
      }
   }

   @Override
   public int getItemCount() {
      int count;
      if(this.items.isEmpty()) {
         // An empty list still yields eight rows, each typed 10, so shimmer cards stand in for
         // posts while loading.
         count = 8;
      } else {
         count = this.items.size();
      }

      return count;
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      int orientation;
      if(appOptions != null) {
         orientation = appOptions.getMoviesOrientation();
      } else {
         // Without options, orientation falls back to 0, the horizontal layouts.
         orientation = 0;
      }

      return this.createViewHolder(viewType, orientation, parent);
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // Only post cards and shimmer rows are bound; EmptyViewHolder progress rows need no data.
      if(holder instanceof PostListAdapter.PostViewHolder) {
         Object item = this.items.get(position);
         if(item instanceof Post) {
            PostListAdapter.PostViewHolder postHolder = (PostListAdapter.PostViewHolder)holder;
            ImageView image = postHolder.image;
            Post post = (Post)item;
            UiUtils.loadImage(image, context, post.getImage(), 0, 4);
            postHolder.title.setText(post.getPostTitle());
            postHolder.latinTitle.setText(post.getEnTitle());
            // A new listener per bind keeps the click tied to the post now shown, even after the
            // holder is recycled.
            postHolder.parentLayout.setOnClickListener(new PostListClickListener(this, item));
         }
      } else if(holder instanceof PostListAdapter.ShimmerViewHolder) {
         ((PostListAdapter.ShimmerViewHolder)holder).shimmer.startShimmer();
      }

   }

   // orientation 0 uses the horizontal layouts
   public final RecyclerView.ViewHolder createViewHolder(int viewType, int orientation, ViewGroup parent) {
      RecyclerView.ViewHolder holder;
      if(orientation == 0) {
         // Within each orientation, type 2 gives the progress row, 20 a post card, and any other
         // type a shimmer card. For example, orientation 0 with type 10 inflates
         // movie_item_shimmer_lyt_horizontal.
         if(viewType != 2) {
            if(viewType != 20) {
               View view = LayoutInflater.from(this.context).inflate(R.layout.movie_item_shimmer_lyt_horizontal, parent, false);
               holder = new PostListAdapter.ShimmerViewHolder(view);
            } else {
               View view = LayoutInflater.from(this.context).inflate(R.layout.movie_item_layout_horizontal, parent, false);
               holder = new PostListAdapter.PostViewHolder(view);
            }
         } else {
            View view = LayoutInflater.from(this.context).inflate(R.layout.list_progress_item_lyt, parent, false);
            holder = new EmptyViewHolder(view);
         }
      } else if(viewType != 2) {
         if(viewType != 20) {
            View view = LayoutInflater.from(this.context).inflate(R.layout.movie_item_shimmer_lyt_vertical, parent, false);
            holder = new PostListAdapter.ShimmerViewHolder(view);
         } else {
            View view = LayoutInflater.from(this.context).inflate(R.layout.movie_item_layout_vertical, parent, false);
            holder = new PostListAdapter.PostViewHolder(view);
         }
      } else {
         View view = LayoutInflater.from(this.context).inflate(R.layout.list_progress_item_lyt, parent, false);
         holder = new EmptyViewHolder(view);
      }

      return holder;
   }

   public final class PostViewHolder extends RecyclerView.ViewHolder {
      public final ImageView image;
      public final CustomTextView title;
      public final CustomTextView latinTitle;
      public final ConstraintLayout parentLayout;

      public PostViewHolder(View itemView) {
         super(itemView);
         View view = itemView.findViewById(R.id.movie_img);
         this.image = (ImageView)view;
         view = itemView.findViewById(R.id.movie_persian_title);
         this.title = (CustomTextView)view;
         view = itemView.findViewById(R.id.movie_latin_title);
         this.latinTitle = (CustomTextView)view;
         view = itemView.findViewById(R.id.parent_lyt);
         // parent_lyt must be a ConstraintLayout in both the horizontal and the vertical post
         // layout, or this cast throws.
         this.parentLayout = (ConstraintLayout)view;
      }
   }

   public final class ShimmerViewHolder extends RecyclerView.ViewHolder {
      public final ShimmerFrameLayout shimmer;

      public ShimmerViewHolder(View itemView) {
         super(itemView);
         View view = itemView.findViewById(R.id.shimmer_lyt);
         // Kept so onBindViewHolder can call startShimmer each time the placeholder is bound.
         this.shimmer = (ShimmerFrameLayout)view;
      }
   }
}
