package app.cinema.listeners2;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import ir.zendetro.studio.cinema.App;
import ir.zendetro.studio.cinema.model.ApplicationData;
import ir.zendetro.studio.cinema.model.Image;
import ir.zendetro.studio.cinema.model.ProfileData;
import ir.zendetro.studio.cinema.view.fragments.HomeFragment;
import ir.iranimovie.android.R;

import app.core.PreferenceKey;
import app.util.CoroutineUtils;
import app.viewmodel.coroutines.MainActivityViewModel;

/**
 * Refreshes the home header from an ApplicationData value: first the profile image, chosen by
 * login state, then the toolbar logo.
 */
public final class HomeUserObserver implements f.n.x {
    public final HomeFragment fragment;

    public HomeUserObserver(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void a(Object obj) {
        HomeFragment fragment = this.fragment;
        ApplicationData data = (ApplicationData) obj;
        l.p.b.g_2.f(fragment, "this$0");
        // A missing login flag reads as false, so logged-out is the default branch.
        if (App.getInstance().getBoolean(PreferenceKey.IS_LOGIN.toString(), false)) {
            View rootView = fragment.rootView;
            if (rootView == null) {
                l.p.b.g_2.l("rootView");
                // A null rootView ends the callback with a NullPointerException before any image
                // is touched.
                throw null;
            }
            CircleImageView profileImage = (CircleImageView) rootView.findViewById(R.id.profile_img);
            l.p.b.g_2.e(profileImage, "rootView.profile_img");
            Context context = fragment.w0();
            l.p.b.g_2.e(context, "requireContext()");
            MainActivityViewModel viewModel = fragment.mainActivityViewModel;
            if (viewModel == null) {
                l.p.b.g_2.l("mainActivityViewModel");
                throw null;
            }
            // The avatar comes from the view model's current appData, not from the observed value.
            // Null app data or null profile data leaves the avatar null.
            ApplicationData appData = viewModel.appData.d();
            ProfileData profileData;
            String avatar;
            if (appData != null && (profileData = appData.getProfileData()) != null) {
                avatar = profileData.getAvatar();
            } else {
                avatar = null;
            }
            CoroutineUtils.loadImage(profileImage, context, avatar, 0, 4);
        } else {
            View rootView = fragment.rootView;
            if (rootView == null) {
                l.p.b.g_2.l("rootView");
                throw null;
            }
            CircleImageView profileImage = (CircleImageView) rootView.findViewById(R.id.profile_img);
            l.p.b.g_2.e(profileImage, "rootView.profile_img");
            Context context = fragment.w0();
            l.p.b.g_2.e(context, "requireContext()");
            // Logged out: show the default user icon
            CoroutineUtils.loadImage(profileImage, context, null, R.drawable.ic_user, 2);
        }
        // This runs whatever the login state. A null options object throws here; a null toolbar
        // image leaves the logo unchanged.
        Image toolbarImage = data.getOptions().getToolbarImage();
        if (toolbarImage != null) {
            // Load the toolbar logo from the configured image URL
            h.c.a.g_2 request = (h.c.a.g_2) h.c.a.b.d(fragment.w0()).n(toolbarImage.getUrl()).i(h.c.a.l.u.k_2.a_4);
            View rootView = fragment.rootView;
            if (rootView == null) {
                l.p.b.g_2.l("rootView");
                throw null;
            }
            request.A((AppCompatImageView) rootView.findViewById(R.id.toolbar_logo));
        }
    }
}
