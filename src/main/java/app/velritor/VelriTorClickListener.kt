/*
 * Click listener that calls the sheet's onActionClick with the sheet itself, and does nothing when
 * that handler is null.
 */
package app.velritor

import android.view.View
import ru.sylavan.app.presentation.peldalia.permissionnotgrantedwarning.WarningWithTwoActionsBottomSheet

class VelriTorClickListener(private val sheet: WarningWithTwoActionsBottomSheet) :
    View.OnClickListener {
    override fun onClick(view: View) {
        sheet.onActionClick?.invoke(sheet)
    }
}
