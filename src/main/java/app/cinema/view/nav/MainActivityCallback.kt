/*
 * A no-argument function object that calls openSubPlans on the given activity, which must be a
 * MainActivity or the cast throws ClassCastException.
 */
package app.cinema.view.nav

import ir.zendetro.studio.cinema.view.activities.MainActivity

class MainActivityCallback(private val activity: LocaleActivity) : () -> Unit {
    override fun invoke() {
        (activity as MainActivity).openSubPlans()
    }
}
