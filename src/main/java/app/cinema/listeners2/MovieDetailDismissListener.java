/*
 * Clears the movie detail fragment's bottomSheetDialog field once that dialog is dismissed, so the
 * fragment stops referring to a dialog that has already been closed.
 */
package app.cinema.listeners2;

import android.content.DialogInterface;

import ir.zendetro.studio.cinema.view.fragments.MovieDetailFragment;
import kotlin.jvm.internal.Intrinsics;

public final class MovieDetailDismissListener implements DialogInterface.OnDismissListener
{

	public final MovieDetailFragment fragment;

	public MovieDetailDismissListener(MovieDetailFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void onDismiss(DialogInterface dialogInterface)
	{
		Intrinsics.checkNotNullParameter(fragment, "this$0");
		fragment.bottomSheetDialog = null;
	}
}
