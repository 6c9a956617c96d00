/*
 * Shows the appeal-type step of the same feedback flow. It reads the config from the view model of
 * the grandparent FeedbackFlowFragmentDS and turns the last block's appealType entries into
 * FeedbackItems. A tap on an item goes to TypeSelectHandler. Unlike the theme step, the list is
 * passed on as nullable rather than replaced by an empty one, and this fragment registers no back
 * callback of its own.
 */
package ru.sylavan.app.presentation.feedback.ds

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.foundation.layout.Column
import app.feedback.contacts.TypeListScreenContent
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
import ru.sylavan.app.presentation.feedback.flow.ds.FeedbackFlowFragmentDS
import ru.sylavan.app.presentation.feedback.flow.ds.FeedbackFlowViewModelDS
import ru.sylavan.app.presentation.feedback.model.FeedbackItem
import ru.sylavan.app.presentation.navigation.FeedbackNavigator
import theme.AppTheme
import kotlin.random.Random

class TypeFragmentDS : BaseComposeFragmentDS() {
    /**
     * Resolved again on every access. The cast throws unless the grandparent fragment is a
     * FeedbackFlowFragmentDS.
     */
    private val flowFragment: FeedbackFlowFragmentDS
        get() = requireParentFragment().requireParentFragment() as FeedbackFlowFragmentDS

    /**
     * Created lazily from the flow fragment, so this step shares one view model instance with the
     * other steps under it.
     */
    internal val flowViewModel: FeedbackFlowViewModelDS by lazy { flowFragment.getViewModel() }
    internal val navigator by inject<FeedbackNavigator>()

    override val screenId: EcomScreen
        get() = EcomScreen.FEEDBACK_TYPE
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
        // Null until the config LiveData emits, and it recomposes when the config changes.
        val data = flowViewModel.feedbackConfig.observeAsState().value
        // If the config, its data or appealType is missing, this stays null instead of becoming an
        // empty list. Example: an entry with typeId 2 becomes FeedbackItem(id = 2, name = its
        // appealName).
        val items = data?.data?.blocks?.last()?.appealType?.map {
            FeedbackItem(id = it.typeId, name = it.appealName)
        }
        AppTheme(false) {
            TypeScreen(
                isEnabled = isEnabled,
                error = error,
                sideEffects = sideEffect,
                onNavigate = onNavigate,
                onBack = onRefresh,
                items = items,
                onItemClick = TypeSelectHandler(this@TypeFragmentDS),
            )
        }
    }

    /**
     * Renders sample data: four items with random ids, no error, and an empty side-effect flow.
     */
    @Composable
    fun TypeScreenPreview() {
        AppTheme(false) {
            TypeScreen(
                isEnabled = false,
                error = null,
                sideEffects = emptyFlow(),
                onNavigate = IgnoreNavigationEvent,
                onBack = NoOpRetryAction,
                items = List(4) {
                    FeedbackItem(
                        id = Random.nextInt(),
                        name = "FeedbackItem",
                    )
                },
                onItemClick = IgnoreFeedbackItemChoice,
            )
        }
    }

    @Composable
    internal fun TypeScreen(
        isEnabled: Boolean,
        error: AppError?,
        sideEffects: Flow<CommonSideEffect>,
        onNavigate: (CommonNavigation) -> Unit,
        onBack: () -> Unit,
        items: List<FeedbackItem>?,
        onItemClick: (FeedbackItem) -> Unit,
    ) {
        // onBack is passed as the refresh action, and isEnabled is passed as the loading flag.
        BasicScreenDS(
            modifier = Modifier,
            topBar = TypeFragmentLambda1,
            error = error,
            isLoading = isEnabled,
            sideEffect = sideEffects,
            onRefreshClick = onBack,
            onNavigate = onNavigate,
        ) { paddings ->
            Column {
                // TypeListScreenContent returns composable content, which is invoked with the
                // Column scope and the scaffold paddings.
                TypeListScreenContent(
                    items = items,
                    onItemClick = onItemClick,
                )(this, paddings)
            }
        }
    }
}
