/*
 * Hides the main screen's search frame each time the navigation controller moves to a new
 * destination, whatever the destination or its arguments.
 */
package app.cinema.listeners;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import ir.zendetro.studio.cinema.view.activities.MainActivity;
import ir.iranimovie.android.R;

public final class SearchFrameHideListener implements NavController.OnDestinationChangedListener {
    public final MainActivity activity;

    public SearchFrameHideListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onDestinationChanged(NavController navController, NavDestination destination, Bundle bundle) {
        // INVISIBLE keeps the frame's layout space, unlike GONE.
        activity.findViewById(R.id.search_frame_lyt).setVisibility(View.INVISIBLE);
    }
}
