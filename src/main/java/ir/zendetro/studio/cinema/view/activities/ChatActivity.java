/*
 * Shows a chat page in a WebView. onCreate reads a Chat from the launching intent, puts its title
 * in the header, and loads its URL with JavaScript and DOM storage turned on. On Android 6.0 and
 * later it then asks for microphone access. onRequestPermissionsResult reloads the page for each
 * granted result and shows a toast for each denied one.
 */
package ir.zendetro.studio.cinema.view.activities;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import ir.zendetro.studio.cinema.model.Chat;
import ir.zendetro.studio.cinema.widget.CustomTextView;
import ir.iranimovie.android.R;

import app.cinema.listeners.ChatWebChromeClient;
import app.cinema.listeners.CloseChatClickListener;

public class ChatActivity extends AppCompatActivity {
   public CustomTextView titleView;
   public WebView webView;
   public ImageButton backButton;
   public Chat chat;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_chat);
      // The intent must carry a Chat under the "chat" key. With no extras or a value of another
      // type, onCreate fails before any view is set up.
      this.chat = (Chat)this.getIntent().getExtras().get("chat");
      this.titleView = this.findViewById(R.id.page_title);
      this.webView = this.findViewById(R.id.webview);
      this.backButton = this.findViewById(R.id.back_btn);
      this.titleView.setText(this.chat.getTitle());
      WebSettings webSettings = this.webView.getSettings();
      webSettings.setJavaScriptEnabled(true);
      // A wide viewport with overview mode lays the page out at its declared width and starts it
      // zoomed out to fit the screen.
      webSettings.setUseWideViewPort(true);
      webSettings.setLoadWithOverviewMode(true);
      webSettings.setDomStorageEnabled(true);
      this.webView.loadUrl(this.chat.getUrl());
      ChatWebChromeClient client = new ChatWebChromeClient(this);
      this.webView.setWebChromeClient(client);
      CloseChatClickListener listener = new CloseChatClickListener(this);
      this.backButton.setOnClickListener(listener);
      String[] permissions = new String[]{"android.permission.RECORD_AUDIO"};
      // Runtime permission requests exist only from API 23. On older versions a declared
      // RECORD_AUDIO is granted at install time, so nothing is asked.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
         this.requestPermissions(permissions, 11111);
      }

   }

   @Override
   public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
      if (requestCode == 11111) {
         // An empty grantResults array, as when the request is cancelled, skips the loop and
         // changes nothing. Otherwise each entry triggers its own reload or toast.
         int length = grantResults.length;

         for(int index = 0; index < length; ++index) {
            int result = grantResults[index];
            if (result == PackageManager.PERMISSION_GRANTED) {
               this.webView.reload();
            } else {
               Toast.makeText(this, R.string.audio_permission_denied, Toast.LENGTH_LONG).show();
            }
         }
      }

      // ChatWebChromeClient requests code 22222 for the page. Its results get the same treatment, but with a
      // file-permission message.
      if (requestCode == 22222) {
         int length = grantResults.length;

         for(int index = 0; index < length; ++index) {
            int result = grantResults[index];
            if (result == PackageManager.PERMISSION_GRANTED) {
               this.webView.reload();
            } else {
               Toast.makeText(this, R.string.file_permission_denied, Toast.LENGTH_LONG).show();
            }
         }
      }

   }
}
