/*
 * Checks and sends the comment form from the comments screen's bottom sheet. Logged-in users need
 * only comment text. Guests must also give a name and email, and get a warning snackbar if any of
 * the three is empty. A valid form is swapped for a progress view, gets the parent comment id and
 * spoiler flag, and starts the add-comment request. CommentResponseObserver observes that
 * request's LiveData and handles its outcome.
 */
package app.cinema.listeners2;

import android.view.View;
import android.widget.CheckBox;

import com.google.android.material.snackbar.Snackbar;

import app.core.PreferenceKey;
import app.core.StatusType;
import app.detail.viewmodels.AddCommentCoroutineKt;
import app.detail.viewmodels.CommentsViewModel;

import ir.zendetro.studio.cinema.App;
import ir.zendetro.studio.cinema.model.Comment;
import ir.zendetro.studio.cinema.model.Post;
import ir.zendetro.studio.cinema.network.networkModels.AddCommentBody;
import ir.zendetro.studio.cinema.view.fragments.CommentsFragment;
import ir.zendetro.studio.cinema.widget.CustomEditText;
import ir.iranimovie.android.R;

public final class CommentSubmitListener implements View.OnClickListener {
    public final CustomEditText commentField;
    public final CustomEditText nameField;
    public final CustomEditText emailField;
    public final CommentsFragment commentsFragment;
    public final View formLayout;
    public final View progressView;
    public final Comment parentComment;
    public final CheckBox spoilerCheck;

    public CommentSubmitListener(CustomEditText commentField, CustomEditText nameField, CustomEditText emailField,
            CommentsFragment commentsFragment, View formLayout, View progressView, Comment parentComment,
            CheckBox spoilerCheck) {
        this.commentField = commentField;
        this.nameField = nameField;
        this.emailField = emailField;
        this.commentsFragment = commentsFragment;
        this.formLayout = formLayout;
        this.progressView = progressView;
        this.parentComment = parentComment;
        this.spoilerCheck = spoilerCheck;
    }

    @Override
    public final void onClick(View v) {
        // Login state is read again on each click and counts as guest when the key is absent.
        boolean isLoggedIn = App.getPreferenceStore().getBoolean(PreferenceKey.IS_LOGIN.toString(), false);
        AddCommentBody addCommentBody;

        if (isLoggedIn) {
            // User is logged in
            // If description field is empty, set addCommentBody to null
            if (String.valueOf(commentField.getText()).length() <= 0) {
                // No snackbar is shown on this path; the click just does nothing.
                addCommentBody = null;
            } else {
                // If description is not empty, set addCommentBody to non-null
                addCommentBody = new AddCommentBody(String.valueOf(commentField.getText()), null, null, 0, false, 30, null);
            }
        } else if (String.valueOf(nameField.getText()).length() <= 0
                || String.valueOf(emailField.getText()).length() <= 0
                || String.valueOf(commentField.getText()).length() <= 0) {
            // User is not logged in
            // If a field is empty, set addCommentBody to null
            commentsFragment.showSnackbar(commentsFragment.getString(R.string.fillAllFieldsWarn), Snackbar.LENGTH_SHORT,
                    StatusType.INFO, false, "", null);
            addCommentBody = null;
        } else {
            // All fields are valid
            addCommentBody = new AddCommentBody(String.valueOf(commentField.getText()), String.valueOf(nameField.getText()),
                    String.valueOf(emailField.getText()), 0, false, 24, null);
        }

        // Name and email stay null for logged-in users. The two constructor calls also differ in
        // their fixed numeric argument, 30 against 24.
        if (addCommentBody != null) {
            // Hide form layout and show progress view
            formLayout.setVisibility(View.GONE);
            progressView.setVisibility(View.VISIBLE);
            // Set parent id if there's any
            if (parentComment != null) {
                // The parent comment id is held as a string and parsed here; a non-numeric id
                // throws NumberFormatException.
                addCommentBody.setParentId(Integer.parseInt(parentComment.getCommentID()));
            }
            // Set spoiler check
            addCommentBody.setSpoiler(spoilerCheck.isChecked());

            // Request comment action
            CommentsViewModel viewModel = commentsFragment.getViewModel();
            Post movie = commentsFragment.movie;
            // The fragment's movie must be set before the click, or this throws
            // NullPointerException.
            int movieId = movie.getId();
            // A new observer is added on each send and bound to the view lifecycle, so a result
            // that arrives after the view is destroyed is not delivered.
            AddCommentCoroutineKt.addCommentLiveData(viewModel, movieId, addCommentBody)
                    .observe(commentsFragment.getViewLifecycleOwner(), new CommentResponseObserver(commentsFragment));
        }
    }
}
