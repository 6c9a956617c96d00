/*
 * Routes a click through invokeBlockWithCheck, using the picker's ageRestrictionCheck and the
 * cached product's isAdultHolder flag. The block it supplies is a ViewClickLambda that calls the
 * ViewClickHandler with the clicked view.
 */
package app.presentation.callbacks

import android.view.View
import click.ViewClickHandler
import ru.sylavan.app.presentation.adapter.agerestriction.invokeBlockWithCheck
import ru.sylavan.app.presentation.widget.quantitypicker.QuantityPicker

class QuantityPickerSecondAgeCheckClickListener(
    val holder: QuantityPicker,
    val listener: ViewClickHandler
) : View.OnClickListener {
    override fun onClick(view: View) {
        with(holder) {
            invokeBlockWithCheck(
                ageRestrictionCheck,
                productEntityWithCache.isAdultHolder,
                ViewClickLambda(listener, view)
            )
        }
    }
}
