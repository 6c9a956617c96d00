package ru.sylavan.app.designsystem.base

import ru.sylavan.app.designsystem.mvi.CommonNavigation

/**
 * Обработчик перехода в поток авторизации.
 *
 * @param onNavigate Callback для отправки навигационного события.
 */
class AuthFlowNavigationAction(
    private val onNavigate: (CommonNavigation) -> Unit,
) : () -> Unit {
    /**
     * Each invocation emits ToAuthFlow again; repeated clicks are not deduplicated here.
     */
    override fun invoke() {
        onNavigate(CommonNavigation.ToAuthFlow)
    }
}
