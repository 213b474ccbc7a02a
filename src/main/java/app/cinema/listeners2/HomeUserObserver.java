/*
 * Refreshes the home toolbar each time application data is emitted: the profile avatar, and the
 * toolbar logo when one is configured. The stored login flag picks the avatar path. When logged
 * in, the avatar URL is read from the main view model's current application data. When logged out,
 * a default user drawable is shown. The logo is then loaded with Glide from the emitted data's
 * options, whatever the login state.
 */
package app.cinema.listeners2;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import de.hdodenhof.circleimageview.CircleImageView;

import ir.zendetro.studio.cinema.App;
import ir.zendetro.studio.cinema.model.ApplicationData;
import ir.zendetro.studio.cinema.model.Image;
import ir.zendetro.studio.cinema.model.ProfileData;
import ir.zendetro.studio.cinema.view.fragments.HomeFragment;
import ir.iranimovie.android.R;

import app.core.PreferenceKey;
import app.util.UiUtils;
import app.viewmodel.coroutines.MainActivityViewModel;

public final class HomeUserObserver implements Observer {
    public final HomeFragment fragment;

    public HomeUserObserver(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onChanged(Object value) {
        // Cast without a null check; a null emission reaches data.getOptions() below and throws
        // there.
        ApplicationData data = (ApplicationData) value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The flag defaults to false, so a missing preference key takes the logged-out branch.
        if (App.getPreferenceStore().getBoolean(PreferenceKey.IS_LOGIN.toString(), false)) {
            View rootView = fragment.rootView;
            if (rootView == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("rootView");
                throw null;
            }
            CircleImageView profileImage = rootView.findViewById(R.id.profile_img);
            // Throws if the layout has no profile_img view, before loadImage is reached.
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(profileImage, "rootView.profile_img");
            Context context = fragment.requireContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            MainActivityViewModel viewModel = fragment.mainActivityViewModel;
            if (viewModel == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mainActivityViewModel");
                throw null;
            }
            // The avatar comes from the view model's current applicationData, not from the observed value.
            // Null app data or null profile data leaves the avatar null.
            ApplicationData appData = viewModel.applicationData.getValue();
            ProfileData profileData;
            String avatar;
            if (appData != null && (profileData = appData.getProfileData()) != null) {
                avatar = profileData.getAvatar();
            } else {
                avatar = null;
            }
            // The avatar URL may be null here and is handed to UiUtils.loadImage as is.
            UiUtils.loadImage(profileImage, context, avatar, 0, 4);
        } else {
            View rootView = fragment.rootView;
            if (rootView == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("rootView");
                throw null;
            }
            CircleImageView profileImage = rootView.findViewById(R.id.profile_img);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(profileImage, "rootView.profile_img");
            Context context = fragment.requireContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            // Logged out: show the default user icon
            UiUtils.loadImage(profileImage, context, null, R.drawable.ic_user, 2);
        }
        // Read from the emitted value, unlike the avatar, which comes from the view model. A null
        // toolbar image skips the logo load and leaves the logo view unchanged.
        Image toolbarImage = data.getOptions().getToolbarImage();
        if (toolbarImage != null) {
            // Load the toolbar logo from the configured image URL
            RequestBuilder request = (RequestBuilder) Glide.with(fragment.requireContext()).load(toolbarImage.getUrl()).diskCacheStrategy(DiskCacheStrategy.ALL);
            // Checked only after the Glide request is built with DiskCacheStrategy.ALL, which
            // caches both the downloaded source and the transformed result. An unset rootView
            // throws before anything is loaded into a view.
            View rootView = fragment.rootView;
            if (rootView == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("rootView");
                throw null;
            }
            request.into((AppCompatImageView) rootView.findViewById(R.id.toolbar_logo));
        }
    }
}
