/*
 * Clears the comments fragment's bottomSheetDialog field when that dialog is dismissed, so the
 * fragment no longer holds a reference to a closed dialog.
 */
package app.cinema.listeners2;

import android.content.DialogInterface;

import ir.zendetro.studio.cinema.view.fragments.CommentsFragment;
import kotlin.jvm.internal.Intrinsics;

public final class CommentsDismissListener implements DialogInterface.OnDismissListener
{

	public final CommentsFragment fragment;

	public CommentsDismissListener(CommentsFragment fragment)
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
