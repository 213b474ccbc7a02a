/*
 * Links episode taps in the movie detail screen to navigation through the fragment's
 * NavController.
 */
package app.cinema.listeners2;

import android.os.Bundle;

import androidx.navigation.fragment.NavHostFragment;

import app.callback.EpisodeClickListener;
import ir.iranimovie.android.R;
import ir.zendetro.studio.cinema.model.Episode;
import ir.zendetro.studio.cinema.model.Season;
import ir.zendetro.studio.cinema.view.fragments.MovieDetailFragment;

/**
 * Opens the episode screen for the episode row tapped on the detail's season list.
 */
public final class MovieDetailCallback implements EpisodeClickListener
{

	public final MovieDetailFragment fragment;

	public MovieDetailCallback(MovieDetailFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onEpisodeClick(Season season, Episode episode)
	{
		Bundle bundle = new Bundle();
		bundle.putSerializable("season", season);
		bundle.putSerializable("episode", episode);
		// Navigates straight to the episode destination by its id rather than through an action.
		// The season and episode go in the Bundle under the keys "season" and "episode".
		NavHostFragment.findNavController(fragment).navigate(R.id.episodeDetailFragment, bundle);
	}
}
