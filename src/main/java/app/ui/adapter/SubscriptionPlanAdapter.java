/*
 * Shows subscription plans as selectable cards, or three shimmer placeholders while the plan list
 * is empty. Item count and view type both depend on whether the list is empty: an empty list
 * reports three rows of type 10, which get the placeholder layout. A filled list reports one row
 * of type 20 per plan. Only plan rows are bound, each with name, duration, formatted price, a
 * click listener carrying position and plan, and a highlight when the plan is marked selected.
 */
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

public final class SubscriptionPlanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final List<SubscriptionPlan> plans;
    public PlanSelectListener listener;

    public interface PlanSelectListener {
        void onPlanSelected(SubscriptionPlan plan , int position);
    }

    public SubscriptionPlanAdapter(Context context , List<SubscriptionPlan> plans) {
        this.context = context;
        this.plans = plans;
    }

    @Override
    public int getItemCount() {
        // An empty list gives 3 placeholder rows; four plans give 4 plan rows.
        return plans.isEmpty() ? 3 : this.plans.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row shares one type, so placeholders and plans never appear in the list together.
        return plans.isEmpty() ? 10 : 20;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent , int viewType) {
        // Any type other than 20 falls through to the placeholder layout.
        if (viewType == 20) {
            View view = LayoutInflater.from(context).inflate(R.layout.subscription_plan_item_layout , parent , false);
            return new PlanViewHolder(view);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.sub_plan_shimmer_lyt , parent , false);
        return new ShimmerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder , int position) {
        // Placeholder holders take no data, so they are left as they were inflated.
        if (holder instanceof PlanViewHolder) {
            SubscriptionPlan plan = this.plans.get(position);
            ((PlanViewHolder)holder).nameText.setText(plan.getName());
            ((PlanViewHolder)holder).durationText.setText(plan.getDuration());
            Object[] formatArgs = new Object[1];
            // The price string must hold a whole number: "1500" becomes 1500 for the price format,
            // while text such as "15.5" makes parseInt throw.
            formatArgs[0] = Integer.parseInt(plan.getPrice());
            ((PlanViewHolder)holder).priceText.setText(context.getString(R.string.price_format, formatArgs));

            ((PlanViewHolder)holder).root.setOnClickListener(new PlanClickListener(this , position , plan));

            RelativeLayout root = ((PlanViewHolder)holder).root;
            // Starting from null clears the highlight on unselected plans, so a reused card that
            // belonged to a selected plan loses its background.
            Drawable drawable = null;
            if (plan.isSelected()) {
                drawable = this.context.getDrawable(R.drawable.sub_plan_selected_bg);
            }
            root.setBackground(drawable);
        }
    }

    public final class PlanViewHolder extends RecyclerView.ViewHolder {
        public final RelativeLayout root;
        public final CustomTextView nameText;
        public final CustomTextView durationText;
        public final CustomTextView priceText;

        public PlanViewHolder(View itemView) {
            super(itemView);
            View planNameTv = itemView.findViewById(R.id.plan_name_tv);
            nameText = (CustomTextView)planNameTv;
            View planDurationTv = itemView.findViewById(R.id.plan_duration_tv);
            durationText = (CustomTextView)planDurationTv;
            View planPriceTv = itemView.findViewById(R.id.plan_price_tv);
            priceText = (CustomTextView)planPriceTv;
            View parentLyt = itemView.findViewById(R.id.parent_lyt);
            root = (RelativeLayout)parentLyt;
        }
    }

    public final class ShimmerViewHolder extends RecyclerView.ViewHolder {
        public ShimmerViewHolder(View itemView) {
            super(itemView);
            View shimmerLyt = itemView.findViewById(R.id.shimmer_lyt);
            ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout)shimmerLyt;
        }
    }
}
