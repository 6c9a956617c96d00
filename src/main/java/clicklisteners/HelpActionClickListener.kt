package clicklisteners

import android.view.View
import com.google.android.material.snackbar.Snackbar

// kind 0 runs the captured callback; any other kind dismisses a Snackbar
class HelpActionClickListener(
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {
    /**
     * kind 0 needs a () -> Unit target. Every other kind needs a Snackbar, or the cast throws.
     */
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                (target as () -> Unit).invoke()
            }
            else -> (target as Snackbar).dismiss()
        }
    }
}
