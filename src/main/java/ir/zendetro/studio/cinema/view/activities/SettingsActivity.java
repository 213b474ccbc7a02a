/*
 * Settings screen. In onCreate it gets a PostViewModel scoped to this activity and observes the
 * LiveData from externalPagesLiveData with SettingsObserver. findCachedViewById keeps each view it
 * finds in viewCache, so later lookups of the same id skip the view hierarchy.
 */
package ir.zendetro.studio.cinema.view.activities;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import ir.zendetro.studio.cinema.model.ExternalPages;
import ir.iranimovie.android.R;

import app.cinema.view.nav.LocaleActivity;
import app.cinema.listeners.SettingsObserver;
import app.viewmodel.coroutines.GetExternalPagesCoroutineKt;
import app.viewmodel.coroutines.PostViewModel;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsActivity extends LocaleActivity {
   public PostViewModel viewModel;
   public ExternalPages externalPages;
   public Map<Integer, View> viewCache = new LinkedHashMap<>();

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_settings);
      PostViewModel viewModel = (new ViewModelProvider(this)).get(PostViewModel.class);
      Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this).…ityViewModel::class.java)");
      this.viewModel = viewModel;
      if (this.viewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
      }

      // The observer is bound to this activity's lifecycle, so SettingsObserver receives values
      // only while the screen is started and is removed when it is destroyed.
      GetExternalPagesCoroutineKt.externalPagesLiveData(this.viewModel).observe(this, new SettingsObserver(this));
   }

   public View findCachedViewById(int id) {
      View view = this.viewCache.get(id);
      if (view == null) {
         view = getDelegate().findViewById(id);
         // An id that is not found returns null and is not stored, so the map only ever holds
         // views that exist.
         if (view == null) {
            return null;
         }

         this.viewCache.put(id, view);
      }

      return view;
   }
}
