/*
 * Inflates the password change layout and attaches its button listeners, and does nothing else
 * when the view is created. The AccountViewModel is built on the first read of viewModelLazy, not
 * when the fragment is constructed.
 */
package ir.zendetro.studio.cinema.view.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import ir.iranimovie.android.R;

import app.cinema.listeners2.ChangePassSubmitListener;
import app.cinema.listeners2.ChangePassCancelListener;
import app.cinema.listeners2.ResetPassClickListener;
import app.detail.viewmodels.AccountViewModel;
import app.cinema.view.nav.NavigationFragment;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

/**
 * Password change screen. The back, submit and reset buttons each get a listener holding this
 * fragment. viewCache is emptied by both onDestroyView and clearViewCache.
 */
public final class ChangePassFragment extends NavigationFragment {
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    // Lazily created view model, scoped to this fragment's own view model store
    public final Lazy viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AccountViewModel.class), new Function0() {
        // Store producer for the lazy: it yields the view model store of whatever the inner
        // function returns. The trailing null means no factory producer is given, so the
        // fragment's default view model factory is used.
        @Override
        public Object invoke() {
            // The inner function only returns this fragment and is invoked at once, so the cast to
            // ViewModelStoreOwner holds because Fragment implements that interface.
            ViewModelStore store = ((ViewModelStoreOwner) (new Function0() {
                @Override
                public Object invoke() {
                    return ChangePassFragment.this;
                }
            }).invoke()).getViewModelStore();
            return store;
        }
    }, null);

    public View rootView;
    @Override
    public View onCreateView(LayoutInflater inflater,
                  ViewGroup container,
                  Bundle savedInstanceState) {

        // Inflated without attaching, because the fragment machinery adds the returned view to the
        // container.
        rootView = inflater.inflate(R.layout.fragment_change_password, container, false);
        rootView.findViewById(R.id.back_btn).setOnClickListener(new ChangePassCancelListener(this));
        rootView.findViewById(R.id.change_pass_btn).setOnClickListener(new ChangePassSubmitListener(this));
        rootView.findViewById(R.id.reset_pass_btn).setOnClickListener(new ResetPassClickListener(this));
        return rootView;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }

    @Override
    public void clearViewCache() {viewCache.clear();}
}
