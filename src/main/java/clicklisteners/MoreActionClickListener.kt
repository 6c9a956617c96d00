package clicklisteners

import android.view.View
import ru.sylavan.app.presentation.base.dialog.MessageBottomSheet

// kind 0 runs the captured callback; any other kind treats target as a MessageBottomSheet
class MoreActionClickListener(
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {
    /**
     * Neither branch reads v, so the same listener can be attached to any view.
     */
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                (target as () -> Unit).invoke()
            }
            else -> {
                // A target of the wrong type throws ClassCastException here, before the callback
                // or dismiss runs.
                val sheet = target as MessageBottomSheet
                sheet.actionButtonCallback?.invoke()
                // The sheet is dismissed even when actionButtonCallback is null.
                sheet.dismiss()
            }
        }
    }
}
