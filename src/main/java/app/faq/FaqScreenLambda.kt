package app.faq

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlinx.coroutines.flow.Flow
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.presentation.faq.ds.FaqFragmentDS
import ru.sylavan.app.presentation.faq.model.FaqQuestionDomain
import ru.sylavan.app.presentation.faq.model.FaqTopicDomain
import screen.ScreenViewModel

/**
 * Restart lambda that re-invokes the FAQ screen with the captured arguments when its scope is
 * invalidated.
 */
class FaqScreenLambda(
    val fragment: FaqFragmentDS,
    val enabled: Boolean,
    val viewModel: ScreenViewModel?,
    val sideEffects: Flow<CommonSideEffect>,
    val onNavigate: (CommonNavigation) -> Unit,
    val onBack: ()
    -> Unit, val toolbarTitle: String, val questions: List<FaqQuestionDomain>,
    val topics: List<FaqTopicDomain>,
    val onTopicClick: (FaqTopicDomain) -> Unit,
    val onQuestionClick: (FaqQuestionDomain) -> Unit,
    val changedFlags: Int,
    val defaultFlags: Int
) : (
    Any?,
    Any?
) -> Unit {
    override fun invoke(composerArg: Any?, changedArg: Any?) {
        val composer = composerArg as Composer
        // Setting bit 1 forces this re-entry to recompose instead of skipping; updateChangedFlags
        // adjusts the stored flags for the restart.
        val i = updateChangedFlags(changedFlags or 1)
        // Default-argument flags are passed through unchanged apart from the update, so the same
        // defaults apply again.
        val i1 = updateChangedFlags(defaultFlags)
        FaqFragmentDS.`_access$FaqScreen`(
            fragment,
            enabled,
            viewModel,
            sideEffects,
            onNavigate,
            onBack,
            toolbarTitle,
            questions,
            topics,
            onTopicClick,
            onQuestionClick,
            composer,
            i,
            i1
        )
    }
}
