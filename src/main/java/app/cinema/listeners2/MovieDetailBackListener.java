/*
 * Handles the back control on the movie detail screen by calling the fragment's navigateUp, after
 * checking that the fragment reference is not null.
 */
package app.cinema.listeners2;

import android.view.View;

import ir.zendetro.studio.cinema.view.fragments.MovieDetailFragment;
import kotlin.jvm.internal.Intrinsics;

public final class MovieDetailBackListener implements View.OnClickListener
{

	public final MovieDetailFragment fragment;

	public MovieDetailBackListener(MovieDetailFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view)
	{
		Intrinsics.checkNotNullParameter(fragment, "this$0");
		fragment.navigateUp();
	}
}
