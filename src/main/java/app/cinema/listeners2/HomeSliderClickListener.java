/*
 * Handles taps on home slider items in two ways: tapping the item opens its movie detail screen,
 * while tapping the video control starts the player directly. Playback passes the post's online
 * stream links, plus the current application data when present, to the player activity as intent
 * extras. An empty link list shows a short toast instead. A null post or a null link list does
 * nothing.
 */
package app.cinema.listeners2;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import ir.zendetro.studio.cinema.model.ApplicationData;
import ir.zendetro.studio.cinema.model.Post;
import ir.zendetro.studio.cinema.model.SliderItem;
import ir.zendetro.studio.cinema.view.activities.PlayerActivity;
import ir.zendetro.studio.cinema.view.fragments.HomeFragment;
import ir.iranimovie.android.R;

import java.io.Serializable;
import java.util.Collection;

import app.ui.adapter.SliderAdapter;
import app.viewmodel.coroutines.MainActivityViewModel;

public final class HomeSliderClickListener implements SliderAdapter.SliderClickListener {
    public final HomeFragment fragment;

    public HomeSliderClickListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onItemClick(SliderItem slider, int position) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(slider, "slider");
        // The slider's post goes to the detail screen unchecked, and the second argument is always
        // null here.
        this.fragment.navigateToMovieDetail(slider.getVideo(), null);
    }

    @Override
    public void onVideoClick(SliderItem slider, int position) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(slider, "slider");
        Post video = slider.getVideo();
        if (video != null) {
            // Raw Collection type; the cast to Serializable below requires its runtime type to be
            // serializable, or a ClassCastException is thrown.
            Collection onlineStreamLinks = video.getOnlineStreamLinks();
            if (onlineStreamLinks != null) {
                Context context = fragment.requireContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                MainActivityViewModel viewModel = fragment.mainActivityViewModel;
                // An unset view model throws here rather than silently dropping the tap.
                if (viewModel == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mainActivityViewModel");
                    throw null;
                }
                ApplicationData data = viewModel.applicationData.getValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onlineStreamLinks, "streamLinks");
                // Play the stream directly, or tell the user there is nothing to play
                if (!onlineStreamLinks.isEmpty()) {
                    Intent intent = new Intent(context, PlayerActivity.class);
                    intent.putExtra("streamLinks", (Serializable) onlineStreamLinks);
                    // The appData extra is left out entirely when the view model currently holds
                    // no value.
                    if (data != null) {
                        intent.putExtra("appData", data);
                    }
                    context.startActivity(intent);
                } else {
                    Toast.makeText(context, context.getResources().getString(R.string.stream_links_not_found), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
