/*
 * createViewHolder inflates the row into a plain DrawerViewHolder. bindViewHolder then fills the
 * icon and title by view id and sets the row's alpha from the checked state. Calling setChecked
 * has no visible effect until the row is bound again.
 */
package ir.zendetro.studio.cinema.model;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.adapter.DrawerAdapter;
import ir.iranimovie.android.R;

/**
 * A drawer row with an icon and a title (R.layout.drawer_item_layout). The checked row is drawn at
 * full strength, the others faded.
 */
public class DrawerSimpleItem extends DrawerItem<DrawerAdapter.DrawerViewHolder> {
    private final Drawable icon;
    private final String title;

    public DrawerSimpleItem(Drawable icon, String title) {
        this.icon = icon;
        this.title = title;
    }

    @Override
    public DrawerAdapter.DrawerViewHolder createViewHolder(ViewGroup parent) {
        // The parent is used only for its layout params; the adapter attaches the view.
        return new DrawerAdapter.DrawerViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.drawer_item_layout, parent, false));
    }

    @Override
    public void bindViewHolder(DrawerAdapter.DrawerViewHolder holder) {
        ((ImageView) holder.itemView.findViewById(R.id.drawer_item_icon)).setImageDrawable(this.icon);
        ((TextView) holder.itemView.findViewById(R.id.drawer_item_title)).setText(this.title);
        // Alpha is set on every bind, checked or not, because a recycled holder keeps the alpha of
        // the item it showed before.
        holder.itemView.setAlpha(isChecked() ? 1f : 0.6f);
    }
}
