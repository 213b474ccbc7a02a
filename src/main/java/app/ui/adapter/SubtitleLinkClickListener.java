/*
 * Handles a click on a link's subtitle according to the adapter's action mode. In DOWNLOAD mode, a
 * subtitle that passes both URL checks opens with a VIEW intent, and any other non-null one shows
 * an error snackbar. In COPY mode the subtitle goes to the adapter's copyLink. Other modes and
 * null subtitles do nothing.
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

import kotlin.jvm.internal.Intrinsics;

public final class SubtitleLinkClickListener implements View.OnClickListener {

    public final LinkAdapter owner;
    public final Link link;

    public SubtitleLinkClickListener(LinkAdapter owner,Link link) {
        this.owner = owner;
        this.link = link;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(link, "$link");
        ItemAction itemAction = owner.action;
        if (itemAction == ItemAction.DOWNLOAD) {
            Context context = owner.context;
            String subtitle = link.getSubtitle();
            Intrinsics.checkNotNullParameter(context, "context");
            if (subtitle != null) {
                // URLUtil checks for a known scheme prefix, while Patterns.WEB_URL must match the
                // whole string as a web address.
                if (URLUtil.isValidUrl(subtitle) && Patterns.WEB_URL.matcher(subtitle).matches()) {
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(subtitle)));
                    return;
                }
                // The context is cast to AppCompatActivity, so the adapter must hold an activity
                // context.
                UiUtils.showMessage((androidx.appcompat.app.AppCompatActivity) context, context.getString(R.string.url_validation_error), Snackbar.LENGTH_SHORT, StatusType.ERROR, false, "", null);
                return;
            }
            return;
        }
        if (itemAction == ItemAction.COPY) {
            // As with download, a link without a subtitle has nothing to copy.
            if (link.getSubtitle() != null) {
                owner.copyLink(link.getSubtitle());
            }
        }
    }
}
