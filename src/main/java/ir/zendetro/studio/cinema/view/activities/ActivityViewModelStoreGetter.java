/*
 * Zero-argument function that returns the given activity's ViewModelStore on each call.
 * SplashActivity's ViewModelLazy uses it as the store supplier.
 */
package ir.zendetro.studio.cinema.view.activities;

import androidx.activity.ComponentActivity;

import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelStoreGetter extends Lambda implements Function0 {
   public final ComponentActivity activity;

   @Override
   public Object invoke() {
      ViewModelStore store = this.activity.getViewModelStore();
      // If the activity returns null, this throws with the name viewModelStore instead of passing
      // null on to the lazy.
      Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
      return store;
   }

   public ActivityViewModelStoreGetter(ComponentActivity activity) {
      super(0);
      this.activity = activity;
   }
}
