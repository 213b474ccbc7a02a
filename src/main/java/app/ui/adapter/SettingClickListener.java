package app.ui.adapter;

import android.view.View;

import ir.zendetro.studio.cinema.model.HomeSetting;

/**
 * Passes a home setting's click, with its position at bind time, to the home adapter's setting
 * listener.
 */
public final class SettingClickListener implements View.OnClickListener {
    public final int position;
    public final HomeSetting setting;
    public final HomeAdapter owner;

    public SettingClickListener(HomeAdapter homeAdapter, HomeSetting setting, int i) {
        this.owner = homeAdapter;
        this.setting = setting;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        HomeAdapter homeAdapter = this.owner;
        HomeSetting homeSetting = this.setting;
        int i = this.position;
        // Read at click time, so a listener set later still receives clicks. A null listener
        // ignores them.
        HomeAdapter.OnSettingClickListener onSettingClickListener = homeAdapter.settingListener;
        if (onSettingClickListener != null) {
            onSettingClickListener.onSettingClick(homeSetting, i);
        }
    }
}
