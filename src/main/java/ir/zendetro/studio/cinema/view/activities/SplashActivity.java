/*
 * Start-up screen. onCreate saves any notification target from the intent and applies the splash
 * background and logo settings from the preference store. It then starts a data fetch on
 * UserViewModel into a new MutableLiveData that SplashDataObserver observes. startMainActivity
 * opens MainActivity with the fetched ApplicationData and any saved notification bundle, clearing
 * the task so this screen is gone.
 */
package ir.zendetro.studio.cinema.view.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelLazy;

import ir.zendetro.studio.cinema.App;
import ir.zendetro.studio.cinema.model.ApplicationData;
import ir.iranimovie.android.R;

import app.cinema.view.nav.LocaleActivity;
import app.util.UiUtils;
import app.cinema.listeners.SplashDataObserver;
import app.viewmodel.coroutines.FetchDataCoroutineKt;
import app.viewmodel.coroutines.UserViewModel;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

public final class SplashActivity extends LocaleActivity {
   /**
    * ViewModelLazy looks up the store and factory only on the first getValue, which runs in
    * onCreate after super.onCreate. So creating this delegate while the fields are initialised
    * touches neither.
    */
   public final Lazy viewModelDelegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(UserViewModel.class), new ActivityViewModelStoreGetter(this), new ActivityViewModelFactoryGetter(this));
   public Bundle notifBundle;
   public Map<Integer, View> viewCache = new LinkedHashMap<>();

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_splash);
      Bundle bundle = this.getIntent().getExtras();
      if (bundle != null) {
         String targetId = bundle.getString("target_id", "");
         String target = bundle.getString("target", "");
         Intrinsics.checkNotNullExpressionValue(targetId, "targetId");
         // Only a non-empty target_id creates notifBundle, and target may be "". For example,
         // extras with target_id "7" and no target give a bundle with target "" and target_id "7".
         if (targetId.length() > 0) {
            this.notifBundle = new Bundle();
            this.notifBundle.putString("target", target);

            if (this.notifBundle != null) {
               this.notifBundle.putString("target_id", targetId);
            }
         }
      }

      // A splashBg that is absent or "" keeps the layout's own background. The false argument
      // makes the comparison case-sensitive.
      if (!StringsKt.equals(App.getPreferenceStore().getPreferences().getString("splashBg", ""), "", false)) {
         AppCompatImageView splashBg = (AppCompatImageView)this.findCachedViewById(R.id.splash_bg);
         Intrinsics.checkNotNullExpressionValue(splashBg, "splash_bg");
         UiUtils.loadImage(splashBg, this, App.getPreferenceStore().getPreferences().getString("splashBg", ""), R.drawable.placeholder_bg);
      }

      // showSplashLogo defaults to false, so the logo stays hidden until the preference is set to
      // true.
      if (!App.getPreferenceStore().getBoolean("showSplashLogo", false)) {
         this.findCachedViewById(R.id.logo).setVisibility(View.GONE);
      } else {
         this.findCachedViewById(R.id.logo).setVisibility(View.VISIBLE);
      }

      UserViewModel model = (UserViewModel)this.viewModelDelegate.getValue();
      MutableLiveData liveData = new MutableLiveData<>();
      FetchDataCoroutineKt.launchFetchData(model, liveData);
      liveData.observe(this, new SplashDataObserver(this));
   }

   public final UserViewModel getViewModel() {
      return (UserViewModel)this.viewModelDelegate.getValue();
   }

   public final void startMainActivity(ApplicationData data) {
      Intent intent = new Intent(this, MainActivity.class);
      intent.putExtra("data", data);
      if (this.notifBundle != null) {
         intent.putExtra("notifData", this.notifBundle);
      }

      // NEW_TASK together with CLEAR_TASK empties the task before MainActivity starts, so pressing
      // back there cannot return here. finish then ends this instance as well.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      this.startActivity(intent);
      this.finish();
   }

   public View findCachedViewById(int id) {
      View view = this.viewCache.get(id);
      if (view == null) {
         view = getDelegate().findViewById(id);
         if (view == null) {
            return null;
         }

         this.viewCache.put(id, view);
      }

      return view;
   }
}
