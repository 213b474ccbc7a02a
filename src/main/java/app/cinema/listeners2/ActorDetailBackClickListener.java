package app.cinema.listeners2;

import android.view.View;

import ir.zendetro.studio.cinema.view.fragments.ActorDetailFragment;

/**
 * Click handler that forwards any click to navigateUp() on the actor detail fragment; the clicked view
 * is ignored.
 */
public final class ActorDetailBackClickListener implements View.OnClickListener {
    public final ActorDetailFragment fragment;

    public ActorDetailBackClickListener(ActorDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // navigateUp() is reached through NavigationFragment, which ActorDetailFragment extends.
        fragment.navigateUp();
    }
}
