package ir.zendetro.studio.cinema.view.activities;

import android.os.Bundle;
import android.view.View;

import d.a.l0;

import f.h.b.f_2;
import f.n.ViewModel;
import f.n.ViewModelProvider;

import ir.zendetro.studio.cinema.model.ExternalPages;
import ir.iranimovie.android.R;

import app.cinema.view.nav.LocaleActivity;
import app.cinema.listeners.SettingsObserver;
import app.viewmodel.coroutines.GetExternalPagesCoroutine;
import app.viewmodel.coroutines.PostViewModel;

import java.util.LinkedHashMap;
import java.util.Map;

import l.p.b.Intrinsics;

/**
 * Settings screen that loads the external pages as soon as it is created.
 */
public final class SettingsActivity extends LocaleActivity {
   public PostViewModel viewModel;
   public ExternalPages externalPages;
   public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_settings);
      ViewModel viewModel = (new ViewModelProvider(this)).get(PostViewModel.class);
      Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this).…ityViewModel::class.java)");
      this.viewModel = (PostViewModel)viewModel;
      PostViewModel model = this.viewModel;
      if (model == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
      }

      // The fetch starts on every onCreate, including after recreation. Results reach
      // SettingsObserver only while this activity is alive.
      f_2.E(l0.b_3, 0L, new GetExternalPagesCoroutine(model, null), 2).observe(this, new SettingsObserver(this));
   }

   /**
    * Same id-keyed cache as the other screens: misses are not stored, and entries are never
    * cleared.
    */
   public View _$_findCachedViewById(int id) {
      View view = this._$_findViewCache.get(id);
      if (view == null) {
         view = getDelegate().findViewById(id);
         if (view == null) {
            return null;
         }

         this._$_findViewCache.put(id, view);
      }

      return view;
   }
}
