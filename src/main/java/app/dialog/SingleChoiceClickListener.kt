/*
 * Forwards a tap in a single-choice dialog to its callback as the option index and the dialog tag,
 * which becomes empty when null.
 */
package app.dialog

import android.content.DialogInterface
import ru.sylavan.app.presentation.base.dialog.SingleChoiceDialog

private class SingleChoiceClickListener(private val dialog: SingleChoiceDialog) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) = dialog.run {
        callback?.onOptionSelected(i, tag.orEmpty())
        Unit
    }
}
