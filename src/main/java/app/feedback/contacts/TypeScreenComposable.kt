package app.feedback.contacts

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.presentation.feedback.ds.TypeFragmentDS
import ru.sylavan.app.presentation.feedback.model.FeedbackItem
import app.deeplink.AppError

class TypeScreenComposable(
    private val fragment: TypeFragmentDS,
    private val isEnabled: Boolean,
    private val viewModel: AppError,
    private val sideEffects: kotlinx.coroutines.flow.Flow<CommonSideEffect>,
    private val onNavigate: (CommonNavigation) -> Unit,
    private val onBack: () -> Unit,
    private val items: List<FeedbackItem>?,
    private val onItemClick: (FeedbackItem) -> Unit,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * The changed mask is ORed with 1 to force recomposition when Compose restarts this screen.
     */
    override fun invoke(composer: Composer, force: Int) = fragment.TypeScreen(isEnabled, viewModel, sideEffects, onNavigate, onBack, items, onItemClick, composer, updateChangedFlags(changed or 1))
}
