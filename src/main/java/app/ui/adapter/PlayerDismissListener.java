/*
 * Drops the episode adapter's reference to its bottom sheet once that dialog is dismissed, so the
 * adapter no longer holds a closed sheet.
 */
package app.ui.adapter;

import android.content.DialogInterface;

public final class PlayerDismissListener implements DialogInterface.OnDismissListener {
    public final EpisodeAdapter owner;
    public PlayerDismissListener(EpisodeAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        owner.bottomSheetDialog = null;
    }
}
