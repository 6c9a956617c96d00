/*
 * Dispatches one callback to one of four behaviours chosen by the constructor's type code. Each
 * branch casts both the stored target and the argument to the types it expects, so a mismatched
 * type, target and value fails with ClassCastException.
 */
package app.home

import android.view.View
import androidx.compose.ui.unit.Velocity
import ru.sylavan.app.presentation.main.general.home.HomeFragment
import ru.sylavan.app.presentation.main.general.home.model.CardInfo
import ru.sylavan.app.presentation.settings.selecttheme.SelectThemeDialog
import ru.sylavan.app.presentation.widget.quantitypicker.QuantityPicker
import ru.sylavan.app.domain.analytics.ChangeQuantityVariant
import androidx.compose.ui.unit.Density

/**
 * Callback whose behaviour is selected by [type]; only the last branch returns a value other than [Unit]
 */
class HomeActionHandler(private val target: Any, private val type: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (type) {
            0 -> {
                target as HomeFragment
                target.updateShimmerCardInfo(value as CardInfo)
                return Unit
            }

            1 -> {
                target as QuantityPicker<*>
                value as View

                // The add-to-cart click is posted with a 300 ms delay on the view's message queue,
                // so it runs later on the UI thread, not inside this call.
                value.postDelayed({ target.onAddToCartIconClicked(ChangeQuantityVariant.FIRST_ADD) }, 300L)
                return Unit
            }

            3 -> {
                target as SelectThemeDialog
                value as Int

                target.refreshAdapter(value)
                target.changeThemeMode(value)
                return Unit
            }

            else -> {
                // Code 2 and every code other than 0, 1 and 3 land here. The value is only cast
                // and not used, and the result is a new Velocity built from the target's
                // components.
                target as (() -> Velocity)
                value as Density?
                val velocity = target.invoke()
                return Velocity(velocity.x, velocity.y)
            }
        }
    }
}
