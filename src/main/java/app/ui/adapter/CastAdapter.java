/*
 * Shows a list of cast members as cards with a photo, a name and a director or actor role label.
 * Each card's view references are found once in the holder. Binding fills them from the Cast at
 * that position and tolerates a null list or a null entry. Each card gets a click handler that
 * captures the adapter, the Cast and its position; the adapter's public listener field is left for
 * callers to set.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.util.UiUtils;
import de.hdodenhof.circleimageview.CircleImageView;

import ir.zendetro.studio.cinema.model.Cast;
import ir.zendetro.studio.cinema.widget.CustomTextView;
import ir.iranimovie.android.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CastAdapter extends RecyclerView.Adapter<CastAdapter.CastViewHolder> {

    public interface CastClickListener {
        void onCastClick(Cast cast, int position);
    }

    public CastClickListener listener;
    public final Context context;
    /**
     * May be null; getItemCount then reports zero rows, so no position is bound.
     */
    public final List<Cast> casts;

    public CastAdapter(Context context, List<Cast> casts) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.casts = casts;
    }

    public final class CastViewHolder extends RecyclerView.ViewHolder {
        public final CircleImageView image;
        public final CustomTextView name;
        public final CustomTextView role;
        public final CardView card;

        public CastViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            // Each lookup is checked non-null before the cast, so a layout lacking one of these
            // IDs fails at holder creation rather than during binding.
            View castImg = itemView.findViewById(R.id.cast_img);
            Intrinsics.checkNotNullExpressionValue(castImg, "itemView.findViewById(R.id.cast_img)");
            this.image = (CircleImageView) castImg;
            View castName = itemView.findViewById(R.id.cast_name);
            Intrinsics.checkNotNullExpressionValue(castName, "itemView.findViewById(R.id.cast_name)");
            this.name = (CustomTextView) castName;
            View castRole = itemView.findViewById(R.id.cast_role);
            Intrinsics.checkNotNullExpressionValue(castRole, "itemView.findViewById(R.id.cast_role)");
            this.role = (CustomTextView) castRole;
            View parentLyt = itemView.findViewById(R.id.parent_lyt);
            Intrinsics.checkNotNullExpressionValue(parentLyt, "itemView.findViewById(R.id.parent_lyt)");
            this.card = (CardView) parentLyt;
        }
    }

    @Override
    public CastViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated with attachToRoot false because RecyclerView adds the row itself; the parent
        // still supplies layout parameters.
        View view = LayoutInflater.from(this.context).inflate(R.layout.cast_item_layout, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(context).inflate(R.\u2026item_layout,parent,false)");
        return new CastViewHolder(view);
    }

    @Override
    public int getItemCount() {
        if (casts != null) {
            return casts.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(CastViewHolder holder, int position) {
        Cast cast;
        Intrinsics.checkNotNullParameter(holder, "holder");
        String text = null;
        if (this.casts != null) {
            cast = this.casts.get(position);
        } else {
            cast = null;
        }
        // A null entry falls through to the actor label.
        if (cast != null && cast.isDirector()) {
            holder.role.setText(this.context.getString(R.string.director));
        } else {
            holder.role.setText(this.context.getString(R.string.actor));
        }
        CircleImageView imageView = holder.image;
        if (cast != null) {
            text = cast.getImage();
        }
        // text is null here when cast is null, and that null is passed to the loader as the image.
        UiUtils.loadImage(imageView, context, text, 0, 4);
        CustomTextView nameView = holder.name;
        if (cast != null) {
            // text is reused: for a null cast it keeps its null value, so the name view is set to
            // null.
            text = cast.getName();
        }
        nameView.setText(text);
        holder.card.setOnClickListener(new CastClickHandler(this, cast, position));
    }
}
