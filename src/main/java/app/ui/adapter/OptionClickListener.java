/*
 * Click handler for one option row. It reports the option and its position to the adapter's
 * listener when one is set, then marks that position as selected.
 */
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
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(option, "$option");
        PlayerOptionAdapter.OptionClickListener optionClickListener = owner.listener;
        if (optionClickListener != null) {
            optionClickListener.onItemClick(option, position);
        }
        // Updated after the callback, so the listener still sees the previous selectedIndex. The
        // full refresh then rebinds every row.
        owner.selectedIndex = position;
        owner.notifyDataSetChanged();
    }
}
