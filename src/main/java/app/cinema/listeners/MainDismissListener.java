/*
 * Clears MainActivity's movieRequestDialog reference when the dialog it is attached to is
 * dismissed.
 */
package app.cinema.listeners;

import android.content.DialogInterface;

import ir.zendetro.studio.cinema.view.activities.MainActivity;

public final class MainDismissListener implements DialogInterface.OnDismissListener {
    public final MainActivity activity;

    public MainDismissListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        activity.movieRequestDialog = null;
    }
}
