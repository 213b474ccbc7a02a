/*
 * Lists player options, either subtitle languages or film qualities, in a recycler and marks one
 * row with a tick. Each bind sets the row label from the option's type and shows the tick only on
 * the row at selectedIndex. It then attaches a click listener built from this adapter, the option
 * and its position. The option list is kept as given, through a cast, not a copy.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import ir.zendetro.studio.cinema.model.Film;
import ir.zendetro.studio.cinema.model.SubtitleLang;
import ir.zendetro.studio.cinema.widget.CustomTextView;
import ir.iranimovie.android.R;

import java.util.List;

public final class PlayerOptionAdapter extends RecyclerView.Adapter {
    public final List<Object> options;
    public final Context context;
    public OptionClickListener listener;
    /**
     * Defaults to 0, so the first row shows the tick until a caller changes it. Because the tick
     * is set only during binding, the affected rows must be bound again before a change shows.
     */
    public int selectedIndex;

    public interface OptionClickListener {
        void onItemClick(Object option , int position);
    }

    public PlayerOptionAdapter(Context context, List<? extends Object> options) {
        this.options = (List<Object>) options;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent , int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.player_option_item_layout , parent , false);
        return new OptionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder , int position) {
        final Object option = options.get(position);

        if(option instanceof SubtitleLang) {
            ((OptionViewHolder)holder).nameText.setText(((SubtitleLang)option).getName());
        }else if (option instanceof Film) {
            ((OptionViewHolder)holder).nameText.setText(((Film)option).getQuality());
        }

        // Both branches set visibility because holders are reused. For example, with selectedIndex
        // 2, row 2 shows the tick, and if that holder is later bound at row 5 the tick is hidden.
        if(position == selectedIndex){
            ((OptionViewHolder)holder).tickIcon.setVisibility(View.VISIBLE);
        }else {
            ((OptionViewHolder)holder).tickIcon.setVisibility(View.GONE);
        }

        ((OptionViewHolder)holder).parentLayout.setOnClickListener(new app.ui.adapter.OptionClickListener(this , option , position));
    }

    public final class OptionViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout parentLayout;
        public final CustomTextView nameText;
        public final AppCompatImageView tickIcon;

        /**
         * Each child is looked up by id once, here, so binding only sets text, visibility and
         * listeners.
         */
        public OptionViewHolder(View itemView) {
            super(itemView);
            View parentLyt = itemView.findViewById(R.id.parent_lyt);
            parentLayout = (LinearLayout)parentLyt;
            View optionName = itemView.findViewById(R.id.option_name);
            nameText = (CustomTextView)optionName;
            View tickIc = itemView.findViewById(R.id.tick_ic);
            tickIcon = (AppCompatImageView)tickIc;
        }
    }


}
