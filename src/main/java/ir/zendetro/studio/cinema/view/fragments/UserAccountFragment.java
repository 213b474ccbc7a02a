/*
 * Shows the profile held in the activity-scoped MainActivityViewModel and lets the name, last name
 * and email rows be edited and saved one at a time. onCreate fetches the view model and captures
 * the profile once. onCreateView requires the application data, fills the views through
 * bindProfile, and attaches a listener holding this fragment to every toggle and button.
 * toggleSection animates a row open or shut, updateProfile starts a save and watches its result,
 * and setSectionLoading switches a row between its loading and idle states, with a ProfileSection
 * choosing which row's views are touched.
 */
package ir.zendetro.studio.cinema.view.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import de.hdodenhof.circleimageview.CircleImageView;

import ir.zendetro.studio.cinema.model.AppOptions;
import ir.zendetro.studio.cinema.model.ApplicationData;
import ir.zendetro.studio.cinema.model.ProfileData;
import ir.zendetro.studio.cinema.network.networkModels.UpdateProfileBody;
import ir.zendetro.studio.cinema.widget.CustomEditText;
import ir.zendetro.studio.cinema.widget.CustomTextView;
import ir.iranimovie.android.R;

import app.cinema.mobile.core.animation.AnimationEndListener;
import app.cinema.listeners2.ShowKeyboardRunnable;
import app.cinema.listeners2.UserSubscriptionListener;
import app.cinema.listeners2.UserNameExpandListener;
import app.cinema.listeners2.LastNameExpandListener;
import app.cinema.listeners2.EmailExpandClickListener;
import app.cinema.listeners2.PhoneExpandListener;
import app.cinema.listeners2.UserAccountChangePassListener;
import app.cinema.listeners2.UserAccountBackListener;
import app.cinema.listeners2.HideKeyboardCallback;
import app.cinema.listeners2.NameUpdateListener;
import app.cinema.listeners2.LastNameUpdateListener;
import app.cinema.listeners2.EmailUpdateListener;
import app.cinema.listeners2.ProfileUpdateObserver;
import app.viewmodel.coroutines.MainActivityViewModel;
import app.viewmodel.coroutines.UpdateProfileCoroutineKt;
import app.util.UiUtils;
import app.cinema.view.nav.NavigationFragment;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public final class UserAccountFragment extends NavigationFragment {
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    public View rootView;
    public MainActivityViewModel viewModel;
    /**
     * Set in onCreateView from the view model and required to be non-null there; bindProfile reads
     * its options.
     */
    public ApplicationData applicationData;
    /**
     * Captured once in onCreate and not refreshed when the view is recreated. It is null when the
     * view model had no application data yet, and then bindProfile loads only a placeholder
     * avatar.
     */
    public ProfileData profileData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_user_account, container, false);

        // Throws NullPointerException here if the view model holds no application data when the
        // view is created, rather than failing later inside bindProfile.
        ApplicationData data = viewModel.applicationData.getValue();
        Objects.requireNonNull(data);
        applicationData = data;
        // Must follow the assignments of rootView and applicationData, because bindProfile
        // dereferences both.
        bindProfile();

        rootView.findViewById(R.id.back_btn).setOnClickListener(new UserAccountBackListener(this));
        rootView.findViewById(R.id.name_lyt_toggle).setOnClickListener(new UserNameExpandListener(this));
        rootView.findViewById(R.id.last_name_toggle_lyt).setOnClickListener(new LastNameExpandListener(this));
        rootView.findViewById(R.id.email_lyt_toggle).setOnClickListener(new EmailExpandClickListener(this));
        rootView.findViewById(R.id.phone_lyt_toggle).setOnClickListener(new PhoneExpandListener(this));

        rootView.findViewById(R.id.save_name_btn).setOnClickListener(new NameUpdateListener(this));
        rootView.findViewById(R.id.save_lastname_btn).setOnClickListener(new LastNameUpdateListener(this));
        rootView.findViewById(R.id.save_email_btn).setOnClickListener(new EmailUpdateListener(this));
        rootView.findViewById(R.id.change_pass_btn).setOnClickListener(new UserAccountChangePassListener(this));
        rootView.findViewById(R.id.view_subscription_btn).setOnClickListener(new UserSubscriptionListener(this));
        return rootView;
    }

    // Expands or collapses an editable profile field and rotates its arrow accordingly
    public final void toggleSection(View section, TextView title, EditText input, View arrow) {
        // The arrow's rotation is the only record of the row's state. A value of 0 means
        // collapsed, so the row expands and the arrow turns to 180. Any other value, such as 180
        // or a mid-animation 90, collapses the row and turns the arrow back to 0.
        boolean expand = arrow.getRotation() == 0f;
        arrow.animate().setDuration(200L).rotation(expand ? 180f : 0f);

        if (expand) {
            title.setVisibility(View.INVISIBLE);
            input.setVisibility(View.VISIBLE);

            // Built now but run only when the expand animation ends, through AnimationEndListener,
            // so the keyboard opens after the row has grown.
            ShowKeyboardRunnable showKeyboard = new ShowKeyboardRunnable(input);

            Animation slideUp = UiUtils.expandView(section);

            slideUp.setAnimationListener(new AnimationEndListener(showKeyboard));

            section.startAnimation(slideUp);
        } else {
            title.setVisibility(View.VISIBLE);
            input.setVisibility(View.INVISIBLE);
            // Collapse gets a callback tied to the same input that expand hands to
            // ShowKeyboardRunnable.
            UiUtils.collapseView(section, new HideKeyboardCallback(input));
        }
    }
    public final void updateProfile(UpdateProfileBody body, ProfileSection section) {
        // Progress is shown before the launch so the row is already loading when a result arrives.
        // Each call makes a new result holder and a new observer tied to getViewLifecycleOwner().
        setSectionLoading(section, true);
        MutableLiveData result = new MutableLiveData<>();
        // The launch comes before observe, yet LiveData still hands a value set in between to the
        // observer once the view's lifecycle is active.
        UpdateProfileCoroutineKt.launchUpdateProfile(result, viewModel, body);
        result.observe(this.getViewLifecycleOwner(), new ProfileUpdateObserver(this, section));
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Scoped to the activity, so this is the same instance that other fragments of that
        // activity obtain.
        this.viewModel = (new ViewModelProvider(this.requireActivity())).get(MainActivityViewModel.class);
        ApplicationData data = viewModel.applicationData.getValue();
        profileData = data != null ? data.getProfileData() : null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }
    @Override
    public void clearViewCache() {viewCache.clear();}

    /**
     * setSectionLoading switches on ordinal(), so reordering or inserting constants changes which
     * views each section toggles.
     */
    public enum ProfileSection {
        NAME, LAST_NAME, EMAIL, PHONE
    }

    /**
     * Hides the change-password row when the options allow signing in without a password. With a
     * profile, it copies name, last name, email and phone into both the read-only text and the
     * edit field of each row, and sets the header to the first and last name joined by a space.
     * Without a profile, it loads only the ic_user placeholder avatar.
     */
    public final void bindProfile() {
        // applicationData and its options must be non-null here; onCreateView assigns the field
        // before calling this.
        if (applicationData.getOptions().getSignWithoutPass())
            rootView.findViewById(R.id.change_pass_lyt).setVisibility(View.GONE);

        if (profileData != null) {
            CircleImageView avatar = rootView.findViewById(R.id.profile_img);
            Context context = requireContext();
            UiUtils.loadImage(avatar, context, profileData != null ? profileData.getAvatar() : null, 0, 4);
            ((CustomTextView) rootView.findViewById(R.id.profile_name_tv)).setText(profileData.getFirstName() + " " + profileData.getLastName());
            ((CustomEditText) rootView.findViewById(R.id.name_et)).setText(profileData.getFirstName());
            ((CustomTextView) rootView.findViewById(R.id.name_tv)).setText(profileData.getFirstName());
            ((CustomEditText) rootView.findViewById(R.id.last_name_et)).setText(profileData.getLastName());
            ((CustomTextView) rootView.findViewById(R.id.last_name_tv)).setText(profileData.getLastName());
            ((CustomEditText) rootView.findViewById(R.id.email_et)).setText(profileData.getEmail());
            ((CustomTextView) rootView.findViewById(R.id.email_tv)).setText(profileData.getEmail());
            ((CustomEditText) rootView.findViewById(R.id.phone_et)).setText(profileData.getPhone());
            ((CustomTextView) rootView.findViewById(R.id.phone_tv)).setText(profileData.getPhone());

            // Options are read again from the view model's current value, not from
            // applicationData, and requireNonNull throws if that value or its options are null.
            ApplicationData data = viewModel.applicationData.getValue();
            AppOptions options = data != null ? data.getOptions() : null;
            Objects.requireNonNull(options);
            // Subscription button: with the option on and two memberships it is VISIBLE. With the
            // option on and an empty or null list, or with the option off, it is GONE.
            if (options.getSubscription()) {
                Collection memberships = profileData != null ? profileData.getMemberships() : null;
                if (memberships != null && !memberships.isEmpty()) {
                    rootView.findViewById(R.id.view_subscription_btn).setVisibility(View.VISIBLE);
                    return;
                } else {
                    rootView.findViewById(R.id.view_subscription_btn).setVisibility(View.GONE);
                    return;
                }
            } else {
                rootView.findViewById(R.id.view_subscription_btn).setVisibility(View.GONE);
                return;
            }
        } else {
            CircleImageView avatar = rootView.findViewById(R.id.profile_img);
            Context context = requireContext();
            UiUtils.loadImage(avatar, context, null, R.drawable.ic_user, 2);
            return;
        }
    }
    /**
     * For NAME, LAST_NAME and EMAIL it switches the row's progress bar and save button, looking
     * both up in rootView on every call, so a live view is required.
     */
    public final void setSectionLoading(ProfileSection section, boolean loading) {
        boolean showProgress;
        View root;
        // Cases follow ProfileSection ordinals.
        // While loading, the progress bar is visible and the save button invisible but still
        // taking its space; afterwards the reverse.
        switch (section.ordinal()) {
            case 0:
                showProgress = loading;
                root = this.rootView;
                ProgressBar nameProgress = root.findViewById(R.id.name_pb);
                nameProgress.setVisibility(showProgress ? View.VISIBLE : View.GONE);
                View saveNameButton = root.findViewById(R.id.save_name_btn);
                saveNameButton.setVisibility(showProgress ? View.INVISIBLE : View.VISIBLE);
                return;
            case 1:
                showProgress = loading;
                root = this.rootView;
                ProgressBar lastNameProgress = root.findViewById(R.id.lastname_pb);
                lastNameProgress.setVisibility(showProgress ? View.VISIBLE : View.GONE);
                View saveLastNameButton = root.findViewById(R.id.save_lastname_btn);
                saveLastNameButton.setVisibility(showProgress ? View.INVISIBLE : View.VISIBLE);
                return;
            case 2:
                showProgress = loading;
                root = this.rootView;
                ProgressBar emailProgress = root.findViewById(R.id.email_pb);
                emailProgress.setVisibility(showProgress ? View.VISIBLE : View.GONE);
                View saveEmailButton = root.findViewById(R.id.save_email_btn);
                saveEmailButton.setVisibility(showProgress ? View.INVISIBLE : View.VISIBLE);
                return;
            // PHONE has no progress bar or save button here: loading only shows phone_et, and
            // false hides it with GONE.
            case 3:
                if (loading) {
                    rootView.findViewById(R.id.phone_et).setVisibility(View.VISIBLE);
                } else {
                    rootView.findViewById(R.id.phone_et).setVisibility(View.GONE);
                }
        }
    }
}
