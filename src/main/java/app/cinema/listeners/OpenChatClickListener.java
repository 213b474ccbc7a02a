/*
 * Starts ChatActivity from MainActivity and passes the chat settings from the application data's
 * options as the "chat" extra.
 */
package app.cinema.listeners;

import android.content.Intent;
import android.view.View;

import ir.zendetro.studio.cinema.model.AppOptions;
import ir.zendetro.studio.cinema.model.ApplicationData;
import ir.zendetro.studio.cinema.model.Chat;
import ir.zendetro.studio.cinema.view.activities.ChatActivity;
import ir.zendetro.studio.cinema.view.activities.MainActivity;

public final class OpenChatClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public OpenChatClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, ChatActivity.class);
        ApplicationData applicationData = activity.appData;
        Chat chat = null;
        // If appData or its options is null, the extra is still added but carries null, so
        // ChatActivity receives no chat object.
        AppOptions options = applicationData != null ? applicationData.getOptions() : null;
        if (options != null) {
            chat = options.getChat();
        }
        intent.putExtra("chat", chat);
        activity.startActivity(intent);
    }
}
