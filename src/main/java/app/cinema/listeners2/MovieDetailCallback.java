package app.cinema.listeners2;

import app.callback.Listener;
import ir.zendetro.studio.cinema.view.fragments.MovieDetailFragment;

/**
 * Implements Listener with no overrides; the constructor does not keep the fragment.
 */
public final class MovieDetailCallback implements Listener
{

	public MovieDetailCallback(MovieDetailFragment fragment)
	{
	}
}
