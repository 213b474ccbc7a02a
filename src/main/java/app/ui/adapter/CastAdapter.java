package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CoroutineUtils;
import de.hdodenhof.circleimageview.CircleImageView;

import ir.zendetro.studio.cinema.model.Cast;
import ir.zendetro.studio.cinema.widget.CustomTextView;
import ir.iranimovie.android.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows one row per cast entry. A null list gives zero rows.
 */
public final class CastAdapter extends RecyclerView.Adapter<CastAdapter.CastViewHolder> {

    /**
     * Receives the bound cast and its adapter position. The cast may be null.
     */
    public interface CastClickListener {
        void onCastClick(Cast cast, int i);
    }

    public CastClickListener listener;
    public final Context context;
    public final List<Cast> casts;

    public CastAdapter(Context context, List<Cast> casts) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.casts = casts;
    }

    /**
     * The layout must contain these ids with these exact view types, or the casts throw.
     */
    public final class CastViewHolder extends RecyclerView.ViewHolder {
        public final CircleImageView image;
        public final CustomTextView name;
        public final CustomTextView role;
        public final CardView card;

        public CastViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
            View findViewById = view.findViewById(R.id.cast_img);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.cast_img)");
            this.image = (CircleImageView) findViewById;
            View findViewById2 = view.findViewById(R.id.cast_name);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.cast_name)");
            this.name = (CustomTextView) findViewById2;
            View findViewById3 = view.findViewById(R.id.cast_role);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.cast_role)");
            this.role = (CustomTextView) findViewById3;
            View findViewById4 = view.findViewById(R.id.parent_lyt);
            Intrinsics.checkNotNullExpressionValue(findViewById4, "itemView.findViewById(R.id.parent_lyt)");
            this.card = (CardView) findViewById4;
        }
    }

    @Override
    public CastViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.cast_item_layout, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(context).inflate(R.\u2026item_layout,parent,false)");
        return new CastViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        List<Cast> list = this.casts;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(CastViewHolder castViewHolder, int i) {
        Cast cast;
        Intrinsics.checkNotNullParameter(castViewHolder, "holder");
        // Reused for the image and the name. It stays null for both when there is no cast.
        String text = null;
        if (this.casts != null) {
            cast = this.casts.get(i);
        } else {
            cast = null;
        }
        // A missing cast, or one that is not a director, is labeled as an actor.
        if (cast != null && cast.isDirector()) {
            castViewHolder.role.setText(this.context.getString(R.string.director));
        } else {
            castViewHolder.role.setText(this.context.getString(R.string.actor));
        }
        CircleImageView circleImageView = castViewHolder.image;
        Context context2 = this.context;
        if (cast != null) {
            text = cast.getImage();
        }
        CoroutineUtils.loadImage(circleImageView, context2, text, 0, 4);
        CustomTextView customTextView = castViewHolder.name;
        if (cast != null) {
            text = cast.getName();
        }
        customTextView.setText(text);
        // A new listener is attached on every bind, replacing the one from the row's previous
        // item.
        castViewHolder.card.setOnClickListener(new CastClickHandler(this, cast, i));
    }
}
