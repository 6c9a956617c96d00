/*
 * Holds every argument SearchField needs, so that a restart can call it again with the same values
 * as the previous composition.
 */
package ralvalix

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.graphics.b1_2
import i4.n0_2
import ru.sylavan.app.presentation.main.filters.multiplechoice.content.SearchField

/**
 * Restarts [SearchField] with the captured arguments when its scope recomposes.
 */
class SearchFieldLambda(
    private val state: n0_2,
    private val onSearchRequestChanged: (n0_2, b1_2) -> Unit,
    private val onRequestClear: () -> Unit,
    private val onFocusRequest: () -> Unit,
    private val containerColor: Long,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // The restart flags p2 are ignored. The flags captured with the lambda, with their lowest
        // bit set, go through updateChangedFlags before they reach SearchField.
        SearchField(
            state,
            onSearchRequestChanged,
            onRequestClear,
            onFocusRequest,
            containerColor,
            p1,
            updateChangedFlags(changed or 1)
        )
    }
}
