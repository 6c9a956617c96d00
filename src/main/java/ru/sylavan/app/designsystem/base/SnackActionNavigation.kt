package ru.sylavan.app.designsystem.base

import ru.sylavan.app.designsystem.mvi.CommonNavigation

/** Обработчик клика по действию в snackbar. */
class SnackActionNavigation(
    private val onNavigate: (CommonNavigation) -> Unit,
) : (String) -> Unit {
    /**
     * Sends the action's link or url on to navigation unchanged.
     */
    override fun invoke(it: String) {
        onNavigate(CommonNavigation.HandleUrlOrDeeplink(it))
    }
}
