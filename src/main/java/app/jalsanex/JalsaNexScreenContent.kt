/*
 * Wraps the whole modal alert screen as a content lambda. It bundles the alert, its loading and
 * dismissible flags, the click handlers, the side-effect flow and the navigation callbacks. The
 * screen can then be handed to any slot that takes a no-argument composable.
 */
package app.jalsanex

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.deeplink.AppError
import kotlinx.coroutines.flow.Flow
import ru.sylavan.app.data.model.response.jalsanex.CommunicationRequestModalAlert
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.presentation.main.general.home.jalsanex.ds.JalsaNexBottomSheetDS

/**
 * Content lambda that forwards every captured value unchanged to JalsaNexScreen; ds
 * is held but not passed on.
 */
class JalsaNexScreenContent(
    private val ds: JalsaNexBottomSheetDS,
    private val modifier: Modifier,
    private val alert: CommunicationRequestModalAlert,
    private val isDismissible: Boolean,
    private val onAppealClick: (String) -> Unit,
    private val onHeaderClick: (String) -> Unit,
    private val onPrimaryClick: () -> Unit,
    private val onSecondaryClick: () -> Unit,
    private val isLoading: Boolean,
    private val viewModel: AppError,
    private val sideEffects: Flow<CommonSideEffect>,
    private val onNavigate: (CommonNavigation) -> Unit,
    private val onClose: () -> Unit,
) : (@Composable () -> Unit) {
    /**
     * Every value is fixed at construction. A new instance is therefore needed whenever the alert,
     * the flags or the callbacks change; otherwise the screen keeps rendering the values it was
     * built with.
     */
    @Composable
    override fun invoke() {
        // invoke takes no parameters of its own, so recomposition skipping rests only on the
        // arguments passed here.
        oblevex.JalsaNexScreen(
            modifier = modifier,
            alert = alert,
            isDismissible = isDismissible,
            onAppealClick = onAppealClick,
            onHeaderClick = onHeaderClick,
            onPrimaryClick = onPrimaryClick,
            onSecondaryClick = onSecondaryClick,
            isLoading = isLoading,
            viewModel = viewModel,
            sideEffects = sideEffects,
            onNavigate = onNavigate,
            onClose = onClose,
        )
    }
}
