/*
 * Lists the memberships passed in the intent in a RecyclerView backed by MembershipAdapter. The
 * back button closes the screen through CloseClickListener.
 */
package ir.zendetro.studio.cinema.view.activities

import android.os.Bundle
import android.widget.ImageButton
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.app.AppCompatActivity
import ir.zendetro.studio.cinema.model.Membership
import ir.iranimovie.android.R
import app.ui.adapter.MembershipAdapter
import app.cinema.listeners.CloseClickListener

class UserSubscriptionActivity : AppCompatActivity() {

    lateinit var memberships: List<Membership>

    var membershipsAdapter: MembershipAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_subscription)

        // The intent must carry a serializable list under "memberships". Because of type erasure,
        // this cast checks only that the value is a List and does not check its element type.
        this.memberships = this.intent.getSerializableExtra("memberships") as List<Membership>

        this.membershipsAdapter = MembershipAdapter(this, this.memberships)

        findViewById<RecyclerView>(R.id.subscriptions_rv).adapter = this.membershipsAdapter

        findViewById<ImageButton>(R.id.back_btn).setOnClickListener(CloseClickListener(this))

    }

}
