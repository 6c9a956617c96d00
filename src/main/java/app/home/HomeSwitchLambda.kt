/*
 * Each branch casts target and argument to the types it needs, so a wrong pairing for the chosen
 * arity throws ClassCastException at invoke time. The result is Unit for branches 0 and 1, a
 * Boolean for branch 2, and whatever the handler returns otherwise.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.home

import android.view.View
import model.ResultItem
import app.presentation.callbacks.RemoveFromCartRunnable
import pipeline.ResultHandler
import ru.sylavan.app.presentation.main.general.home.HomeFragment
import ru.sylavan.app.presentation.widget.quantitypicker.QuantityPicker
import androidx.compose.foundation.text.LegacyTextFieldState

// Several small callbacks sharing one class; arity selects which one runs
class HomeSwitchLambda(private val target: Any, private val arity: Int) : (Any?) -> Any? {
    override fun invoke(argument: Any?): Any? {
        return when (arity) {
            0 -> {
                // A null argument counts as false, so the AI search is hidden.
                val visible = argument as Boolean?
                (target as HomeFragment).binding.search.setAiSearchVisibility(visible == true)
                Unit
            }
            1 -> {
                val view = argument as View
                val picker = target as QuantityPicker<*>
                // The picker's RemoveFromCartRunnable is posted to the view to run 300 ms later,
                // not immediately.
                view.postDelayed(RemoveFromCartRunnable(picker), 300L)
                Unit
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val list = argument as MutableList<Any?>
                val state = target as LegacyTextFieldState
                // The Boolean tells the caller whether a layout value was added; when no layout
                // exists yet, the list is left untouched.
                if (state.layoutResult != null) {
                    list.add(state.layoutResult!!.value)
                    true
                } else {
                    false
                }
            }
            else -> {
                val item = argument as ResultItem
                val handler = target as ResultHandler
                handler.handle(item)
            }
        }
    }
}
