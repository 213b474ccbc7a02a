/*
 * Closes the chat screen when the attached view is tapped, by finishing the ChatActivity given to
 * the constructor.
 */
package app.cinema.listeners;

import android.view.View;

import ir.zendetro.studio.cinema.view.activities.ChatActivity;

public final class CloseChatClickListener implements View.OnClickListener {
    public final ChatActivity activity;

    public CloseChatClickListener(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
