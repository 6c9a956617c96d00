package ru.sylavan.app.designsystem.base

import ru.sylavan.app.designsystem.mvi.CommonNavigation

/**
 * Обработчик сброса к главному экрану.
 *
 * @param onNavigate Callback для отправки навигационного события.
 */
class ResetToMainAction(
    private val onNavigate: (CommonNavigation) -> Unit,
) : () -> Unit {
    /**
     * Same event as ResetToMainNavigationAction; the two are interchangeable.
     */
    override fun invoke() {
        onNavigate(CommonNavigation.ToMainWithReset)
    }
}
