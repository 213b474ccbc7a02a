/*
 * Loads the archive toolbar logo whenever ApplicationData is observed, taking the image URL from
 * its options and drawing it with Glide into the toolbar_logo view.
 */
package app.cinema.listeners2;

import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import ir.zendetro.studio.cinema.model.ApplicationData;
import ir.zendetro.studio.cinema.model.Image;
import ir.zendetro.studio.cinema.view.fragments.ArchiveFragment;
import ir.iranimovie.android.R;

public final class ArchiveToolbarImageObserver implements Observer {
    public final ArchiveFragment fragment;

    public ArchiveToolbarImageObserver(ArchiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        ApplicationData data = (ApplicationData) value;
        Image toolbarImage = data.getOptions().getToolbarImage();
        // When the options hold no toolbar image, the logo view is left unchanged.
        if (toolbarImage != null) {
            // DiskCacheStrategy.ALL keeps both the source and the transformed image on disk, so
            // later emissions with the same URL can load from cache.
            RequestBuilder requestBuilder = (RequestBuilder) Glide.with(fragment.requireContext()).load(toolbarImage.getUrl()).diskCacheStrategy(DiskCacheStrategy.ALL);
            requestBuilder.into((ImageView) fragment.rootView.findViewById(R.id.toolbar_logo));
        }
    }
}
