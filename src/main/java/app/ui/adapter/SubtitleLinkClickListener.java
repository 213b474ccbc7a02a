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
        LinkAdapter adapter = owner;
        Link clickedLink = link;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(clickedLink, "$link");
        ItemAction itemAction = adapter.action;
        // Only DOWNLOAD and COPY react to a click; any other action leaves the click without
        // effect.
        if (itemAction == ItemAction.DOWNLOAD) {
            Context context = adapter.context;
            String subtitle = clickedLink.getSubtitle();
            Intrinsics.checkNotNullParameter(context, "context");
            // A null subtitle makes the download click do nothing, without opening anything or
            // showing a message.
            if (subtitle != null) {
                // Both checks must accept the text before it is handed to a VIEW intent.
                if (URLUtil.isValidUrl(subtitle) && Patterns.WEB_URL.matcher(subtitle).matches()) {
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(subtitle)));
                    return;
                }
                // Any non-null subtitle that fails either check shows an error message instead.
                CoroutineUtils.showMessage((androidx.appcompat.app.AppCompatActivity) context, context.getString(R.string.url_validation_error), -1, StatusType.ERROR, false, "", null);
                return;
            }
            return;
        }
        if (itemAction == ItemAction.COPY) {
            // As with download, a link without a subtitle has nothing to copy.
            if (clickedLink.getSubtitle() != null) {
                adapter.copyLink(clickedLink.getSubtitle());
            }
        }
    }
}
