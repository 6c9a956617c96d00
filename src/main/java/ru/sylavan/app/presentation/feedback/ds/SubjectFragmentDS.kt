/*
 * Shows the theme-choosing step of a feedback flow as Compose content, inside a fragment nested
 * two levels under a FeedbackFlowFragmentDS. The state that matters lives in that flow fragment's
 * view model: the loaded feedback config, the message being assembled, and a list of title hints.
 * The screen itself uses StubComposeViewModel. Themes are taken from the category in the last
 * config block whose id matches the message's categoryId, and a tap on a theme goes to
 * SubjectSelectHandler. On back, the step first undoes its own changes to the shared state and
 * then hands control to the flow fragment.
 */
package ru.sylavan.app.presentation.feedback.ds

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.foundation.layout.Column
import app.feedback.contacts.SubjectListScreenContent
import androidx.compose.ui.Modifier
import app.deeplink.AppError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ru.sylavan.app.designsystem.base.BaseComposeFragmentDS
import ru.sylavan.app.designsystem.base.BaseComposeViewModelDS
import ru.sylavan.app.designsystem.base.BasicScreenDS
import ru.sylavan.app.designsystem.base.StubComposeViewModel
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.extension.addOnBackPressedCallback
import ru.sylavan.app.presentation.feedback.flow.ds.FeedbackFlowFragmentDS
import ru.sylavan.app.presentation.feedback.flow.ds.FeedbackFlowViewModelDS
import ru.sylavan.app.presentation.feedback.model.FeedbackItem
import ru.sylavan.app.presentation.navigation.FeedbackNavigator
import theme.AppTheme
import kotlin.random.Random

class SubjectFragmentDS : BaseComposeFragmentDS() {
    /**
     * The getter resolves the fragment again on every access. It throws if there is no parent or
     * grandparent, or if the grandparent is not a FeedbackFlowFragmentDS.
     */
    private val flowFragment: FeedbackFlowFragmentDS
        get() = requireParentFragment().requireParentFragment() as FeedbackFlowFragmentDS

    /**
     * Lazy, so the lookup runs on first use, once the fragment is attached. The view model is
     * owned by the flow fragment, which lets every step nested under it share one instance.
     */
    internal val flowViewModel: FeedbackFlowViewModelDS by lazy { flowFragment.getViewModel() }
    internal val navigator by inject<FeedbackNavigator>()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters here: the shared state is rolled back before the flow fragment handles
        // the back press.
        addOnBackPressedCallback {
            // Drop the hint of this step and the chosen theme before going back
            flowViewModel.titleHintList.run { removeAt(lastIndex) }
            // If no message exists yet, the safe call skips the reset.
            flowViewModel.feedbackMessage.value?.themeId = null
            flowFragment.onBackPressed()
        }
    }

    override val screenId: EcomScreen
        get() = EcomScreen.FEEDBACK_THEME
    override val viewModel: BaseComposeViewModelDS
        get() = StubComposeViewModel

    @Composable
    override fun FragmentContent(
        isEnabled: Boolean,
        error: AppError?,
        sideEffect: Flow<CommonSideEffect>,
        onNavigate: (CommonNavigation) -> Unit,
        onRefresh: () -> Unit,
    ) {
        // This is null until the LiveData holds a value, and any later change recomposes this
        // content.
        val data = flowViewModel.feedbackConfig.observeAsState().value

        // Example: with categoryId 7 and last-block categories 3 and 7, the themes of category 7
        // become items. If categoryId is null or nothing matches, the list is empty.
        val selectedSubjects =
            data
                ?.data
                ?.blocks
                ?.last()
                ?.appealCategory
                ?.firstOrNull {
                    // A null categoryId matches no category, so no themes are listed until a type
                    // has been chosen.
                    val selectedTypeId = flowViewModel.feedbackMessage.value?.categoryId
                    selectedTypeId != null && it.categoryId == selectedTypeId
                }
                ?.appealTheme
                ?.map { theme ->
                    FeedbackItem(
                        id = theme.themeId,
                        name = theme.appealTheme,
                    )
                }.orEmpty()
        AppTheme(false) {
            SubjectScreen(
                isEnabled = isEnabled,
                error = error,
                sideEffects = sideEffect,
                onNavigate = onNavigate,
                onBack = onRefresh,
                items = selectedSubjects,
                onItemClick = SubjectSelectHandler(subjectFragment = this@SubjectFragmentDS),
            )
        }
    }

    @Composable
    internal fun SubjectScreen(
        isEnabled: Boolean,
        error: AppError?,
        sideEffects: Flow<CommonSideEffect>,
        onNavigate: (CommonNavigation) -> Unit,
        onBack: () -> Unit,
        items: List<FeedbackItem>,
        onItemClick: (FeedbackItem) -> Unit,
    ) {
        // The onBack callback is wired as the screen's refresh action, which receives onRefresh
        // from FragmentContent.
        BasicScreenDS(
            modifier = Modifier,
            topBar = SubjectFragmentLambda1,
            error = error,
            isLoading = isEnabled,
            sideEffect = sideEffects,
            onRefreshClick = onBack,
            onNavigate = onNavigate,
        ) { paddings ->
            Column {
                // The list content is returned as a function and called here with the Column scope
                // and the scaffold paddings.
                SubjectListScreenContent(
                    items = items,
                    onItemClick = onItemClick,
                )(this, paddings)
            }
        }
    }

    @Composable
    fun SubjectScreenPreview() {
        AppTheme(false) {
            // Uses fixed sample data: no error, an empty side-effect flow, and four items with
            // random ids.
            SubjectScreen(
                false,
                null,
                emptyFlow(),
                IgnoreNavigationCommand,
                NoOpAction,
                List(4) {
                    FeedbackItem(
                        id = Random.nextInt(),
                        name = "FeedbackItem",
                    )
                },
                IgnoreFeedbackItem,
            )
        }
    }
}
