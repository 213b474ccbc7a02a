package app.ui.adapter;

import android.view.View;

import ir.zendetro.studio.cinema.model.Ad;

/**
 * Passes an ad's click, with its position at bind time, to the home adapter's ad listener.
 */
public final class AdClickListener implements View.OnClickListener {
    public final Ad ad;
    public final HomeAdapter owner;
    public final int position;

    public AdClickListener(HomeAdapter homeAdapter, Ad ad, int i) {
        this.owner = homeAdapter;
        this.ad = ad;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        HomeAdapter homeAdapter = this.owner;
        Ad ad = this.ad;
        int i = this.position;
        // Read at click time. A null listener ignores the click.
        HomeAdapter.OnAdClickListener onAdClickListener = homeAdapter.adListener;
        if (onAdClickListener != null) {
            onAdClickListener.onAdClick(ad, i);
        }
    }
}
