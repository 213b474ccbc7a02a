/*
 * When tapped, reads the FAQ address from the settings activity's current externalPages and opens
 * it with a VIEW intent. A null address is ignored silently, while a non-null one that fails URL
 * validation produces an error message rather than an intent.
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

public final class FaqClickListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public FaqClickListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override
    public final void onClick(View view) {
        ExternalPages externalPages = activity.externalPages;
        String faq = externalPages.getFaq();
        if (faq == null) {
            return;
        }
        // Both URL checks must agree before anything is launched; otherwise control reaches the
        // error message below.
        if (URLUtil.isValidUrl(faq) && Patterns.WEB_URL.matcher(faq).matches()) {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(faq));
            activity.startActivity(intent);
            return;
        }
        UiUtils.showMessage(activity, activity.getString(R.string.url_validation_error), 0, StatusType.ERROR, false, null, null, 58);
    }
}
