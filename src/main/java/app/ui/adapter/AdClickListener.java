/*
 * Forwards a click on an ad row to the home adapter's ad callback, passing the ad and the row
 * position captured when the listener was built.
 */
package app.ui.adapter;

import android.view.View;

import ir.zendetro.studio.cinema.model.Ad;

public final class AdClickListener implements View.OnClickListener {
    public final Ad ad;
    public final HomeAdapter owner;
    public final int position;

    public AdClickListener(HomeAdapter owner, Ad ad, int position) {
        this.owner = owner;
        this.ad = ad;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The callback is read when the click happens, so one set after binding still receives it;
        // with none set the click is dropped.
        HomeAdapter.OnAdClickListener onAdClickListener = owner.adListener;
        if (onAdClickListener != null) {
            onAdClickListener.onAdClick(ad, position);
        }
    }
}
