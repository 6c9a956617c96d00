/*
 * Zero-argument callback that, when invoked, sends CommonNavigation.Back through the stored
 * onNavigate function and holds no other state.
 */
package ru.sylavan.app.presentation.messages.list.ds

import kotlin.jvm.internal.Lambda
import ru.sylavan.app.designsystem.mvi.CommonNavigation

class BackNavigationAction(
    val onNavigate: (CommonNavigation) -> Unit
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        onNavigate.invoke(
            CommonNavigation
                .Back
        )
    }
}
