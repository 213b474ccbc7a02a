/*
 * Starts the video player for an episode. Each of the episode's links is copied into a StreamLink
 * with its quality, URL and subtitle. PlayerActivity is then launched with that list and, when
 * present, the application data. With no links a short toast is shown instead.
 */
package app.cinema.listeners2;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import ir.zendetro.studio.cinema.model.ApplicationData;
import ir.zendetro.studio.cinema.model.Link;
import ir.zendetro.studio.cinema.model.StreamLink;
import ir.zendetro.studio.cinema.view.activities.PlayerActivity;
import ir.zendetro.studio.cinema.view.fragments.EpisodeDetailFragment;
import ir.iranimovie.android.R;

import java.util.ArrayList;

public final class PlayStreamClickListener implements View.OnClickListener {
    public final EpisodeDetailFragment fragment;

    public PlayStreamClickListener(EpisodeDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Create stream links list
        ArrayList<StreamLink> streamLinks = new ArrayList<>();

        // Map episode links
        for (Link link : fragment.episode.getLinks()) {
            streamLinks.add(new StreamLink(link.getQuality(), link.getLink(), link.getSubtitle()));
        }

        // Start player activity
        Context context = fragment.requireContext();
        ApplicationData appData = fragment.applicationData;
        // An episode with an empty link list leaves this list empty and takes the toast branch.
        if (!streamLinks.isEmpty()) {
            Intent intent = new Intent(context, PlayerActivity.class);
            // The player must read the list under the key streamLinks.
            intent.putExtra("streamLinks", streamLinks);
            // When applicationData is null the appData extra is left out entirely, so the player
            // must cope with it being absent.
            if (appData != null) {
                intent.putExtra("appData", appData);
            }
            context.startActivity(intent);
        } else {
            Toast.makeText(context, context.getResources().getString(R.string.stream_links_not_found), Toast.LENGTH_SHORT).show();
        }
    }
}
