/*
 * Zero-argument function that returns the given activity's default ViewModelProvider factory each
 * time it is invoked. SplashActivity passes it to ViewModelLazy as the factory supplier.
 */
package ir.zendetro.studio.cinema.view.activities;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelFactoryGetter extends Lambda implements Function0 {
   public final ComponentActivity activity;

   @Override
   public Object invoke() {
      return this.activity.getDefaultViewModelProviderFactory();
   }

   public ActivityViewModelFactoryGetter(ComponentActivity activity) {
      super(0);
      this.activity = activity;
   }
}
