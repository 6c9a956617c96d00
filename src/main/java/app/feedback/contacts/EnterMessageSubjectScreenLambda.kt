package app.feedback.contacts

import android.net.Uri
import androidx.compose.runtime.Composable
import app.deeplink.AppError
import ru.sylavan.app.data.model.response.NotificationInfo
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.presentation.feedback.ds.EnterMessageFragmentDS

/**
 * The message-entry screen with every argument captured.
 */
class EnterMessageSubjectScreenLambda(
    private val fragment: EnterMessageFragmentDS,
    private val isEnabled: Boolean,
    private val viewModel: AppError,
    private val sideEffects: kotlinx.coroutines.flow.Flow<CommonSideEffect>,
    private val onNavigate: (CommonNavigation) -> Unit,
    private val onBack: () -> Unit,
    private val showSubject: Boolean,
    private val showType: Boolean,
    private val subjectText: String,
    private val typeText: String,
    private val onSubjectChange: (String) -> Unit,
    private val onTypeChange: (String) -> Unit,
    private val notifications: List<NotificationInfo>,
    private val attachments: List<Uri>,
    private val onAttachClick: () -> Unit,
    private val onAttachmentSelected: (Uri) -> Unit,
    private val onAttachmentRemoved: (Int) -> Unit,
    private val uiState: AppError.MessageError,
    private val onSend: () -> Unit,
) {
    /**
     * Shows the screen with the captured arguments.
     */
    @Composable
    operator fun invoke() = fragment.SubjectScreen(isEnabled, viewModel, sideEffects, onNavigate, onBack, showSubject, showType, subjectText, typeText, onSubjectChange, onTypeChange, notifications, attachments, onAttachClick, onAttachmentSelected, onAttachmentRemoved, uiState, onSend)
}
