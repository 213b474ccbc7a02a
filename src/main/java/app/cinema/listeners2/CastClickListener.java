/*
 * Handles a tap on a cast entry in the movie detail screen. It navigates to the actor detail
 * destination and passes the tapped Cast in a Bundle under the key "actor".
 */
package app.cinema.listeners2;

import android.os.Bundle;

import androidx.navigation.fragment.NavHostFragment;

import app.ui.adapter.CastAdapter;
import ir.zendetro.studio.cinema.model.Cast;
import ir.zendetro.studio.cinema.view.fragments.MovieDetailFragment;
import ir.iranimovie.android.R;

import java.util.Objects;

public final class CastClickListener implements CastAdapter.CastClickListener
{

	public final MovieDetailFragment fragment;

	public CastClickListener(MovieDetailFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onCastClick(Cast cast, int position)
	{
		// Throws NullPointerException if the fragment is null. A null cast is ignored, and the
		// position argument is never read.
		Objects.requireNonNull(fragment);
		if (cast != null)
		{
			Bundle bundle = new Bundle();
			bundle.putSerializable("actor", cast);
			NavHostFragment.findNavController(fragment).navigate(R.id.action_movieDetailFragment_to_actorDetailFragment, bundle);
		}
	}
}
