package ru.sylavan.app.designsystem.base

import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import snackbar.SnackbarDataItem

/**
 * Контент для отображения snackbar сообщений.
 *
 * @param hostState Состояние snackbar хоста.
 * @param dismissible Можно ли закрыть snackbar.
 * @param onNavigate Callback для навигации по action.
 */
class SnackBarHostContent(
    private val hostState: SnackbarHostState,
    private val dismissible: Boolean,
    private val onNavigate: (CommonNavigation) -> Unit,
) {
    /**
     * Remembering keyed on onNavigate keeps one SnackActionNavigation instance across
     * recompositions and rebuilds it only when the callback changes.
     */
    @Composable
    fun Content(snackbarData: SnackbarData) {
        SnackbarDataItem(
            snackbarData,
            hostState,
            dismissible,
            remember(onNavigate) { SnackActionNavigation(onNavigate) },
        )
    }
}
