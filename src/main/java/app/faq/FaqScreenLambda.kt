/*
 * Stores every FAQ screen argument as a field, so the screen can be handed around as a
 * parameterless composable object. Invoking it forwards those fields to fragment.FaqScreen.
 */
package app.faq

import androidx.compose.runtime.Composable
import app.deeplink.AppError
import kotlinx.coroutines.flow.Flow
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.presentation.faq.ds.FaqFragmentDS
import ru.sylavan.app.presentation.faq.model.FaqQuestionDomain
import ru.sylavan.app.presentation.faq.model.FaqTopicDomain

/**
 * The FAQ screen with the captured arguments.
 */
class FaqScreenLambda(
    val fragment: FaqFragmentDS,
    val enabled: Boolean,
    val error: AppError?,
    val sideEffects: Flow<CommonSideEffect>,
    val onNavigate: (CommonNavigation) -> Unit,
    val onBack: ()
    -> Unit, val toolbarTitle: String, val questions: List<FaqQuestionDomain>,
    val topics: List<FaqTopicDomain>,
    val onTopicClick: (FaqTopicDomain) -> Unit,
    val onQuestionClick: (FaqQuestionDomain) -> Unit
) {
    @Composable
    operator fun invoke() {
        // The arguments are positional, so this order must match FaqScreen's parameter order. Here
        // onTopicClick precedes onQuestionClick.
        fragment.FaqScreen(
            enabled,
            error,
            sideEffects,
            onNavigate,
            onBack,
            toolbarTitle,
            questions,
            topics,
            onTopicClick,
            onQuestionClick
        )
    }
}
