/*
 * Hides the sheet if there is one, then calls o(true) on flagHolder, ignoring its argument.
 */
package app.ui.lambdas

import t1.b2_2
import u3.k3_2
import z2.i_2

internal class HideSheetAndSetFlagLambda(
    private val sheet: k3_2?,
    private val flagHolder: i_2,
) : (b2_2) -> Unit {
    override fun invoke(invoke: b2_2) {
        sheet?.hide()
        flagHolder.o(true)
    }
}
