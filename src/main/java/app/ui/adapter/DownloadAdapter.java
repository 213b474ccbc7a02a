/*
 * Lists download choices, one row per element, with no placeholders: a Film row shows its quality
 * with a download icon, and a SubtitleLang row shows its name. Every row uses the same layout, and
 * a tap on a row goes to a LinkClickListener built with the element and this adapter.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import ir.zendetro.studio.cinema.model.Film;
import ir.zendetro.studio.cinema.model.SubtitleLang;
import ir.zendetro.studio.cinema.widget.CustomTextView;
import ir.iranimovie.android.R;

import java.util.List;

public final class DownloadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final List<Object> downloadList;
    /**
     * Callback for tapped rows, given a link string; may be null.
     */
    public DownloadClickListener listener;


    public interface DownloadClickListener {
        void onDownloadClick(String link);
    }

    public DownloadAdapter(Context context, List<?> downloadList) {
        this.context = context;
        // The unchecked cast lets one list hold both Film and SubtitleLang elements; the reference
        // is stored as passed, so later changes to it show after a notify.
        this.downloadList = (List<Object>) downloadList;
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows at all.
        return downloadList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DownloadViewHolder(
                LayoutInflater.from(context).inflate(R.layout.download_list_item_layout, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DownloadViewHolder) {
            Object item = downloadList.get(position);

            // Elements of any other type get no text or icon set here, but still get a click
            // listener.
            if (item instanceof Film) {
                ((DownloadViewHolder) holder).icon.setImageResource(R.drawable.ic_baseline_download_24);
                ((DownloadViewHolder) holder).name.setText(((Film)item).getQuality());
            } else if (item instanceof SubtitleLang)
                ((DownloadViewHolder) holder).name.setText(((SubtitleLang)item).getName());

            ((DownloadViewHolder) holder).container.setOnClickListener(new LinkClickListener(item, DownloadAdapter.this));
        }
    }

    /**
     * Views of one download row, found once at creation.
     */
    public final class DownloadViewHolder extends RecyclerView.ViewHolder {

        public final AppCompatImageView icon;
        public final CustomTextView name;

        public final LinearLayout container;

        public DownloadViewHolder(View itemView) {
            super(itemView);
            View dlIc = itemView.findViewById(R.id.dl_ic);
            this.icon = (AppCompatImageView) dlIc;
            View dlName = itemView.findViewById(R.id.dl_name);
            this.name = (CustomTextView) dlName;
            View parentLyt = itemView.findViewById(R.id.parent_lyt);
            this.container = (LinearLayout) parentLyt;
        }
    }
}
