/*
 * Three-argument function whose meaning is set by type through the two public constructors. Type 0
 * holds a flag and the favorites fragment and handles a purchase-method result: it records whether
 * the result was REFRESH, tracks the event and refreshes. Type 1 holds a text state and a change
 * callback and acts as composable content, with p2 the Composer and p3 the changed bitmask,
 * drawing a gender selection row.
 */
package favorites.lambdas

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import ru.sylavan.app.data.model.request.PurchaseMethodSolutionParam
import ru.sylavan.app.presentation.auth.solmetec.step3.SelectGenderRow
import ru.sylavan.app.presentation.main.favorites.main.FavoritesMainFragment
import kotlin.jvm.internal.Ref

class FavoritesLambda private constructor(
    val type: Int,
    val first: Any?,
    val second: Any?,
) : Function3<Any?, Any?, Any?, Unit> {

    /**
     * The Int parameter only tells this overload apart; its value is ignored.
     */
    constructor(state: MutableState<String>, onChange: (String, String) -> Unit, unused: Int) : this(1, state, onChange)

    constructor(refreshSelected: Ref.BooleanRef, fragment: FavoritesMainFragment) : this(0, refreshSelected, fragment)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Unit {
        when (type) {
            0 -> {
                val purchaseMethodEvent = p1 as PurchaseMethodSolutionParam
                val event = p2 as String
                val bottomSheetName = p3 as String
                val fragment = second as FavoritesMainFragment
                (first as Ref.BooleanRef).element = purchaseMethodEvent == PurchaseMethodSolutionParam.REFRESH
                fragment.viewModel.trackProducеAvailable(event, bottomSheetName)
                fragment.viewModel.onRefresh()
            }
            else -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // skip when the inputs are unchanged and the composer allows skipping
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val state = first as MutableState<String>
                    val value = state.value
                    val onChange = second as (String, String) -> Unit
                    // The remembered callback is rebuilt when the state or onChange differs from
                    // the last composition.
                    val inputsChanged = composer.changed(state) or composer.changed(onChange)
                    var onSelect = composer.rememberedValue()
                    // Composer.Empty means nothing has been remembered yet, as on first
                    // composition.
                    if (inputsChanged || onSelect === Composer.Empty) {
                        onSelect = { gender: String, label: String -> onChange(gender, label) }
                        composer.updateRememberedValue(onSelect)
                    }
                    // The row shows the value read during this composition.
                    SelectGenderRow(value, onSelect as (String, String) -> Unit)
                }
            }
        }
    }
}
