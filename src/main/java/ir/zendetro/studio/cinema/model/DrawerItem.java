package ir.zendetro.studio.cinema.model;

import android.view.ViewGroup;

import app.ui.adapter.DrawerAdapter;

/**
 * One row of the drawer menu. Each subclass makes its own holders; bindViewHolder takes the base
 * holder type so the adapter can bind any item through DrawerItem<?>.
 */
public abstract class DrawerItem<T extends DrawerAdapter.DrawerViewHolder> {
    private boolean checked;

    public abstract T createViewHolder(ViewGroup parent);

    public abstract void bindViewHolder(DrawerAdapter.DrawerViewHolder holder);

    public boolean isChecked() {
        return this.checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isSelectable() {
        return true;
    }
}
