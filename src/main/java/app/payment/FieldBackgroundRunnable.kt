/*
 * Clears the field's text view and sets its background from the entered value and the focus state:
 * focused-empty, empty or filled. It changes nothing when the holder has no text view.
 */
package app.payment

internal class FieldBackgroundRunnable(
    private val target: FieldHolder,
    private val value: String,
    private val hasFocus: Boolean,
) : Runnable {
    @Override
    override fun run() {
        val errorView = target.textView
        if (errorView != null) {
            errorView.setText("")
        }
        // Only an exactly empty value counts as empty, so a value of spaces gets the filled
        // background.
        if (value == "" && hasFocus) {
            errorView?.setBackgroundResource(target.focusedEmptyBackground)
        } else if (value == "" && !hasFocus) {
            errorView?.setBackgroundResource(target.emptyBackground)
        } else {
            errorView?.setBackgroundResource(target.filledBackground)
        }
    }
}
