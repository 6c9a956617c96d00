/*
 * Routes a view click to one of two targets picked by an integer set at construction, casting the
 * stored target to match; the clicked view is ignored.
 */
package app.payment

import android.view.View
import ru.sylavan.app.presentation.base.error.ControlledFullScreenErrorView

class ClickDispatcher(
    private val target: Any,
    private val type: Int,
) : View.OnClickListener {

    /**
     * If the target's class does not match its type, the cast fails with ClassCastException.
     */
    override fun onClick(v: View?) {
        // Type 0 targets a screen holder, any other type an error view.
        when(type) {
            0 -> {
                (target as ClickScreenHolder).screenPresenter.handleClick(ClickEvent)
                return
            }

            else -> {
                (target as ControlledFullScreenErrorView).onButtonClick(target)
                return
            }
        }
    }
}
