/*
 * Password-reset screen. resetPass reads the email field. If the field has text, it swaps the
 * button label for a progress bar, locks the button, and observes the LiveData returned for a
 * ResetPassParams with ResetPassObserver. An empty field shows an info message instead. Views are
 * found through findCachedViewById, which keeps each one in viewCache, and onCreate gets the
 * ContentViewModel from a ViewModelProvider.
 */
package ir.zendetro.studio.cinema.view.activities;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.snackbar.Snackbar;

import ir.zendetro.studio.cinema.network.networkModels.ResetPassParams;
import ir.zendetro.studio.cinema.widget.CustomEditText;
import ir.iranimovie.android.R;

import app.cinema.view.nav.LocaleActivity;
import app.core.StatusType;
import app.util.UiUtils;
import app.cinema.listeners.ResetPassObserver;
import app.viewmodel.coroutines.ResetPassCoroutineKt;
import app.viewmodel.coroutines.ContentViewModel;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class ResetPassActivity extends LocaleActivity {
   public ContentViewModel viewModel;
   public Map<Integer, View> viewCache = new LinkedHashMap<>();

   /**
    * Takes a View so it can act as a click handler; all it does is close the screen.
    */
   public final void backPress(View view) {
      Intrinsics.checkNotNullParameter(view, "view");
      this.finish();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_reset_pass);
      // A provider keyed on this activity returns the same ContentViewModel instance across
      // configuration changes of this activity.
      ContentViewModel viewModel = (new ViewModelProvider(this)).get(ContentViewModel.class);
      Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this).…ityViewModel::class.java)");
      this.viewModel = viewModel;
   }

   public final void resetPass(View view) {
      Intrinsics.checkNotNullParameter(view, "view");
      boolean hasEmail = false;
      // Any non-empty text counts, whitespace included: "  " has length 2 and is sent as the
      // email.
      if (String.valueOf(((CustomEditText)this.findCachedViewById(R.id.email_et)).getText()).length() > 0) {
         hasEmail = true;
      }

      if (hasEmail) {
         this.findCachedViewById(R.id.reset_pass_tv).setVisibility(View.GONE);
         this.findCachedViewById(R.id.reset_pass_pb).setVisibility(View.VISIBLE);
         this.findCachedViewById(R.id.reset_pass_btn).setClickable(false);
         // By now the label is hidden, the progress bar shown and the button unclickable, so a
         // second tap cannot send a duplicate request. Nothing in this class turns them back.
         // viewModel is assigned in onCreate, so this throws only if resetPass runs before it.
         if (this.viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
         }

         ResetPassParams params = new ResetPassParams(String.valueOf(((CustomEditText)this.findCachedViewById(R.id.email_et)).getText()));
         // Because this activity is the lifecycle owner, results reach ResetPassObserver only
         // while the screen is started, and the observer is removed when the screen is destroyed.
         ResetPassCoroutineKt.resetPassLiveData(this.viewModel, params).observe(this, new ResetPassObserver(this));
      } else {
         UiUtils.showMessage(this, this.getString(R.string.please_enter_email), Snackbar.LENGTH_SHORT, StatusType.INFO, false, "", null);
      }

   }

   public View findCachedViewById(int id) {
      View view = this.viewCache.get(id);
      // On a miss the lookup falls through to the delegate's findViewById. An id that is not found
      // returns null without being cached, so it is searched again on the next call.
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
