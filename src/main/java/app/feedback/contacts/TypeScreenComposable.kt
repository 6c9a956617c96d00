/*
 * Captures the type screen's arguments and, when invoked during composition, renders it by passing
 * them in order to the fragment's TypeScreen: enabled flag, optional error, side-effect flow,
 * navigation and back callbacks, items and item-click callback. Unlike the subject variant, the
 * item list here may be null.
 */
package app.feedback.contacts

import androidx.compose.runtime.Composable
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.presentation.feedback.ds.TypeFragmentDS
import ru.sylavan.app.presentation.feedback.model.FeedbackItem
import app.deeplink.AppError

class TypeScreenComposable(
    private val fragment: TypeFragmentDS,
    private val isEnabled: Boolean,
    private val error: AppError?,
    private val sideEffects: kotlinx.coroutines.flow.Flow<CommonSideEffect>,
    private val onNavigate: (CommonNavigation) -> Unit,
    private val onBack: () -> Unit,
    private val items: List<FeedbackItem>?,
    private val onItemClick: (FeedbackItem) -> Unit,
) {
    @Composable
    operator fun invoke() = fragment.TypeScreen(isEnabled, error, sideEffects, onNavigate, onBack, items, onItemClick)
}
