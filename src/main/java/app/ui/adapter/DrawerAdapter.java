/*
 * Drives a navigation drawer list whose items build and bind their own view holders. The
 * constructor gives each distinct item class a view type number and keeps the first item of that
 * class as the prototype that creates holders for that type. Binding delegates to the item at the
 * position. A tap on a selectable item moves the checked mark to it, refreshes the affected rows
 * and reports the position to listener.
 */
package app.ui.adapter;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.callback.DrawerItemClickListener;
import ir.zendetro.studio.cinema.model.DrawerItem;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class DrawerAdapter extends RecyclerView.Adapter {

    public DrawerItemClickListener listener;

    public List<? extends DrawerItem<?>> items;

    /**
     * View type to the first item of that class, used only to create holders.
     */
    public SparseArray<DrawerItem<?>> typeItems;

    /**
     * Item class to view type, in order of first appearance.
     */
    public Map<Class<DrawerItem<?>>, Integer> typeIds;

    public DrawerAdapter(List<? extends DrawerItem<?>> items) {
        this.items = items;
        this.typeItems = new SparseArray();
        this.typeIds = new LinkedHashMap();
        // E.g. items of classes A, B, A, C give A=0, B=1, C=2; the second A adds nothing.
        int id = 0;
        Iterator<? extends DrawerItem<?>> iterator = this.items.iterator();
        while (iterator.hasNext()) {
            DrawerItem<?> item = iterator.next();
            if (!this.typeIds.containsKey(item.getClass())) {
                this.typeIds.put((Class) item.getClass(), Integer.valueOf(id));
                typeItems.put(id, item);
                id++;
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DrawerViewHolder drawerViewHolder = (DrawerViewHolder) holder;
        this.items.get(position).bindViewHolder(drawerViewHolder);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every holder gets its adapter here, which its tap handling needs.
        DrawerViewHolder holder = typeItems.get(viewType).createViewHolder(parent);
        holder.setAdapter(this);
        return holder;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {

        Class<?> itemClass = this.items.get(position).getClass();
        Integer typeId = typeIds.get(itemClass);
        // The number assigned in the constructor for this item's class.
        return typeId.intValue();
    }

    public static class DrawerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private DrawerAdapter adapter;

        public DrawerViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        public final DrawerAdapter getAdapter() {
            return this.adapter;
        }

        public final void setAdapter(DrawerAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onClick(View v) {

            DrawerAdapter drawerAdapter = this.adapter;
            if (drawerAdapter == null) {
                return;
            }
            int position = getAdapterPosition();
            DrawerItem<?> item = drawerAdapter.items.get(position);
            // Taps on non-selectable items do nothing.
            if (item.isSelectable()) {
                int i = 0;
                int count = drawerAdapter.items.size();
                // Unchecks only the first checked item found, so at most one item should be
                // checked; e.g. with item 2 checked and item 4 tapped, row 2 is cleared, then row
                // 4 set. Tapping the checked item clears and sets it again.
                while (true) {
                    int next = i + 1;
                    DrawerItem<?> other = drawerAdapter.items.get(i);
                    if (other.isChecked()) {
                        other.setChecked(false);
                        drawerAdapter.notifyItemChanged(i);
                        break;
                    } else if (next >= count) {
                        break;
                    } else {
                        i = next;
                    }

                }
                item.setChecked(true);
                drawerAdapter.notifyItemRangeChanged(position, 1);
                if (drawerAdapter.listener != null) {

                    DrawerItemClickListener listener = drawerAdapter.listener;
                    if (listener != null) {
                        listener.onDrawerItemClick(position);
                    }
                }
            }
        }
    }
}
