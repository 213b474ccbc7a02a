/*
 * Opens the Telegram address from the social-media part of the settings activity's externalPages
 * when tapped. The address is fetched at click time. A null address does nothing, and an address
 * that fails URL validation shows an error message instead of launching a VIEW intent.
 */
package app.cinema.listeners;

import android.content.Intent;
import android.net.Uri;
import android.util.Patterns;
import android.view.View;
import android.webkit.URLUtil;

import ir.zendetro.studio.cinema.model.ExternalPages;
import ir.zendetro.studio.cinema.view.activities.SettingsActivity;
import ir.iranimovie.android.R;
import app.util.UiUtils;
import app.core.StatusType;

public final class TelegramClickListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public TelegramClickListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override
    public final void onClick(View view) {
        ExternalPages externalPages = activity.externalPages;
        String telegram = externalPages.getSocialMedia().getTelegram();
        if (telegram == null) {
            return;
        }
        // An address without a scheme that URLUtil recognizes fails URLUtil.isValidUrl, so it
        // reaches the error message rather than an intent.
        if (URLUtil.isValidUrl(telegram) && Patterns.WEB_URL.matcher(telegram).matches()) {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(telegram));
            activity.startActivity(intent);
            return;
        }
        UiUtils.showMessage(activity, activity.getString(R.string.url_validation_error), 0, StatusType.ERROR, false, null, null, 58);
    }
}
