package app.cinema.listeners;

import androidx.recyclerview.widget.RecyclerView;

import app.core.StatusType;
import app.util.CoroutineUtils;
import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse;
import ir.zendetro.studio.cinema.view.activities.SubPlansActivity;
import l.p.b.g_2;

import java.util.Collection;

/**
 * Loads subscription plans into the activity's list and refreshes the adapter.
 */
public final class SubPlansResultObserver implements f.n.x {

    public final SubPlansActivity activity;


    public final void a(Object object) {
        SubPlansActivity activity = this.activity;
        h.f.a.d_2 resource;
        int INITIALSTATE = SubPlansActivity.INITIAL_STATE;
        g_2.f(activity, "this$0");
        resource = (h.f.a.d_2)object;
        if (resource instanceof h.f.a.d_2.c) {
            // Appends without clearing, so each success delivery adds its plans after any already
            // held.
            activity.plans.addAll((Collection)((h.f.a.d_2.c)resource).a_4);
            RecyclerView.g_2 adapter = activity.plansAdapter;
            // A null adapter leaves the list updated but not redrawn.
            if (adapter != null) {
                adapter.a_4.b();
            }
        } else if (resource instanceof h.f.a.d_2.b) {
            ErrorResponse error = (ErrorResponse)((h.f.a.d_2.b)resource).a_4;
            // A null error body leads to a toast with a null message.
            CoroutineUtils.showToast(activity, error != null ? error.getMessage() : null, 0, StatusType.ERROR, false, null, null, 58);
        }


    }

    public SubPlansResultObserver(SubPlansActivity activity) {
        this.activity = activity;
    }
}
