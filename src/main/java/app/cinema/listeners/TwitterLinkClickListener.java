/*
 * Opens the Twitter link from the settings screen's external pages with an ACTION_VIEW intent.
 * When the link fails the URL checks, it shows a validation error instead.
 */
package app.cinema.listeners;

import android.content.Intent;
import android.net.Uri;
import android.util.Patterns;
import android.view.View;
import android.webkit.URLUtil;

import app.core.StatusType;
import app.util.UiUtils;
import com.google.android.material.snackbar.Snackbar;
import ir.zendetro.studio.cinema.model.ExternalPages;
import ir.zendetro.studio.cinema.view.activities.SettingsActivity;
import ir.iranimovie.android.R;

public final class TwitterLinkClickListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public TwitterLinkClickListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override
    public final void onClick(View view) {
        // externalPages is read from the activity on each click, so the click uses whatever the
        // activity holds at that moment.
        ExternalPages externalPages = activity.externalPages;
        String twitter = externalPages.getSocialMedia().getTwitter();
        // A null link does nothing and shows no message.
        if (twitter != null) {
            // Only open links that are both valid URLs and match the web URL pattern
            if (URLUtil.isValidUrl(twitter) && Patterns.WEB_URL.matcher(twitter).matches()) {
                // Uri.parse receives the string as stored, with no scheme added and no trimming.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(twitter)));
            } else {
                UiUtils.showMessage(activity, activity.getString(R.string.url_validation_error), Snackbar.LENGTH_SHORT,
                        StatusType.ERROR, false, "", null);
            }
        }
    }
}
