package app.callback;

import ir.zendetro.studio.cinema.model.Episode;
import ir.zendetro.studio.cinema.model.Season;

/**
 * Callback handed from the movie detail screen to its season and episode lists; the episode list
 * calls it when an episode's row is tapped.
 */
public interface EpisodeClickListener {
    void onEpisodeClick(Season season, Episode episode);
}
