/*
 * Holds everything the FAQ detail screen needs and passes it unchanged to
 * FaqDetailedQuestionFragmentDS.FaqDetailedScreen when invoked in composition. It holds no logic
 * of its own.
 */
package app.faq

import androidx.compose.runtime.Composable
import app.deeplink.AppError
import kotlinx.coroutines.flow.Flow
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.presentation.faq.ds.FaqDetailedQuestionFragmentDS
import ru.sylavan.app.presentation.faq.model.FaqQuestionDomain

/**
 * All fields are read-only, so showing a new state, question or loading flag requires a new
 * instance.
 */
internal class FaqDetailedQuestionContent(
    private val screen: FaqDetailedQuestionFragmentDS,
    private val showContent: Boolean,
    private val state: AppError?,
    private val sideEffects: Flow<CommonSideEffect>,
    private val onNavigate: (CommonNavigation) -> Unit,
    private val onBack: () -> Unit,
    private val question: FaqQuestionDomain?,
    private val onLinkOpen: () -> Unit,
    private val onRetry: () -> Unit,
) {
    /**
     * Arguments are passed by position. Swapping two of the same type, such as onBack, onLinkOpen
     * and onRetry, would still compile but would wire the wrong action.
     */
    @Composable
    operator fun invoke() =
        screen.FaqDetailedScreen(
            showContent,
            state,
            sideEffects,
            onNavigate,
            onBack,
            question,
            onLinkOpen,
            onRetry
        )
}
