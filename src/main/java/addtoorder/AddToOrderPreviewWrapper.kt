/*
 * Lets the preview run as a (Composer, Int) function. Each invoke builds a new
 * AddToOrderScreenPreview for the held dialogDS and calls it with the stored flags, lowest bit
 * set.
 */
package addtoorder

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import ru.sylavan.app.presentation.add_to_order.ds.AddToOrderDialogDS

class AddToOrderPreviewWrapper(
    private val dialogDS: AddToOrderDialogDS, private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        addtoorder.AddToOrderScreenPreview(dialogDS)(
            composer,
            updateChangedFlags(this.changed or 1)
        )
    }
}
