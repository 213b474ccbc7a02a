/*
 * Forwards a click on a home setting row to the home adapter's setting callback, passing the
 * setting and the position captured at bind time.
 */
package app.ui.adapter;

import android.view.View;

import ir.zendetro.studio.cinema.model.HomeSetting;

public final class SettingClickListener implements View.OnClickListener {
    public final int position;
    public final HomeSetting setting;
    public final HomeAdapter owner;

    public SettingClickListener(HomeAdapter owner, HomeSetting setting, int position) {
        this.owner = owner;
        this.setting = setting;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The callback is looked up on each click, so one assigned later is still used, and when
        // none is set the click does nothing.
        HomeAdapter.OnSettingClickListener onSettingClickListener = owner.settingListener;
        if (onSettingClickListener != null) {
            onSettingClickListener.onSettingClick(setting, position);
        }
    }
}
