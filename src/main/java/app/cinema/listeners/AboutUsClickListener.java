/*
 * Opens the about-us address in an external viewer when the view is tapped. The address is read
 * from the settings activity's externalPages at click time, not when the listener is built. A null
 * address does nothing, and an address that fails either URL check shows an error message instead.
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

public final class AboutUsClickListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public AboutUsClickListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override
    public final void onClick(View view) {
        ExternalPages externalPages = activity.externalPages;
        String aboutUs = externalPages.getAboutUs();
        if (aboutUs == null) {
            return;
        }
        // Passing only one of the two URL checks still falls through to the error message below.
        if (URLUtil.isValidUrl(aboutUs) && Patterns.WEB_URL.matcher(aboutUs).matches()) {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(aboutUs));
            activity.startActivity(intent);
            return;
        }
        UiUtils.showMessage(activity, activity.getString(R.string.url_validation_error), 0, StatusType.ERROR, false, null, null, 58);
    }
}
