/*
 * Shows FAQ content in one of two modes chosen by the navigation arguments: a list of topics or
 * the questions of one topic. Each time the screen starts, it asks the parent fragment's
 * FaqFlowViewModelDS to load the data for its mode. It then observes that view model's LiveData
 * and passes the result to FaqScreen, which lists whichever list is non-null. A click on a topic
 * or a question first updates the shared view model and then navigates through FaqNavigator. Every
 * child of the same parent gets the same view model instance, so they share this state.
 */
package ru.sylavan.app.presentation.faq.ds

import androidx.compose.foundation.Image
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.LifecycleStartEffect
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.Flow
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.base.BaseComposeFragmentDS
import ru.sylavan.app.designsystem.base.BasicScreenDS
import ru.sylavan.app.designsystem.base.BaseComposeViewModelDS
import ru.sylavan.app.designsystem.base.StubComposeViewModel
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.presentation.faq.model.FaqQuestionDomain
import ru.sylavan.app.presentation.faq.model.FaqTopicDomain
import ru.sylavan.app.presentation.navigation.FaqNavigator
import app.deeplink.AppError
import app.faq.FaqScreenPreviewContent
import app.faq.FaqTitleTopBar
import app.faq.FaqTopicIcon
import theme.AppTheme
import app.ui.oneLineItem
import app.ui.titledItem

/**
 * Screen to show FAQ topics and questions.
 *
 * Has two modes:
 * - if [FaqFragmentDSArgs.isCategoryDetailed] is `true` shows questions for the specified topic;
 * - if [FaqFragmentDSArgs.isCategoryDetailed] is `false` shows topics list.
 */
class FaqFragmentDS : BaseComposeFragmentDS() {

    /**
     * The base class gets StubComposeViewModel; this screen's data comes from flowViewModel
     * instead.
     */
    override val viewModel: BaseComposeViewModelDS = StubComposeViewModel

    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    override val screenId: EcomScreen
        get() = EcomScreen.FAQ

    /**
     * isCategoryDetailed picks the mode; topicItem is only read in detailed mode and may be null.
     */
    private val safeArgs: FaqFragmentDSArgs by navArgs()

    private val navigator: FaqNavigator by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    /**
     * Lazy, because requireParentFragment throws if the fragment has no parent; it is first read
     * during composition or a click, when the fragment is attached.
     */
    private val flowViewModel: FaqFlowViewModelDS by lazy {
        requireParentFragment().getViewModel<FaqFlowViewModelDS>()
    }

    @Composable
    override fun FragmentContent(
        enabled: Boolean,
        screenState: AppError?,
        sideEffect: Flow<CommonSideEffect>,
        onNavigate: (CommonNavigation) -> Unit,
        onRefresh: () -> Unit
    ) {
        // Keyed on Unit, so recomposition does not restart it, but it runs on every ON_START, so
        // data is requested again whenever the screen returns to the foreground. In detailed mode
        // with a null topicItem nothing is requested, and the questions the view model already
        // holds are shown.
        LifecycleStartEffect(Unit) {
            if (!safeArgs.isCategoryDetailed) {
                flowViewModel.requestTopics()
            } else {
                val currentTopicItem = safeArgs.topicItem
                if (currentTopicItem != null) {
                    flowViewModel.requestQuestions(topic = currentTopicItem)
                }
            }
            // The effect API requires a stop block; there is nothing to release.
            onStopOrDispose { }
        }

        val categoryDetailed = safeArgs.isCategoryDetailed
        // In list mode the title is the fixed string resource; in detailed mode it is the view
        // model's currentTopic.
        val toolbarTitle = calcTitle(
            detailed = categoryDetailed,
            currentTopic = flowViewModel.currentTopic
        )
        // Only one LiveData is observed; the other list stays null, so FaqScreen renders exactly
        // one section.
        val questions: List<FaqQuestionDomain>?
        val topics: List<FaqTopicDomain>?

        if (categoryDetailed) {
            topics = null
            // Until the LiveData holds a value this is null and the list is empty.
            questions = flowViewModel.questions.observeAsState().value
        } else {
            questions = null
            topics = flowViewModel.questionTopics.observeAsState().value
        }

        AppTheme(false) {
            FaqScreen(
                enabled = enabled,
                screenState = screenState,
                sideEffects = sideEffect,
                onNavigation = onNavigate,
                onRefresh = onRefresh,
                toolbarTitle = toolbarTitle,
                questions = questions,
                topics = topics,
                onTopicClick = onCategoryClick,
                onQuestionClick = onQuestionClick
            )
        }
    }

    @Composable
    internal fun FaqScreen(
        enabled: Boolean,
        screenState: AppError?,
        sideEffects: Flow<CommonSideEffect>,
        onNavigation: (CommonNavigation) -> Unit,
        onRefresh: () -> Unit,
        toolbarTitle: String,
        questions: List<FaqQuestionDomain>?,
        topics: List<FaqTopicDomain>?,
        onTopicClick: (FaqTopicDomain) -> Unit,
        onQuestionClick: (FaqQuestionDomain) -> Unit
    ) {
        // The enabled flag becomes the loading flag, and the same navigation callback serves both
        // the top bar and the screen.
        BasicScreenDS(
            modifier = Modifier,
            topBar = {
                FaqTitleTopBar(
                    title = toolbarTitle,
                    onNavigation = onNavigation
                )
            },
            error = screenState,
            isLoading = enabled,
            sideEffect = sideEffects,
            onRefreshClick = onRefresh,
            onNavigate = onNavigation,
        ) { contentPadding ->

            LazyColumn(contentPadding = contentPadding) {
                // Question rows allow up to five lines of text with a chevron; topic rows below
                // are single-line with a topic icon.
                if (questions != null) {
                    items(questions) { question ->
                        titledItem(
                            title = question.questionText,
                            endIcon = R.drawable.ic_chevron_right,
                            maxLines = 5,
                            onClick = { onQuestionClick(question) },
                        )
                    }
                }
                if (topics != null) {
                    items(topics) { topic ->
                        oneLineItem(
                            title = topic.name,
                            leadingIcon = {
                                FaqTopicIcon(topic)
                            },
                            trailingIcon = {
                                Image(
                                    painter = painterResource(R.drawable.ic_chevron_right),
                                    contentDescription = null
                                )
                            },
                            onClick = { onTopicClick(topic) },
                        )
                    }
                }
            }
        }
    }

    /**
     * Renders FaqScreenPreviewContent with this fragment instance inside the light theme.
     */
    @Suppress("FunctionName")
    @Composable
    @Preview
    internal fun FaqScreenPreview() {
        AppTheme(false) {
            FaqScreenPreviewContent(fragment = this)
        }
    }

    @Composable
    fun calcTitle(detailed: Boolean, currentTopic: String): String {
        return if (!detailed) {
            stringResource(R.string.popular_questions)
        } else {
            currentTopic
        }
    }

    /**
     * Requests the topic's questions before navigating and passes true to
     * navigateToQuestionTopicList.
     */
    private val onCategoryClick: (FaqTopicDomain) -> Unit = {
        flowViewModel.requestQuestions(topic = it)
        navigator.navigateToQuestionTopicList(true, findNavController())
    }

    /**
     * Stores the chosen question in the shared view model before navigating, so the value is
     * already set when the next screen opens.
     */
    private val onQuestionClick: (FaqQuestionDomain) -> Unit = {
        flowViewModel.updateQuestion(question = it)
        navigator.navigateToQuestion(findNavController())
    }

}
