/*
 * Wraps one fragment as a no-argument Kotlin function whose invoke hands back that same fragment,
 * so lazily built view-model code can ask for its owner later.
 */
package ir.zendetro.studio.cinema.view.fragments;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return this.fragment;
    }

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
