/*
 * Passes a pending navigation value from a Compose State to a handler, calling resetNavigation on
 * the view model first; a Stub value is skipped, so nothing is reset or handled.
 */
package ru.sylavan.app.designsystem.base

import androidx.compose.runtime.State
import ru.sylavan.app.designsystem.mvi.CommonNavigation

internal class BottomSheetNavigationCollector(
    private val viewModel: BaseComposeViewModelDS,
    private val handleNavigation: (CommonNavigation) -> Unit,
    private val navigationFlow: State<CommonNavigation>,
) {

    fun collect() {

        val navigation = navigationFlow.value

        if (navigation !is CommonNavigation.Stub) {
            viewModel.resetNavigation()
            // the value is read again after the reset
            handleNavigation(navigationFlow.value)
        }
    }
}
