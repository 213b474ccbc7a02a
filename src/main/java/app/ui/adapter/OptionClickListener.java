package app.ui.adapter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class OptionClickListener implements View.OnClickListener {

    public final PlayerOptionAdapter owner;
    public final Object option;
    public final int position;

    public OptionClickListener(PlayerOptionAdapter owner,Object option,int position) {
        this.owner = owner;
        this.option = option;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        PlayerOptionAdapter adapter = owner;
        Object selectedOption = option;
        int selectedPosition = position;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(selectedOption, "$option");
        // The listener runs before selectedIndex changes, so it still sees the previous selection
        // on the adapter.
        PlayerOptionAdapter.OptionClickListener optionClickListener = adapter.listener;
        if (optionClickListener != null) {
            optionClickListener.onItemClick(selectedOption, selectedPosition);
        }
        // The selection updates even when no listener is set.
        adapter.selectedIndex = selectedPosition;
        // Rebinds every row, so both the old and the new selected rows redraw.
        adapter.notifyDataSetChanged();
    }
}
