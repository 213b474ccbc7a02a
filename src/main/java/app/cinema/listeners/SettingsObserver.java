/*
 * Receives the result of loading external page addresses and fills the SettingsActivity with it. A
 * server error shows the message from its body. Any other non-success result changes only the view
 * with id shimmer_lyt_parent. On success, the ExternalPages body is stored on the activity, each
 * link button whose address is non-empty is made visible and given its own click listener, and the
 * back button is wired last. None of those listeners open anything here; each reads
 * activity.externalPages again when tapped.
 */
package app.cinema.listeners;

import android.view.View;

import androidx.lifecycle.Observer;

import app.core.StatusType;
import app.core.network.Resource;
import app.util.UiUtils;
import ir.zendetro.studio.cinema.model.ExternalPages;
import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse;
import ir.zendetro.studio.cinema.view.activities.SettingsActivity;
import ir.iranimovie.android.R;

public final class SettingsObserver implements Observer {
    /**
     * The activity whose views and externalPages field this observer updates.
     */
    public final SettingsActivity activity;

    public SettingsObserver(SettingsActivity activity) {
        this.activity = activity;
    }

    /**
     * The shimmer is hidden before any branch, so every result type removes it. A result that is
     * neither Resource.Success nor Resource.ServerError changes nothing else.
     */
    @Override
    public final void onChanged(Object result) {
        // Reused for each of the nine checks before the Twitter one, and set afresh from the
        // current address each time.
        boolean hasLink;
        // The cast throws ClassCastException for any observed value that is not a Resource.
        Resource resource = (Resource) result;
        activity.findCachedViewById(R.id.shimmer_lyt_parent).setVisibility(View.GONE);
        // Any result other than Resource.Success returns here, before the back button gets its
        // listener at the end.
        if (!(resource instanceof Resource.Success)) {
            if (resource instanceof Resource.ServerError) {
                // The body is cast to ErrorResponse; when it is null, null is passed as the
                // message text.
                ErrorResponse errorResponse = (ErrorResponse) ((Resource.ServerError) resource).getBody();
                UiUtils.showMessage(activity, errorResponse != null ? errorResponse.getMessage() : null, 0, StatusType.ERROR, false, null, null, 58);
                return;
            }
            return;
        }
        // Each link button is only shown when its page address is set
        activity.externalPages = (ExternalPages) ((Resource.Success) resource).getBody();
        // The click listeners read their address from activity.externalPages when tapped,
        // so a later result changes what an already visible button opens.
        ExternalPages externalPages = activity.externalPages;
        // Starts false and is only set to true by the Twitter check near the end.
        boolean hasTwitter = false;
        // A button is revealed only when its address has at least one character. An empty address
        // leaves the button as it was, so a later result with an empty address does not hide a
        // button that an earlier result showed.
        if (externalPages.getAboutUs().length() > 0) {
            hasLink = true;
        } else {
            hasLink = false;
        }
        if (hasLink) {
            activity.findCachedViewById(R.id.btn_about_us).setVisibility(View.VISIBLE);
            activity.findCachedViewById(R.id.btn_about_us).setOnClickListener(new AboutUsClickListener(activity));
        }
        if (externalPages.getContactUs().length() > 0) {
            hasLink = true;
        } else {
            hasLink = false;
        }
        if (hasLink) {
            activity.findCachedViewById(R.id.btn_contact_us).setVisibility(View.VISIBLE);
            activity.findCachedViewById(R.id.btn_contact_us).setOnClickListener(new ContactUsClickListener(activity));
        }
        if (externalPages.getFaq().length() > 0) {
            hasLink = true;
        } else {
            hasLink = false;
        }
        if (hasLink) {
            activity.findCachedViewById(R.id.btn_usual_questions).setVisibility(View.VISIBLE);
            activity.findCachedViewById(R.id.btn_usual_questions).setOnClickListener(new FaqClickListener(activity));
        }
        if (externalPages.getPrivacy().length() > 0) {
            hasLink = true;
        } else {
            hasLink = false;
        }
        if (hasLink) {
            activity.findCachedViewById(R.id.btn_privacy).setVisibility(View.VISIBLE);
            activity.findCachedViewById(R.id.btn_privacy).setOnClickListener(new SettingsPrivacyClickListener(activity));
        }
        if (externalPages.getTerms().length() > 0) {
            hasLink = true;
        } else {
            hasLink = false;
        }
        if (hasLink) {
            activity.findCachedViewById(R.id.btn_terms).setVisibility(View.VISIBLE);
            activity.findCachedViewById(R.id.btn_terms).setOnClickListener(new TermsClickListener(activity));
        }
        // A non-empty but malformed address still gets a visible button. Its validity is checked
        // only on tap, by the listener, which then shows the URL validation error.
        if (externalPages.getSocialMedia().getWebsite().length() > 0) {
            hasLink = true;
        } else {
            hasLink = false;
        }
        if (hasLink) {
            activity.findCachedViewById(R.id.btn_website).setVisibility(View.VISIBLE);
            activity.findCachedViewById(R.id.btn_website).setOnClickListener(new WebsiteClickListener(activity));
        }
        if (externalPages.getSocialMedia().getInstagram().length() > 0) {
            hasLink = true;
        } else {
            hasLink = false;
        }
        if (hasLink) {
            activity.findCachedViewById(R.id.btn_instagram).setVisibility(View.VISIBLE);
            activity.findCachedViewById(R.id.btn_instagram).setOnClickListener(new SettingsInstagramClickListener(activity));
        }
        if (externalPages.getSocialMedia().getTelegram().length() > 0) {
            hasLink = true;
        } else {
            hasLink = false;
        }
        if (hasLink) {
            activity.findCachedViewById(R.id.btn_telegram).setVisibility(View.VISIBLE);
            activity.findCachedViewById(R.id.btn_telegram).setOnClickListener(new TelegramClickListener(activity));
        }
        if (externalPages.getSocialMedia().getWhatsapp().length() > 0) {
            hasLink = true;
        } else {
            hasLink = false;
        }
        if (hasLink) {
            activity.findCachedViewById(R.id.btn_whatsapp).setVisibility(View.VISIBLE);
            activity.findCachedViewById(R.id.btn_whatsapp).setOnClickListener(new WhatsappClickListener(activity));
        }
        // Twitter follows the same rule with its own flag: a non-empty address shows the button
        // and attaches TwitterLinkClickListener.
        if (externalPages.getSocialMedia().getTwitter().length() > 0) {
            hasTwitter = true;
        }
        if (hasTwitter) {
            activity.findCachedViewById(R.id.btn_twitter).setVisibility(View.VISIBLE);
            activity.findCachedViewById(R.id.btn_twitter).setOnClickListener(new TwitterLinkClickListener(activity));
        }
        // Each Success result installs fresh listener objects here and on the link buttons above;
        // setOnClickListener keeps only the last one set, so repeated results do not stack
        // handlers.
        activity.findCachedViewById(R.id.back_btn).setOnClickListener(new SettingsFinishClickListener(activity));
    }
}
