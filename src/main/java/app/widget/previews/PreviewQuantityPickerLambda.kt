/*
 * When invoked with a Composer, draws QuantityPickerPreview, passing changedFlags with its lowest
 * bit set through p2_2.i. The Int argument is ignored.
 */
package app.widget.previews

import androidx.compose.runtime.Composer
import h2.p2_2
import ru.sylavan.app.presentation.widget.quantitypicker.designsystem.QuantityPickerPreview

class PreviewQuantityPickerLambda(
    private val changedFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, value: Int): Unit {
        QuantityPickerPreview(composer, p2_2.i(changedFlags or 1))
        return Unit
    }
}
