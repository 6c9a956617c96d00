/*
 * Sends CommonNavigation.Back to the supplied navigation callback when invoked.
 */
package app.velrerex

import ru.sylavan.app.designsystem.mvi.CommonNavigation

class VelreRexBackAction(
    val onNavigate: (CommonNavigation) -> Unit,
) : () -> Unit {
    override fun invoke() = onNavigate(CommonNavigation.Back)
}
