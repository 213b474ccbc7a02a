/*
 * Shows the user's membership plans, or three shimmer placeholder rows while the plan list is
 * empty. The view type depends only on whether the list is empty, so every row is a placeholder
 * during loading and every row is a plan afterwards. onCreateViewHolder inflates the layout for
 * that type, and onBindViewHolder fills only plan rows with a name, an expiry and a colored
 * status.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import ir.zendetro.studio.cinema.model.Membership;
import ir.zendetro.studio.cinema.widget.CustomTextView;
import ir.iranimovie.android.R;

import java.util.List;

public final class MembershipAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   public final Context context;
   /**
    * Stored as given and read on every call, so changes to it show only after the adapter is
    * notified of them.
    */
   public final List<Membership> plans;

   public MembershipAdapter(Context context, List<Membership> plans) {
      super();
      this.context = context;
      this.plans = plans;
   }

   // 10: placeholder while the list is empty, 20: membership
   @Override
   public int getItemViewType(int position) {
      int viewType;
      // The position is not consulted here. With an empty list, positions 0, 1 and 2 all get type
      // 10, and plans.get is never reached for them.
      if(this.plans.isEmpty()) {
         viewType = 10;
      } else {
         viewType = 20;
      }

      return viewType;
   }

   @Override
   public int getItemCount() {
      int count;
      if(this.plans.isEmpty()) {
         count = 3;
      } else {
         count = this.plans.size();
      }

      return count;
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      RecyclerView.ViewHolder holder;
      // Any type other than 20 falls through to the placeholder layout.
      if(viewType == 20) {
         View view = LayoutInflater.from(this.context).inflate(R.layout.membership_item_layout, parent, false);
         holder = new MembershipAdapter.MembershipViewHolder(view);
      } else {
         View view = LayoutInflater.from(this.context).inflate(R.layout.sub_plan_shimmer_lyt, parent, false);
         holder = new MembershipAdapter.ShimmerViewHolder(view);
      }

      return holder;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // Placeholder rows carry no data, so they are skipped here.
      if(holder instanceof MembershipAdapter.MembershipViewHolder) {
         Membership membership = this.plans.get(position);
         MembershipAdapter.MembershipViewHolder membershipHolder = (MembershipAdapter.MembershipViewHolder)holder;
         membershipHolder.name.setText(membership.getName());
         // The expiry value is passed as the format argument of the membership_expire_format
         // string resource.
         membershipHolder.expire.setText(this.context.getString(R.string.membership_expire_format, membership.getExpire()));
         CustomTextView statusView = membershipHolder.status;
         String status = membership.getStatus();
         String statusText;
         // Status strings are matched exactly and case-sensitively. The literal comes first, so a
         // null status reaches the final branch without throwing. Canceled and expired share the
         // red color.
         if("active".equals(status)) {
            statusText = this.context.getString(R.string.active);
            statusView.setTextColor(ContextCompat.getColor(this.context, R.color.green_A700));
         } else if("pending".equals(status)) {
            statusText = this.context.getString(R.string.pending);
            statusView.setTextColor(ContextCompat.getColor(this.context, R.color.yellow_A700));
         } else if("canceled".equals(status)) {
            statusText = this.context.getString(R.string.canceled);
            statusView.setTextColor(ContextCompat.getColor(this.context, R.color.red_A700));
         } else if("expired".equals(status)) {
            statusText = this.context.getString(R.string.expired);
            statusView.setTextColor(ContextCompat.getColor(this.context, R.color.red_A700));
         } else {
            // An unknown or null status shows empty text and sets no text color on this path.
            statusText = "";
         }

         statusView.setText(statusText);
      }

   }

   public final class MembershipViewHolder extends RecyclerView.ViewHolder {
      public final CustomTextView name;
      public final CustomTextView status;
      public final CustomTextView expire;

      public MembershipViewHolder(View itemView) {
         super(itemView);
         View view = itemView.findViewById(R.id.plan_name_tv);
         this.name = (CustomTextView)view;
         view = itemView.findViewById(R.id.plan_status_tv);
         this.status = (CustomTextView)view;
         view = itemView.findViewById(R.id.plan_expire_tv);
         this.expire = (CustomTextView)view;
      }
   }

   public final class ShimmerViewHolder extends RecyclerView.ViewHolder {
      public ShimmerViewHolder(View itemView) {
         super(itemView);
         View view = itemView.findViewById(R.id.shimmer_lyt);
         ShimmerFrameLayout shimmer = (ShimmerFrameLayout)view;
      }
   }
}
