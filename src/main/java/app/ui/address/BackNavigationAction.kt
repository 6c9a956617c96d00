/*
 * Callback that always sends CommonNavigation.Back to the handler it was built with.
 */
package app.ui.address

import ru.sylavan.app.designsystem.mvi.CommonNavigation

class BackNavigationAction(
    private val onBack: (CommonNavigation) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onBack(CommonNavigation.Back)
    }
}
