/*
 * Fills the subscription plans list from a request result. On success the returned collection is
 * appended to the activity's plans list, and the adapter, if set, is told to redraw everything. On
 * a server error the error message is toasted, and other result kinds are ignored.
 */
package app.cinema.listeners;

import androidx.lifecycle.Observer;

import androidx.recyclerview.widget.RecyclerView;

import app.core.StatusType;
import app.core.network.Resource;
import app.util.UiUtils;
import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse;
import ir.zendetro.studio.cinema.view.activities.SubPlansActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;

public final class SubPlansResultObserver implements Observer {

    public final SubPlansActivity activity;


    public final void onChanged(Object value) {
        Resource resource;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        resource = (Resource)value;
        if (resource instanceof Resource.Success) {
            // Items are appended, not replaced, so each success adds to whatever the list already
            // holds.
            activity.plans.addAll((Collection)((Resource.Success) resource).getBody());
            RecyclerView.Adapter adapter = activity.plansAdapter;
            // With no adapter set, the plans are stored but nothing is notified.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } else if (resource instanceof Resource.ServerError) {
            ErrorResponse error = (ErrorResponse)((Resource.ServerError) resource).getBody();
            UiUtils.showToast(activity, error != null ? error.getMessage() : null, 0, StatusType.ERROR, false, null, null, 58);
        }


    }

    public SubPlansResultObserver(SubPlansActivity activity) {
        this.activity = activity;
    }
}
