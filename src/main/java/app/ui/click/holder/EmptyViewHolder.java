package app.ui.click.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import l.p.b.g_2;

/**
 * Holds a row view that binds no fields of its own.
 */
public final class EmptyViewHolder extends RecyclerView.ViewHolder {

    public EmptyViewHolder(View itemView) {
        super(itemView);

        g_2.f(itemView, "itemView");
    }
}
