/*
 * Handles view clicks by case id. Case 0 shares a file from the SDK logs folder, then closes the
 * dialog that was passed in. Any other id runs a quantity picker's home action through the
 * age-check helper. The owner and argument are cast to different types in each case, so a handler
 * must be built with the pair that matches its id, or the cast throws ClassCastException.
 */
package app.payment

import android.app.Dialog
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import app.home.HomeActionHandler
import app.presentation.callbacks.ViewCallbackLambda
import java.io.File
import ru.sylavan.app.presentation.adapter.agerestriction.invokeBlockWithCheck
import ru.sylavan.app.presentation.widget.quantitypicker.QuantityPicker

/**
 * Обработчик нажатий: 0 — отправка логов SDK, иначе — действие QuantityPicker с проверкой возраста
 */
class ClickHandler(
    private val caseId: Int,
    private val owner: Any?,
    private val argument: Any?
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (caseId) {
            0 -> {
                val fragment = this.owner as SdkLogsFragment
                val dialog: Dialog = this.argument as Dialog
                val context = fragment.requireContext()
                // Only the first external files directory returned for the context is used. The
                // logs folder is created there if it is missing, and the result of mkdir is not
                // checked.
                val filesDir = ContextCompat.getExternalFilesDirs(context, null).first()
                val logsDir = File(filesDir, "SDK_logs")
                if (!logsDir.exists()) {
                    logsDir.mkdir()
                }
                var file1 = File(logsDir, "")
                var intent = Intent("android.intent.action.SEND")
                intent.type = "text/plain"

                // The authority is the app package name plus a fixed suffix. It must match a
                // FileProvider declared for the app, otherwise getUriForFile throws.
                var authority = fragment.requireContext().applicationContext.packageName + ".spay.fileprovider"
                intent.putExtra(
                    "android.intent.extra.STREAM",
                    FileProvider.getUriForFile(fragment.requireContext(), authority, file1)
                )
                // The share intent is started directly, not wrapped in a chooser, and the dialog
                // is dismissed only after startActivity returns.
                fragment.startActivity(intent)
                dialog.dismiss()
                return
            }
            else -> {
                val picker = this.owner as QuantityPicker
                val handler = this.argument as HomeActionHandler
                // The handler is wrapped as a view callback with case 0 and the clicked view, then
                // passed along with the picker's age-check block and the product's adult flag.
                invokeBlockWithCheck(
                    picker.ageCheckBlock,
                    picker.productEntityWithCache.isAdultHolder(),
                    ViewCallbackLambda(0, v, handler))
                return
            }
        }
    }
}
