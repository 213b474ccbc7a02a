/*
 * Applies the result of loading a post on the movie detail screen. On success, the Post is stored
 * on the fragment and the details are then populated. On a server error, its message, or null if
 * the body is null, is shown as an ERROR snackbar. Any other Resource is ignored.
 */
package app.cinema.listeners2;

import androidx.lifecycle.Observer;
import com.google.android.material.snackbar.Snackbar;

import ir.zendetro.studio.cinema.model.Post;
import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse;
import ir.zendetro.studio.cinema.view.fragments.MovieDetailFragment;
import app.core.network.Resource;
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
			Resource resource = (Resource) obj;
			Intrinsics.checkNotNullParameter(fragment, "this$0");
			if (resource instanceof Resource.Success)
			{
				// The field is set first, so the stored post is the one that MovieRatingListener
				// later rates.
				fragment.movie = (Post) ((Resource.Success) resource).getBody();
				fragment.populateMovieDetails();
			} else if (resource instanceof Resource.ServerError)
			{
				ErrorResponse error = (ErrorResponse) ((Resource.ServerError) resource).getBody();
				fragment.showSnackbar(error != null ? error.getMessage() : null, Snackbar.LENGTH_SHORT, StatusType.ERROR, false, "", null);
			}
	}
}
