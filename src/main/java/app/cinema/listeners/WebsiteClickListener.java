/*
 * Opens the website address from the social-media block of the settings activity's externalPages
 * when the view is tapped. The value is read on each click. If it is null nothing happens, and if
 * it fails either URL check an error message appears instead of a VIEW intent.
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

public final class WebsiteClickListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public WebsiteClickListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override
    public final void onClick(View view) {
        ExternalPages externalPages = activity.externalPages;
        String website = externalPages.getSocialMedia().getWebsite();
        if (website == null) {
            return;
        }
        // Only an address that passes both URLUtil.isValidUrl and Patterns.WEB_URL is handed to
        // startActivity.
        if (URLUtil.isValidUrl(website) && Patterns.WEB_URL.matcher(website).matches()) {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(website));
            activity.startActivity(intent);
            return;
        }
        UiUtils.showMessage(activity, activity.getString(R.string.url_validation_error), 0, StatusType.ERROR, false, null, null, 58);
    }
}
