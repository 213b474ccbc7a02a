/*
 * Base RecyclerView adapter that appends one loading placeholder to the end of its items and later
 * removes it. The loading flag keeps repeated addLoading calls from adding a second placeholder,
 * and makes removeLoading do nothing unless one was added.
 */
package app.cinema.view.nav;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class LoadingListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public boolean loading;
    public List<Object> items;

    public void removeLoading() {
        int indexOfFirst;
        // The flag is cleared even if no placeholder is found, so a later addLoading can add one
        // again.
        if (this.loading && this.items.size() > 0) {
            this.loading = false;
            Iterator<Object> it = this.items.iterator();
            int i = 0;
            while (true) {
                if (it.hasNext()) {
                    Object item = it.next();
                    // i turns negative only if the count overflows.
                    if (i < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    // The loading placeholder is stored as the Integer 0
                    if (Intrinsics.areEqual(item, 0)) {
                        indexOfFirst = i;
                        break;
                    }
                    i++;
                } else {
                    indexOfFirst = -1;
                    break;
                }
            }
            if (indexOfFirst != -1) {
                // indexOfFirst is a primitive int, so this removes by position, not by equality.
                this.items.remove(indexOfFirst);
                notifyItemRemoved(indexOfFirst);
                notifyItemRangeChanged(indexOfFirst, this.items.size());
            }
        }
    }

    public void addLoading() {
        if (!this.loading) {
            this.loading = true;
            this.items.add(0);
            // The placeholder goes last, so five items become six and position 5 is reported
            // inserted.
            notifyItemInserted(this.items.size() - 1);
        }
    }

    public LoadingListAdapter(List<Object> objectList) {
        super();
        Intrinsics.checkNotNullParameter(objectList, "objectList");
        this.items = objectList;
    }
}
