/*
 * Shows categories in a RecyclerView, or six shimmering placeholder rows while the list is empty.
 * The row type depends only on whether the list is empty, so onCreateViewHolder inflates either
 * the category layout or the shimmer layout. onBindViewHolder fills the name and image and hands
 * taps to a CategoryClickHandler, which forwards them to listener. The list is read on every call,
 * so rows switch from placeholders to data only after the adapter is notified of the change.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;

import app.util.UiUtils;
import ir.zendetro.studio.cinema.model.Category;
import ir.zendetro.studio.cinema.widget.CustomTextView;
import ir.iranimovie.android.R;

import java.util.List;

public final class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;

    public final List<Category> categories;

    /**
     * Receives row taps through CategoryClickHandler; may stay null, in which case taps are
     * dropped.
     */
    public CategoryClickListener listener;

    public interface CategoryClickListener {
        void onCategoryClick(Category category, int position);
    }

    public CategoryAdapter(Context context, List<Category> categories) {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public int getItemCount() {
        // An empty list gives 6 placeholder rows; e.g. 4 categories give 4 rows, none give 6.
        return categories.size() > 0 ? categories.size() : 6;
    }

    @Override
    public int getItemViewType(int position) {
        // All rows share one type at any moment: 20 for categories, 10 for placeholders, so a list
        // never mixes the two.
        return !this.categories.isEmpty() ? 20 : 10;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == 20) {
            view = LayoutInflater.from(context).inflate(R.layout.category_item_layout, parent, false);
            return new CategoryViewHolder(view);
        }

        view = LayoutInflater.from(context).inflate(R.layout.category_shimmer_layout, parent, false);
        return new ShimmerViewHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CategoryViewHolder) {
            // Indexing categories by position holds because type 20 is returned only while the
            // list is non-empty; the click handler set below keeps this bind's position until the
            // row is bound again.
            final Category category = categories.get(position);
            ((CategoryViewHolder) holder).name.setText(category.getName());

            if (!"".equals(category.getImage())) {
                UiUtils.loadImage(((CategoryViewHolder) holder).image, context, category.getImage(), 0, 4);
            } else {
                // A recycled row drops the image of the category it showed before.
                Glide.with(context).clear(((CategoryViewHolder) holder).image);
            }

            ((CategoryViewHolder) holder).container.setOnClickListener(new CategoryClickHandler(this, category, position));
        } else if (holder instanceof ShimmerViewHolder) {
            ((ShimmerViewHolder) holder).shimmer.startShimmer();
        }
    }

    /**
     * Placeholder row; its shimmer is started on each bind.
     */
    public final class ShimmerViewHolder extends RecyclerView.ViewHolder {
        public final ShimmerFrameLayout shimmer;

        public ShimmerViewHolder(View itemView) {
            super(itemView);

            View shimmerLyt = itemView.findViewById(R.id.shimmer_lyt);
            this.shimmer = (ShimmerFrameLayout) shimmerLyt;
        }
    }

    /**
     * Holds the views of one category row, looked up once when the row is created.
     */
    public final class CategoryViewHolder extends RecyclerView.ViewHolder {

        public final RelativeLayout container;

        public final CustomTextView name;

        public final AppCompatImageView image;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            View catImage = itemView.findViewById(R.id.cat_image);
            this.image = (AppCompatImageView) catImage;
            View catNameTv = itemView.findViewById(R.id.cat_name_tv);
            this.name = (CustomTextView) catNameTv;
            View parentLyt = itemView.findViewById(R.id.parent_lyt);
            this.container = (RelativeLayout) parentLyt;
        }
    }

}
