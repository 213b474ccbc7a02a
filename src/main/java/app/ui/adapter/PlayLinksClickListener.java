/*
 * Starts the player for an episode when its play view is clicked. Each of the episode's links
 * becomes a stream link that carries its quality, URL and subtitle. A non-empty list goes to the
 * player screen, with the app data when that is present, and an empty list shows a short toast
 * instead.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import ir.zendetro.studio.cinema.model.ApplicationData;
import ir.zendetro.studio.cinema.model.Link;
import ir.zendetro.studio.cinema.model.StreamLink;
import ir.zendetro.studio.cinema.view.activities.PlayerActivity;
import ir.iranimovie.android.R;

import java.util.ArrayList;

public final class PlayLinksClickListener implements View.OnClickListener {
    public final LinkAdapter owner;
    public PlayLinksClickListener(LinkAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // One entry per link, in the episode's order; for example, three links give three stream
        // links.
        ArrayList streamLinks = new ArrayList();
        for (Link link : owner.episode.getLinks()) {
            streamLinks.add(new StreamLink(link.getQuality(), link.getLink(), link.getSubtitle()));
        }
        Context context = owner.context;
        ApplicationData appData = owner.appData;
        if (!streamLinks.isEmpty()) {
            Intent intent = new Intent(context, PlayerActivity.class);
            // The ArrayList goes through the Serializable extra overload, so its elements must
            // serialize when the activity starts.
            intent.putExtra("streamLinks", streamLinks);
            if (appData != null) {
                intent.putExtra("appData", appData);
            }
            context.startActivity(intent);
            // Returning here keeps the not-found toast from also showing after a successful
            // launch.
            return;
        }
        Toast.makeText(context, context.getResources().getString(R.string.stream_links_not_found), Toast.LENGTH_SHORT).show();
    }
}
