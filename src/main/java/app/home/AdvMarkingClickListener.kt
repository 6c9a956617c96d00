/*
 * Handles a tap on the ad-marking button of an advertising module on the home screen. When the
 * module and its advMarking are both present, it records a button_click event carrying the module
 * id and then asks the fragment to show that marking.
 */
package app.home

import android.view.View
import ru.sylavan.app.data.model.response.AdvBusinessModule
import ru.sylavan.app.presentation.main.general.home.HomeFragment

class AdvMarkingClickListener(
    private val fragment: HomeFragment,
    private val advModule: AdvBusinessModule?
) : View.OnClickListener {
    override fun onClick(view: View) {
        val module = advModule
        // With no module or no marking, the tap does nothing, not even analytics.
        if (module != null) {
            val advMarking = module.advMarking
            if (advMarking != null) {
                val params = mapOf(
                    "funct_block_id" to "adv_module",
                    "banner_id" to module.id.toString(),
                    "button_id" to "adv_marking",
                )
                fragment.analyticsInteractor.track("button_click", params, screenId = fragment.screenId)
                fragment.showAdvMarking(advMarking)
            }
        }
    }
}
