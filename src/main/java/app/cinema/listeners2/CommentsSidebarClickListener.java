/*
 * Click handler bound to one CommentsFragment. Each click checks that the stored fragment is
 * non-null, then calls its openSidebar(). The view is ignored.
 */
package app.cinema.listeners2;

import android.view.View;

import ir.zendetro.studio.cinema.view.fragments.CommentsFragment;
import kotlin.jvm.internal.Intrinsics;

public final class CommentsSidebarClickListener implements View.OnClickListener
{

	public final CommentsFragment fragment;

	public CommentsSidebarClickListener(CommentsFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view)
	{
		// Opens the sidebar from the comments screen.
		Intrinsics.checkNotNullParameter(fragment, "this$0");
		// A null fragment fails the check above with an exception instead of reaching this call.
		fragment.openSidebar();
	}
}
