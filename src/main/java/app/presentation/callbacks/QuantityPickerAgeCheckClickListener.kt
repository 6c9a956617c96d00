/*
 * Wraps a click in the product's age-restriction check. On click it hands invokeBlockWithCheck the
 * picker's ageRestrictionCheck, the cached product's isAdultHolder flag, and a
 * HomeSwitchClickLambda built from the listener and the clicked view.
 */
package app.presentation.callbacks

import android.view.View
import app.home.HomeSwitchLambda
import ru.sylavan.app.presentation.adapter.agerestriction.invokeBlockWithCheck
import ru.sylavan.app.presentation.widget.quantitypicker.QuantityPicker

class QuantityPickerAgeCheckClickListener(
    val holder: QuantityPicker,
    val listener: HomeSwitchLambda
) : View.OnClickListener {
    override fun onClick(view: View) {
        with(holder) {
            invokeBlockWithCheck(
                ageRestrictionCheck,
                productEntityWithCache.isAdultHolder,
                HomeSwitchClickLambda(listener, view)
            )
        }
    }
}
