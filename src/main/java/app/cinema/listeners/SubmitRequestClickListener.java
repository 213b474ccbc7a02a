/*
 * Sends a movie request typed into the request dialog. On click it checks the input and swaps the
 * submit button for the loading view. It then launches the submit coroutine through the activity's
 * view model with a fresh LiveData. SubmitResponseObserver observes that LiveData, restores the
 * views and dismisses the dialog.
 */
package app.cinema.listeners;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.viewmodel.coroutines.MainActivityViewModel;
import app.viewmodel.coroutines.SubmitMovieRequestCoroutineKt;
import ir.zendetro.studio.cinema.view.activities.MainActivity;
import ir.zendetro.studio.cinema.widget.CustomEditText;

public final class SubmitRequestClickListener implements View.OnClickListener {
    public final CustomEditText inputField;
    public final MainActivity activity;
    public final View submitButton;
    public final View loadingView;

    public SubmitRequestClickListener(CustomEditText inputField, View submitButton, MainActivity mainActivity, View loadingView) {
        this.inputField = inputField;
        this.submitButton = submitButton;
        this.activity = mainActivity;
        this.loadingView = loadingView;
    }

    @Override
    public final void onClick(View view) {
        // String.valueOf turns the field's text into a String; a null text becomes "null".
        String content = String.valueOf(inputField.getText());
        // Ignore empty input and clicks while a request is already in progress
        if (content.length() > 0 && submitButton.getVisibility() == View.VISIBLE) {
            BottomSheetDialog dialog = activity.movieRequestDialog;
            // The dialog is read before any view changes, so when it is missing the click throws
            // without leaving the loading view on screen.
            if (dialog == null) {
                throw new NullPointerException();
            }
            loadingView.setVisibility(View.VISIBLE);
            submitButton.setVisibility(View.GONE);
            MainActivityViewModel viewModel = activity.viewModel;
            // Each click gets a new LiveData, so each observer sees only the result of its own
            // request.
            MutableLiveData liveData = new MutableLiveData<>();
            SubmitMovieRequestCoroutineKt.launchSubmitMovieRequest(liveData, viewModel, content);
            liveData.observe(activity, new SubmitResponseObserver(loadingView, submitButton, dialog, activity));
        }
    }
}
