/*
 * Screen that only inflates the activity_blog layout in onCreate and adds no behaviour of its own.
 */
package ir.zendetro.studio.cinema.view.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import ir.iranimovie.android.R;

public class BlogActivity extends AppCompatActivity {
   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_blog);
   }
}
