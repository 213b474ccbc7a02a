/*
 * Click handler for a slider entry's main action. It reports the entry and its position to the
 * adapter's listener through onItemClick, if a listener is set.
 */
package app.ui.adapter;

import android.view.View;

import ir.zendetro.studio.cinema.model.SliderItem;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class  SliderPrimaryClickListener implements View.OnClickListener {

    public final SliderAdapter owner;
    public final List items;
    public final int position;

    public SliderPrimaryClickListener(SliderAdapter owner,List items,int position) {
        this.owner = owner;
        this.items = items;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(items, "$items");
        SliderAdapter.SliderClickListener sliderClickListener = owner.listener;
        if (sliderClickListener != null) {
            // The entry is read from the captured list at click time and cast, so that slot must
            // still hold a SliderItem.
            sliderClickListener.onItemClick((SliderItem) items.get(position), position);
        }
    }
}
