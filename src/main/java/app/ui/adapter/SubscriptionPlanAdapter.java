package app.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import ir.zendetro.studio.cinema.model.SubscriptionPlan;
import ir.zendetro.studio.cinema.widget.CustomTextView;
import ir.iranimovie.android.R;

import java.util.List;

/**
 * Lists subscription plans. While the list is empty it shows shimmer placeholders instead.
 */
public final class SubscriptionPlanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final List<SubscriptionPlan> plans;
    public PlanSelectListener listener;

    public interface PlanSelectListener {
        void onPlanSelected(SubscriptionPlan subscriptionPlan , int i);
    }

    public SubscriptionPlanAdapter(Context context , List<SubscriptionPlan> list) {
        this.context = context;
        this.plans = list;
    }

    @Override
    public int getItemCount() {
        // An empty list gives 3 placeholder rows; otherwise there is one row per plan.
        return plans.isEmpty() ? 3 : this.plans.size();
    }

    @Override
    public int getItemViewType(int position) {
        // 10 marks a placeholder and 20 marks a plan. All rows share one type because the list is
        // either empty or not.
        return plans.isEmpty() ? 10 : 20;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent , int viewType) {
        if (viewType == 20) {
            View view = LayoutInflater.from(context).inflate(R.layout.subscription_plan_item_layout , parent , false);
            return new PlanViewHolder(view);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.sub_plan_shimmer_lyt , parent , false);
        return new ShimmerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder , int position) {
        // Placeholder holders have nothing to bind.
        if (holder instanceof PlanViewHolder) {
            SubscriptionPlan plan = this.plans.get(position);
            ((PlanViewHolder)holder).nameText.setText(plan.getName());
            ((PlanViewHolder)holder).durationText.setText(plan.getDuration());
            Context context = this.context;
            Object[] objArr = new Object[1];
            // The price must be an integer string, or parseInt throws NumberFormatException. For
            // example, "150000" is passed to the format string as the int 150000.
            objArr[0] = Integer.parseInt(plan.getPrice());
            ((PlanViewHolder)holder).priceText.setText(context.getString(R.string.price_format, objArr));

            ((PlanViewHolder)holder).root.setOnClickListener(new PlanClickListener(this , position , plan));

            RelativeLayout relativeLayout = ((PlanViewHolder)holder).root;
            Drawable drawable = null;
            if (plan.isSelected()) {
                drawable = this.context.getDrawable(R.drawable.sub_plan_selected_bg);
            }
            // An unselected plan gets a null background. That clears the selected background a
            // recycled row may still carry.
            relativeLayout.setBackground(drawable);
        }
    }

    public final class PlanViewHolder extends RecyclerView.ViewHolder {
        public final RelativeLayout root;
        public final CustomTextView nameText;
        public final CustomTextView durationText;
        public final CustomTextView priceText;

        public PlanViewHolder(View itemView) {
            super(itemView);
            View findViewById = itemView.findViewById(R.id.plan_name_tv);
            nameText = (CustomTextView)findViewById;
            View findViewById2 = itemView.findViewById(R.id.plan_duration_tv);
            durationText = (CustomTextView)findViewById2;
            View findViewById3 = itemView.findViewById(R.id.plan_price_tv);
            priceText = (CustomTextView)findViewById3;
            View findViewById4 = itemView.findViewById(R.id.parent_lyt);
            root = (RelativeLayout)findViewById4;
        }
    }

    public final class ShimmerViewHolder extends RecyclerView.ViewHolder {
        public ShimmerViewHolder(View itemView) {
            super(itemView);
            View findViewById = itemView.findViewById(R.id.shimmer_lyt);
            ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout)findViewById;
        }
    }
}
