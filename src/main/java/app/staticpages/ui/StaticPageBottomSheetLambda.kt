/*
 * Captures a page, its callbacks, an expanded flag, an error value and a side-effect flow at
 * construction. Each time it is invoked as a composable, it renders them through the bottom-sheet
 * DS. Nothing is kept between invocations beyond these constructor values.
 */
package app.staticpages.ui

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.Flow
import app.deeplink.AppError
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.presentation.staticpages.dialog.ds.StaticPageUniversaBottomSheetlDS
import ru.sylavan.app.presentation.staticpages.model.PageVO

class StaticPageBottomSheetLambda(
    private val bottomSheetDS: StaticPageUniversaBottomSheetlDS,
    private val page: PageVO,
    private val onUrlClick: (String) -> Unit,
    private val onPhoneClick: (String) -> Unit,
    private val expanded: Boolean,
    private val styleConfig: AppError,
    private val sideEffects: Flow<CommonSideEffect>,
    private val onNavigate: (CommonNavigation) -> Unit,
    private val onClose: () -> Unit,
    private val onRetry: () -> Unit,
    private val onBack: () -> Unit
) {

    @Composable
    operator fun invoke() {
        // The field names differ from the screen's parameter names, so follow the named arguments
        // here when changing a callback: for example, onClose reaches the screen as onRefresh and
        // onBack as setFlag.
        bottomSheetDS.StaticPageUniversalScreen(
            vo = page,
            navigate = onUrlClick,
            openImage = onPhoneClick,
            expanded = expanded,
            error = styleConfig,
            sideEffect = sideEffects,
            onNavigate = onNavigate,
            onRefresh = onClose,
            setTrue = onRetry,
            setFlag = onBack
        )
    }
}
