package ru.sylavan.app.designsystem.base

import androidx.compose.material3.SnackbarHostState
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import snackbar.SnackbarVisualsWithNavigation

/**
 * Suspend-функция для отправки snackbar сообщения.
 *
 * @param hostState Состояние snackbar хоста.
 * @param message Текст сообщения для отображения.
 * @param effect Сайд-эффект с настройками snackbar.
 */
class SnackBarSendCoroutine(
    private val hostState: SnackbarHostState,
    private val message: String,
    private val effect: CommonSideEffect,
) {
    /**
     * The cast throws ClassCastException if any effect other than SnackBar is passed, so callers
     * must filter first.
     */
    suspend fun send() {
        val snackBar = effect as CommonSideEffect.SnackBar
        // The type is sent by its name string, so renaming an enum constant changes what the
        // visuals receive.
        val typeName = snackBar.type.name
        // Ссылка из эффекта, иначе из ошибки
        val linkOrUrl = snackBar.linkOrUrl ?: snackBar.globusError?.linkOrUrl
        // Suspends until the snackbar is dismissed or its action is taken, so the calling
        // coroutine stays busy meanwhile.
        hostState.showSnackbar(
            SnackbarVisualsWithNavigation(message, typeName, linkOrUrl)
        )
    }
}
