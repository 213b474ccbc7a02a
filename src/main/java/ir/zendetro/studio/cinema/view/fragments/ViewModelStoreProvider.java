/*
 * Supplies a ViewModelStore on demand. Each invoke calls the wrapped owner function, casts its
 * result to ViewModelStoreOwner and returns that owner's store. It throws ClassCastException if
 * the cast fails and NullPointerException if the store is null.
 */
package ir.zendetro.studio.cinema.view.fragments;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Function0 owner;

    @Override
    public Object invoke() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.owner.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }

    public ViewModelStoreProvider(Function0 owner) {
        super(0);
        this.owner = owner;
    }
}
