package app.cinema.listeners2;

import androidx.lifecycle.Observer;

import ir.zendetro.studio.cinema.model.Post;
import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse;
import ir.zendetro.studio.cinema.view.fragments.MovieDetailFragment;
import app.cinema.view.nav.NavigationFragment;
import app.core.StatusType;
import kotlin.jvm.internal.Intrinsics;

public final class MovieDetailPostObserver implements Observer
{

	public final MovieDetailFragment fragment;

	public MovieDetailPostObserver(MovieDetailFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void onChanged(Object obj)
	{
			MovieDetailFragment this$0 = fragment;
			h.f.a.d_2 resource = (h.f.a.d_2) obj;
			final int i = MovieDetailFragment.DEFAULT_FLAG;
			Intrinsics.f(this$0, "this$0");
			// The movie is stored before populateMovieDetails runs, so it reads the new post.
			if (resource instanceof h.f.a.d_2.c)
			{
				this$0.movie = (Post) ((h.f.a.d_2.c) resource).a_4;
				this$0.populateMovieDetails();
			} else if (resource instanceof h.f.a.d_2.b)
			{
				ErrorResponse error = (ErrorResponse) ((h.f.a.d_2.b) resource).a_4;
				NavigationFragment.showSnackbar(this$0, error != null ? error.getMessage() : null, 0, StatusType.ERROR, false, null, null, 58, null);
			}
	}
}
