/*
 * A callback run after text layout that passes scrollState and a value computed from the measured
 * text to the access function.
 */
package storescreen

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.text.TextLayoutResult
import kotlin.jvm.internal.Lambda
import ru.sylavan.app.presentation.stores.store.ds.`_access$StoreScreen_OXq4TMU$lambda$3`

class TextLayoutOffsetLambda(
    @JvmField val scrollState: MutableIntState,
    @JvmField val offset: Int,
) : Lambda<Unit>(1), (TextLayoutResult) -> Unit {
    /**
     * For text 37 px tall and an offset of 10, integer division gives 18, and adding the offset
     * gives 28.
     */
    override fun invoke(textLayoutResult: TextLayoutResult) {
        // Half of the laid-out text height, shifted by the offset.
        `_access$StoreScreen_OXq4TMU$lambda$3`(
            scrollState,
            textLayoutResult.size.height / 2 + offset,
        )
    }
}
