/*
 * Opens a tapped download link in an app that can view it, or reports the link as invalid.
 */
package app.cinema.listeners2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Patterns;
import android.webkit.URLUtil;

import androidx.appcompat.app.AppCompatActivity;

import app.core.StatusType;
import app.ui.adapter.DownloadAdapter;
import app.util.UiUtils;
import ir.zendetro.studio.cinema.view.fragments.MovieDetailFragment;
import ir.iranimovie.android.R;
import kotlin.jvm.internal.Intrinsics;

public final class UrlClickListener implements DownloadAdapter.DownloadClickListener
{

	public final MovieDetailFragment fragment;

	public UrlClickListener(MovieDetailFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onDownloadClick(String url)
	{
			// requireContext throws IllegalStateException if the fragment is detached when the tap
			// arrives.
			Context context = fragment.requireContext();
			Intrinsics.checkNotNullParameter(context, "context");
			// A null url is ignored without any message.
			if (url != null)
			{
				// The link must pass both URLUtil.isValidUrl and the WEB_URL pattern. Text such as
				// "movie", which has no scheme, fails the first check and gets the error snackbar.
				if (URLUtil.isValidUrl(url) && Patterns.WEB_URL.matcher(url).matches())
				{
					context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
				} else
				{
					// The context is cast to AppCompatActivity, so the host activity must be one.
					UiUtils.showSnackbar((AppCompatActivity) context, context.getString(R.string.url_validation_error), 0, StatusType.ERROR, false, null, null, 58);
				}
			}
	}
}
