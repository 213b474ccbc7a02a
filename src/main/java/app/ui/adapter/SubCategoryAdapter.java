/*
 * Each category in the list becomes one inflated sub_cat_item_layout card. onCreateViewHolder
 * builds a CategoryViewHolder around that card, and the holder looks up the title text and the
 * card view. onBindViewHolder then reads the category at the bound position, sets its name and
 * attaches a click listener to the card.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import ir.zendetro.studio.cinema.model.Category;
import ir.iranimovie.android.R;

import java.util.List;

/**
 * Lists subcategories as cards, each showing a category name.
 */
public class SubCategoryAdapter extends RecyclerView.Adapter {

    /**
     * Public and replaceable. Replacing it changes the count returned on the next call.
     */
    public List<Category> categories;
    public Context context;
    public SubCategoryAdapter.CategoryListener listener = null;

    public SubCategoryAdapter(Context context , List<Category> categories) {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound and onBindViewHolder never touches it.
        if (categories != null) {
            return categories.size();
        }
        return 0;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent , int viewType) {
        // With attachToRoot false the view is only inflated against the parent's layout params,
        // because RecyclerView attaches item views itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.sub_cat_item_layout , parent , false);
        return new CategoryViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder , int position) {
        // Each bind puts a fresh CategoryClickListener on the card, replacing the one from the
        // card's earlier position, so a recycled card reports the category it now shows.
        Category category = categories.get(position);
        ((CategoryViewHolder)holder).titleText.setText(category.getName());

        ((CategoryViewHolder)holder).itemCard.setOnClickListener(new CategoryClickListener(this , category));
    }


    /**
     * The casts in onBindViewHolder hold because onCreateViewHolder always returns this type.
     */
    public class CategoryViewHolder extends RecyclerView.ViewHolder {

        public TextView titleText;
        public CardView itemCard;

        /**
         * Both views are looked up once per holder, so rebinding a recycled card needs no further
         * findViewById.
         */
        public CategoryViewHolder(final View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.titleTv);
            itemCard = itemView.findViewById(R.id.item_parent);

        }
    }

    public interface CategoryListener {

    }

}
