/*
 * Handles a click on a link row according to the link adapter's current action. For download, a
 * URL that passes both the platform URL check and the web URL pattern is opened with a view
 * intent, and one that fails shows an error message. For copy, the URL is passed to the adapter's
 * copy method.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Patterns;
import android.view.View;
import android.webkit.URLUtil;

import app.core.ItemAction;
import app.core.StatusType;
import app.util.UiUtils;
import com.google.android.material.snackbar.Snackbar;
import ir.zendetro.studio.cinema.model.Link;
import ir.iranimovie.android.R;

import java.util.regex.Pattern;

public final class VideoLinkClickListener implements View.OnClickListener {
    public final Link link;
    public final LinkAdapter owner;
    public VideoLinkClickListener(LinkAdapter owner, Link link) {
        this.owner = owner;
        this.link = link;
    }

    @Override
    public final void onClick(View view) {
        // Read on each click, so the adapter's action at tap time decides what happens.
        ItemAction itemAction = owner.action;
        if (itemAction == ItemAction.DOWNLOAD) {
            Context context = owner.context;
            String url = link.getLink();
            // A null URL does nothing and shows no message.
            if (url != null) {
                boolean isValidUrl = URLUtil.isValidUrl(url);
                Pattern pattern = Patterns.WEB_URL;
                // Both checks must pass, so a string the URL utility accepts but the pattern does
                // not match still shows the error.
                if (isValidUrl && pattern.matcher(url).matches()) {
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                    return;
                }
                // The adapter's context must be an AppCompatActivity for this cast to succeed.
                UiUtils.showMessage((androidx.appcompat.app.AppCompatActivity) context, context.getString(R.string.url_validation_error), Snackbar.LENGTH_SHORT, StatusType.ERROR, false, "", null);
            }
        } else if (itemAction == ItemAction.COPY) {
            // Any other action is ignored.
            // As with download, a null link has nothing to copy.
            if (link.getLink() != null) {
                owner.copyLink(link.getLink());
            }
        }
    }
}
