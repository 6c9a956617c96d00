package ru.sylavan.app.designsystem.base

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.Flow
import ru.sylavan.app.designsystem.base.snack.SnackHandler
import ru.sylavan.app.designsystem.mvi.CommonSideEffect

/**
 * Контент для отображения snackbar сообщений.
 *
 * @param sideEffects Поток сайд-эффектов для отображения.
 * @param fragment Фрагмент для получения настроек позиции snackbar.
 * @param viewModel ViewModel для обработки навигации через deeplink.
 */
class SnackHostContent(
    private val sideEffects: Flow<CommonSideEffect>,
    private val fragment: BaseBottomSheetFragmentDS,
    private val viewModel: BaseComposeViewModelDS,
) {
    /**
     * A new DeeplinkNavigationHandler is built on every recomposition, and snack gravity is read
     * from the fragment at composition time, so a later change is seen only after the next
     * recomposition.
     */
    @Composable
    fun Content() {
        SnackHandler(
            sideEffects,
            fragment.snackGravity,
            DeeplinkNavigationHandler(viewModel),
        )
    }
}
