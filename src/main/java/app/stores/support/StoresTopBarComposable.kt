package app.stores.support

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ag.h_2
import search.ui.n0_2
import y3.e_2

class StoresTopBarComposable(
    private val onNavigate: (CommonNavigation) -> Unit
) {
    @Composable
    operator fun invoke() {
        // Positional call to the top bar; the trailing numbers are bit masks paired with the
        // arguments, so reordering or adding arguments must keep them in step.
        n0_2.b(
            0L,
            null,
            h_2.f(currentComposer, R.string.stores),
            false,
            0,
            null,
            0,
            e_2.b(R.drawable.ic_close_orange, currentComposer, 8),
            null,
            remember(onNavigate) { BackNavigationAction(onNavigate) },
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            true,
            currentComposer,
            0,
            0,
            6,
            1047931
        )
    }
}
