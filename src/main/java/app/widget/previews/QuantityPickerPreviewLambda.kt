/*
 * Invoking it with a Composer renders PreviewQuantityPickerPreview, handing over changedFlags with
 * bit one set through p2_2.i. The Int argument goes unused.
 */
package app.widget.previews

import androidx.compose.runtime.Composer
import h2.p2_2
import ru.sylavan.app.presentation.widget.quantitypicker.designsystem.PreviewQuantityPickerPreview

class QuantityPickerPreviewLambda(
    private val changedFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, value: Int): Unit {
        PreviewQuantityPickerPreview(composer, p2_2.i(changedFlags or 1))
        return Unit
    }
}
