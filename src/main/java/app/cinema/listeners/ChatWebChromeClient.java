/*
 * Answers permission requests from web content in the chat WebView. Only a request whose first
 * resource is audio capture can be granted, and only while the app holds RECORD_AUDIO; otherwise
 * the runtime permission is asked for with request code 22222 and the web request is denied. Every
 * other request is denied.
 */
package app.cinema.listeners;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.pm.PackageManager;
import android.os.Build;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import ir.zendetro.studio.cinema.view.activities.ChatActivity;

public class ChatWebChromeClient extends WebChromeClient {

    public final ChatActivity chatActivity;


    public ChatWebChromeClient(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }

    @Override
    public void onPermissionRequest(final PermissionRequest request) {
        // Granting, denying and the permission dialog all run in one runnable on the activity's UI
        // thread.
        chatActivity.runOnUiThread(new Runnable() {
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void run() {
                // Only the first listed resource is checked; a request that lists video first is
                // denied even if audio also appears.
                if (request.getResources()[0].equals(PermissionRequest.RESOURCE_AUDIO_CAPTURE)) {
                    // Audio is granted only while the app holds the microphone permission; else the
                    // permission is asked for and the page is reloaded once it is given.
                    if (ContextCompat.checkSelfPermission(chatActivity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                        request.grant(new String[]{PermissionRequest.RESOURCE_AUDIO_CAPTURE});
                    } else {
                        ActivityCompat.requestPermissions(chatActivity, new String[]{Manifest.permission.RECORD_AUDIO}, 22222);
                        // The web request is answered at once rather than kept pending while the
                        // permission dialog is open.
                        request.deny();
                    }
                } else {
                    request.deny();
                }
            }
        });
    }

}
