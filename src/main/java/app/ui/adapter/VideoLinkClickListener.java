package app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Patterns;
import android.view.View;
import android.webkit.URLUtil;

import app.core.ItemAction;
import app.core.StatusType;
import app.util.CoroutineUtils;
import ir.zendetro.studio.cinema.model.Link;
import ir.iranimovie.android.R;

import java.util.regex.Pattern;

/**
 * Handles a link row's click according to the adapter's action: DOWNLOAD opens the URL and COPY
 * copies it.
 */
public final class VideoLinkClickListener implements View.OnClickListener {
    public final Link link;
    public final LinkAdapter owner;
    public VideoLinkClickListener(LinkAdapter linkAdapter, Link link1) {
        this.owner = linkAdapter;
        this.link = link1;
    }

    @Override
    public final void onClick(View view) {
        LinkAdapter linkAdapter = this.owner;
        Link link1 = this.link;
        ItemAction itemAction = linkAdapter.action;
        if (itemAction == ItemAction.DOWNLOAD) {
            Context context = linkAdapter.context;
            String link2 = link1.getLink();
            // A null link does nothing in download mode.
            if (link2 != null) {
                boolean isValidUrl = URLUtil.isValidUrl(link2);
                Pattern pattern = Patterns.WEB_URL;
                // The link must pass both URLUtil and the WEB_URL pattern before it is handed to a
                // viewer. Otherwise an error message is shown.
                if (isValidUrl && pattern.matcher(link2).matches()) {
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(link2)));
                    return;
                }
                CoroutineUtils.showMessage((androidx.appcompat.app.AppCompatActivity) context, context.getString(R.string.url_validation_error), -1, StatusType.ERROR, false, "", null);
            }
        } else if (itemAction == ItemAction.COPY) {
            // Any other action is ignored.
            // As with download, a null link has nothing to copy.
            if (link1.getLink() != null) {
                linkAdapter.copyLink(link1.getLink());
            }
        }
    }
}
