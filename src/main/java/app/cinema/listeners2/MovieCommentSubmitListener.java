/*
 * Checks the comment form on click, builds an AddCommentBody and sends it through
 * movieAddCommentLiveData. A MovieMessageObserver bound to the fragment's view lifecycle receives
 * the outcome. A logged-in user needs only the comment text, while a guest must also fill in name
 * and email or gets a fill-all-fields snackbar. A null body marks a failed check, and nothing is
 * sent. When parentComment is set, its id goes into the body as the parent id.
 */
package app.cinema.listeners2;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import app.core.PreferenceKey;
import app.core.StatusType;
import app.detail.viewmodels.MovieAddCommentCoroutineKt;
import app.detail.viewmodels.MovieDetailViewModel;

import ir.zendetro.studio.cinema.App;
import ir.zendetro.studio.cinema.model.Comment;
import ir.zendetro.studio.cinema.model.Post;
import ir.zendetro.studio.cinema.network.networkModels.AddCommentBody;
import ir.zendetro.studio.cinema.view.fragments.MovieDetailFragment;
import ir.zendetro.studio.cinema.widget.CustomEditText;
import ir.iranimovie.android.R;

public final class MovieCommentSubmitListener implements View.OnClickListener {
    public final CustomEditText commentField;
    public final MovieDetailFragment fragment;
    public final View formView;
    public final View loadingView;
    public final CustomEditText nameField;
    public final CustomEditText emailField;
    public final Comment parentComment;

    public MovieCommentSubmitListener(CustomEditText commentField, CustomEditText nameField, CustomEditText emailField, MovieDetailFragment fragment, View formView, View loadingView, Comment parentComment) {
        this.commentField = commentField;
        this.nameField = nameField;
        this.emailField = emailField;
        this.fragment = fragment;
        this.formView = formView;
        this.loadingView = loadingView;
        this.parentComment = parentComment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AddCommentBody addCommentBody;
        // IS_LOGIN defaults to false when the key is absent, so an unset preference takes the
        // guest path.
        if (App.getPreferenceStore().getBoolean(PreferenceKey.IS_LOGIN.toString(), false)) {
            // String.valueOf on a null getText() yields the text "null", which counts as non-empty
            // here and in the guest checks.
            if (String.valueOf(commentField.getText()).length() > 0) {
                // Name and email stay null for a logged-in user. Apart from that, this body
                // differs from the guest body only in passing 30 where the guest body passes 24.
                addCommentBody = new AddCommentBody(String.valueOf(commentField.getText()), null, null, 0, false, 30, null);
            } else {
                // An empty comment from a logged-in user is dropped without any message, unlike
                // the guest path below.
                addCommentBody = null;
            }
        } else if (String.valueOf(nameField.getText()).length() <= 0
                || String.valueOf(emailField.getText()).length() <= 0
                || String.valueOf(commentField.getText()).length() <= 0) {
            fragment.showSnackbar(fragment.getString(R.string.fillAllFieldsWarn), Snackbar.LENGTH_SHORT, StatusType.INFO, false, "", null);
            addCommentBody = null;
        } else {
            addCommentBody = new AddCommentBody(String.valueOf(commentField.getText()), String.valueOf(nameField.getText()), String.valueOf(emailField.getText()), 0, false, 24, null);
        }
        if (addCommentBody != null) {
            // The form is hidden and the loading view shown
            // while the request runs.
            formView.setVisibility(View.GONE);
            loadingView.setVisibility(View.VISIBLE);
            if (parentComment != null) {
                // The parent id is parsed from its string form, and a non-numeric id throws
                // NumberFormatException at this point.
                addCommentBody.setParentId(Integer.parseInt(parentComment.getCommentID()));
            }
            MovieDetailViewModel viewModel = fragment.getViewModel();
            Post post = fragment.movie;
            int postId = post.getId();
            // The post id comes from fragment.movie, which must be non-null. Observing with the
            // view lifecycle owner means results stop being delivered once the fragment's view is
            // destroyed.
            MovieAddCommentCoroutineKt.movieAddCommentLiveData(viewModel, postId, addCommentBody).observe(fragment.getViewLifecycleOwner(), new MovieMessageObserver(fragment));
        }
    }
}
