/*
 * Reacts to the home slider request for HomeFragment. A success that has slides shows the title,
 * hides the shimmer placeholder and binds a new SliderAdapter to the RvAutoCycle list. A success
 * with no slides hides the slider layout instead. A server error shows its message through
 * MainActivity.
 */
package app.cinema.listeners2

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import app.ui.adapter.SliderAdapter
import app.core.network.Resource
import app.core.StatusType
import app.util.showMessage
import ir.zendetro.studio.cinema.model.Slider
import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse
import ir.zendetro.studio.cinema.view.activities.MainActivity
import ir.zendetro.studio.cinema.view.fragments.HomeFragment
import ir.zendetro.studio.cinema.widget.CustomTextView
import ir.zendetro.studio.cinema.widget.RvAutoCycle
import ir.iranimovie.android.R

/**
 * Fills the home slider from a Resource. States other than Success and ServerError change nothing.
 */
class HomeSliderObserver(val fragment: HomeFragment) : Observer<Any> {
    override fun onChanged(data: Any) {
        data as Resource<*, *>
        when (data) {
            is Resource.Success<*> -> {
                // The Success body must be a Slider, or the cast throws.
                val slider = data.body as Slider
                if (slider.sliders.isNotEmpty()) {
                    fragment.rootView.findViewById<CustomTextView>(R.id.slider_title_tv).visibility = View.VISIBLE
                    fragment.rootView.findViewById<CustomTextView>(R.id.slider_title_tv).text = slider.title
                    fragment.rootView.findViewById<LinearLayout>(R.id.slider_shimmer_parent).visibility = View.GONE
                    // Each non-empty Success builds a new adapter and stores it on the fragment,
                    // replacing any earlier one.
                    fragment.sliderAdapter = SliderAdapter(fragment.requireContext(), slider)
                    fragment.rootView.findViewById<RvAutoCycle>(R.id.slider_rv).setAdapter(fragment.sliderAdapter)
                    // After binding, the list is moved to position 1 rather than left at the
                    // start.
                    fragment.rootView.findViewById<RvAutoCycle>(R.id.slider_rv).scrollToPosition(1)
                    // Slide clicks go to a HomeSliderClickListener bound to the same fragment.
                    fragment.sliderAdapter?.listener = HomeSliderClickListener(fragment)
                } else {
                    // With no slides, only slider_lyt is hidden, and the title and shimmer views
                    // are left as they are.
                    fragment.rootView.findViewById<LinearLayout>(R.id.slider_lyt).visibility = View.GONE
                }

            }
            is Resource.ServerError<*> -> {
                // A null error body passes a null message to showMessage.
                (fragment.requireActivity() as MainActivity).showMessage(
                    (data.body as ErrorResponse?)?.message,
                    type = StatusType.ERROR
                )
            }
            else -> {}
        }
    }

}
