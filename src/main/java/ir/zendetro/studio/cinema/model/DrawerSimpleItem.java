package ir.zendetro.studio.cinema.model;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.DrawerAdapter;
import ir.zendetro.studio.cinema.widget.CustomTextView;

/**
 * A drawer row with an icon and a title. The row is built in code: the icon first, then the
 * title. The checked row is drawn at full strength, the others faded.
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
        Context context = parent.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding((int) (16 * density), (int) (12 * density), (int) (16 * density), (int) (12 * density));
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        ImageView iconView = new ImageView(context);
        row.addView(iconView, new LinearLayout.LayoutParams((int) (24 * density), (int) (24 * density)));

        CustomTextView titleView = new CustomTextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.setMarginStart((int) (16 * density));
        row.addView(titleView, titleParams);
        return new DrawerAdapter.DrawerViewHolder(row);
    }

    @Override
    public void bindViewHolder(DrawerAdapter.DrawerViewHolder holder) {
        LinearLayout row = (LinearLayout) holder.itemView;
        ((ImageView) row.getChildAt(0)).setImageDrawable(this.icon);
        ((TextView) row.getChildAt(1)).setText(this.title);
        row.setAlpha(isChecked() ? 1f : 0.6f);
    }
}
