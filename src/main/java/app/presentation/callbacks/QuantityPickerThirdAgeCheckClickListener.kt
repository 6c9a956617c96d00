/*
 * Routes a click through invokeBlockWithCheck with the picker's ageRestrictionCheck and the cached
 * isAdultHolder flag. The block it supplies is a ViewClickActionLambda that passes the clicked
 * view to the ProductActionLambda.
 */
package app.presentation.callbacks

import android.view.View
import ru.sylavan.app.presentation.adapter.agerestriction.invokeBlockWithCheck
import ru.sylavan.app.presentation.widget.quantitypicker.QuantityPicker

class QuantityPickerThirdAgeCheckClickListener(
    val holder: QuantityPicker,
    val handler: ProductActionLambda
) : View.OnClickListener {
    override fun onClick(view: View) {
        with(holder) {
            invokeBlockWithCheck(
                ageRestrictionCheck,
                productEntityWithCache.isAdultHolder,
                ViewClickActionLambda(handler, view)
            )
        }
    }
}
