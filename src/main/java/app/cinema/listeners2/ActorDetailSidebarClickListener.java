/*
 * Click handler that forwards each click to openSidebar() on the actor detail fragment it was
 * built with. The clicked view is ignored.
 */
package app.cinema.listeners2;

import android.view.View;

import ir.zendetro.studio.cinema.view.fragments.ActorDetailFragment;

public final class ActorDetailSidebarClickListener implements View.OnClickListener {
    public final ActorDetailFragment fragment;

    public ActorDetailSidebarClickListener(ActorDetailFragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public final void onClick(View view) {
        fragment.openSidebar();
    }
}
