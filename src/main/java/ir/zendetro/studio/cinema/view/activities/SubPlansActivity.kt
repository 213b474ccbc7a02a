/*
 * Shows the subscription plans for the profile passed in the intent, with the profile's full name
 * in a header. The plans list starts empty and is handed to the adapter, and a selection listener
 * is attached to it. Plans are fetched through the activity's SettingsViewModel only while that
 * list is empty, and SubPlansResultObserver receives the result together with this activity. The
 * back button goes to FinishClickListener and the shop button goes to CheckoutClickListener.
 */
package ir.zendetro.studio.cinema.view.activities

import android.os.Bundle
import android.widget.ImageButton
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import androidx.lifecycle.ViewModelProvider
import ir.zendetro.studio.cinema.model.ProfileData
import ir.zendetro.studio.cinema.model.SubscriptionPlan
import ir.zendetro.studio.cinema.widget.CustomTextView
import ir.iranimovie.android.R
import app.cinema.view.nav.LocaleActivity
import app.cinema.listeners.CheckoutClickListener
import app.cinema.listeners.FinishClickListener
import app.cinema.listeners.PlanSelectedListener
import app.cinema.listeners.SubPlansResultObserver
import app.ui.adapter.SubscriptionPlanAdapter
import app.viewmodel.coroutines.SettingsViewModel
import app.viewmodel.coroutines.getSubscriptionPlans

class SubPlansActivity : LocaleActivity() {

    lateinit var viewModel: SettingsViewModel
    @JvmField
    var plansAdapter: SubscriptionPlanAdapter? = null
    @JvmField
    var plans: MutableList<SubscriptionPlan> = mutableListOf()
    var profileData: ProfileData? = null
    @JvmField
    var selectedPlan: SubscriptionPlan? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sub_plans)

        // The view model is scoped to this activity, so the same instance is returned again after
        // a configuration change.
        this.viewModel = ViewModelProvider(this).get(SettingsViewModel::class.java)

        // The intent extras must contain a ProfileData under "profileData", or this non-null cast
        // throws.
        this.profileData = this.intent.extras?.get("profileData") as ProfileData

        this.plansAdapter = SubscriptionPlanAdapter(this, this.plans)

        findViewById<RecyclerView>(R.id.plans_rv).adapter = this.plansAdapter

        findViewById<CustomTextView>(R.id.profile_name_tv).text =
            this.profileData?.firstName + " " + this.profileData?.lastName

        findViewById<ImageButton>(R.id.back_btn).setOnClickListener(FinishClickListener(this))

        findViewById<FloatingActionButton>(R.id.shop_btn).setOnClickListener(
            CheckoutClickListener(
                this
            )
        )

        // The listener is set after the adapter is attached to the RecyclerView, and it receives
        // this activity.
        this.plansAdapter?.listener = PlanSelectedListener(this)

        // Plans are fetched only when the list is empty, so a list that already holds plans is not
        // fetched again.
        if (this.plans.size <= 0) {
            viewModel.getSubscriptionPlans()
                .observe(this, SubPlansResultObserver(this))

        }

    }

}
