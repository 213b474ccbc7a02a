/*
 * Opens the privacy page link from the settings screen's external pages with a view intent, so any
 * app that handles the link can show it. A null link does nothing, and a link that fails either
 * check shows a URL validation error instead.
 */
package app.cinema.listeners;

import android.content.Intent;
import android.net.Uri;
import android.util.Patterns;
import android.view.View;
import android.webkit.URLUtil;

import app.core.StatusType;
import app.util.UiUtils;
import ir.zendetro.studio.cinema.model.ExternalPages;
import ir.zendetro.studio.cinema.view.activities.SettingsActivity;
import ir.iranimovie.android.R;

public final class SettingsPrivacyClickListener implements View.OnClickListener {

    public final SettingsActivity activity;

    public SettingsPrivacyClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        ExternalPages externalPages = activity.externalPages;
        String url = externalPages.getPrivacy();
        if (url != null) {
            // Both checks must pass: URLUtil.isValidUrl looks at the scheme prefix, and
            // Patterns.WEB_URL at the shape of the whole web address.
            if (URLUtil.isValidUrl(url) && Patterns.WEB_URL.matcher(url).matches()) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                activity.startActivity(intent);
            } else {
                UiUtils.showMessage(activity, activity.getString(R.string.url_validation_error), 0, StatusType.ERROR, false, null, null, 58);
            }
        }
    }
}
