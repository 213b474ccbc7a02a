/*
 * Feeds a spinner with a title row followed by the given taxonomy terms. The constructor builds
 * allItems with a term named after the title at index 0 and the given terms after it. Count, item,
 * id and view all read from that one list.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import ir.zendetro.studio.cinema.model.Taxonomy;
import ir.zendetro.studio.cinema.widget.CustomTextView;
import ir.iranimovie.android.R;

import java.util.ArrayList;
import java.util.List;

public final class TaxonomySpinnerAdapter extends BaseAdapter {
    public final List<Taxonomy> allItems;
    public final Context context;
    public final List<Taxonomy> items;
    public final String title;

    public TaxonomySpinnerAdapter(Context context , List<? extends Taxonomy> items , String title) {
        this.context = context;
        this.items = (List<Taxonomy>) items;
        this.title = title;
        this.allItems = new ArrayList<>();
        // Title entry first; every other field keeps its default
        this.allItems.add(0 , new Taxonomy(0 , null , null , title , 0 , null , null , 0 , 0 , 0 , 1015 , null));
        // Copies the elements present now, so later changes to items do not reach the spinner. For
        // example, three terms give a count of 4, and position 1 holds the first term.
        this.allItems.addAll(items);
    }

    @Override
    public int getCount() {
        return this.allItems.size();
    }

    @Override
    public Object getItem(int position) {
        return this.allItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Each id is the entry's own term id, the title entry included.
        return this.allItems.get(position).getTermId();
    }

    @Override
    @SuppressLint("ViewHolder")
    public View getView(int position , View convertView , ViewGroup parent) {
        // A view is inflated on every call and convertView is not reused, which is what the
        // suppressed view-holder lint warning covers.
        convertView = LayoutInflater.from(this.context).inflate(R.layout.simple_selector_spinner_item_layout , parent , false);
        ((CustomTextView)convertView.findViewById(R.id.item_name)).setText(this.allItems.get(position).getName());

        return convertView;
    }
}
