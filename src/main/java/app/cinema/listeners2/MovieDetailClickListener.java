/*
 * Opens the movie detail screen's sidebar when the attached view is clicked, by calling the
 * fragment's openSidebar after a null check on the fragment.
 */
package app.cinema.listeners2;

import android.view.View;

import ir.zendetro.studio.cinema.view.fragments.MovieDetailFragment;
import kotlin.jvm.internal.Intrinsics;

public final class MovieDetailClickListener implements View.OnClickListener
{

	public final MovieDetailFragment fragment;

	public MovieDetailClickListener(MovieDetailFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view)
	{
		Intrinsics.checkNotNullParameter(fragment, "this$0");
		fragment.openSidebar();
	}
}
