package scanner

import androidx.compose.ui.unit.IntSize
import ru.sylavan.app.presentation.syvidor.filter.OperationsFilterFragment

/**
 * @param block при [kind] == 0 — `(Int, Int) -> Unit`, иначе — [OperationsFilterFragment].
 * @param kind 0 → передача ширины и высоты размера в [block],
 *              иначе → передача списка в [OperationsFilterFragment].
 */
class FilterCallbackLambda(
    private val block: Any,
    private val kind: Int
) : (Any?) -> Unit {
    /**
     * The type of argument must match kind: IntSize for 0, a list otherwise; a mismatch throws
     * ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any?) {
        when (kind) {
            0 -> {
                // For example, a size of 1080 x 1920 calls block(1080, 1920).
                val size = argument as IntSize
                (block as (Int, Int) -> Unit)(size.width, size.height)
            }

            else -> {
                // The cast to List<Nothing> is unchecked, so element types are not verified here.
                val list = argument as List<Nothing>
                (block as OperationsFilterFragment).setItemsList(list)
            }
        }
    }
}
