/*
 * Shows a seven-story onboarding carousel in a Compose fragment, where each story has a progress
 * indicator driven by its own state flow. FragmentContent holds the shared state: the current page
 * index, one MutableStateFlow per story, and an anchored-drag state for swipes. Swipes, side taps
 * and indicator completion go through moveToNextStory and moveToPreviousStory, which change the
 * page and emit FINISHED, RESUMED, STOPPED or RESTARTED to the flows involved. Presses and
 * lifecycle pauses emit STOPPED and RESUMED directly. logNextStoryJump schedules analytics near
 * the end and navigates away after the last story, while OnboardingScreen draws the image, close
 * button and indicator row.
 */
package ru.sylavan.app.presentation.onboarding.ds

import androidx.compose.animation.core.tween
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.snapTo
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.viewmodel.CreationExtras
import app.ui.compose.HorizontalSpacer
import app.deeplink.AppError
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.sylavan.app.designsystem.base.BaseComposeFragmentDS
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.analytics.EcomScreen
import theme.AppTheme
import app.theme.AppDimens
import theme.LocalAppColors
import app.theme.AppPaddings

class OnboardingFragmentDS : BaseComposeFragmentDS() {
    override val screenId: EcomScreen = EcomScreen.SCREEN_WILL_BE_LATER

    override val viewModel: OnboardingViewModelDS by viewModel()

    /**
     * Overrides the fragment's default creation extras with an empty set.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    override fun FragmentContent(
        visible: Boolean,
        error: AppError?,
        sideEffect: Flow<CommonSideEffect>,
        onNavigate: (CommonNavigation) -> Unit,
        onRefresh: () -> Unit,
    ) {
        // Index into stories of the story on screen; every callback below and both move methods
        // read it, and the move methods change it.
        val currentPage = remember { mutableStateOf(0) }
        // One flow per story, created once; each starts at null so its indicator receives nothing
        // until a first state is emitted.
        val eventFlows =
            remember {
                stories.map {
                    MutableProgressIndicatorEventFlow(
                        MutableStateFlow<ProgressIndicatorState?>(null),
                    )
                }.toImmutableList()
            }
        // Read-only views handed to the indicators; filterNotNull hides the initial null, so
        // indicator i only reacts once eventFlows[i] holds a real state.
        val flows = remember { eventFlows.map { ProgressIndicatorEventFlow(it.flow.filterNotNull()) }.toImmutableList() }

        // On resume the current story's indicator gets RESUMED, and on pause or dispose it gets
        // STOPPED. The page is read when each callback runs, not when the effect starts.
        LifecycleResumeEffect(Unit) {
            compositionScope.launch {
                eventFlows[currentPage.value].flow.emit(ProgressIndicatorState.RESUMED)
            }

            onPauseOrDispose {
                compositionScope.launch {
                    eventFlows[currentPage.value].flow.emit(ProgressIndicatorState.STOPPED)
                }
            }
        }

        val initialValue = SwipePosition.Initial
        val decayAnimationSpec = rememberSplineBasedDecay<Float>()
        val density = LocalDensity.current
        // Drag state with anchors at -100, 0 and 100. The positional threshold is infinite, so a
        // drag can only settle on Left or Right when its release velocity passes
        // swipeVelocityThreshold converted to pixels. Slower drags return to Initial.
        val state =
            remember {
                AnchoredDraggableState(
                    initialValue = initialValue,
                    anchors =
                        DraggableAnchors {
                            SwipePosition.Left at -100f
                            SwipePosition.Initial at 0f
                            SwipePosition.Right at 100f
                        },
                    positionalThreshold = { Float.POSITIVE_INFINITY },
                    velocityThreshold = { with(density) { AppDimens.swipeVelocityThreshold.toPx() } },
                    snapAnimationSpec = tween(),
                    decayAnimationSpec = decayAnimationSpec,
                )
            }

        // A swipe to the left opens the next story, a swipe to the right the previous one
        LaunchedEffect(state.currentValue) {
            when (state.currentValue) {
                SwipePosition.Left -> {
                    // Snapping back first lets the next swipe register: if currentValue stayed
                    // Left, a second left swipe would not change the effect key and this block
                    // would not run again.
                    state.snapTo(SwipePosition.Initial)
                    compositionScope.launch {
                        moveToNextStory(eventFlows, currentPage, currentPage.value)
                    }
                }
                SwipePosition.Right -> {
                    state.snapTo(SwipePosition.Initial)
                    compositionScope.launch {
                        moveToPreviousStory(eventFlows, currentPage, currentPage.value)
                    }
                }
                else -> Unit
            }
        }

        AppTheme(false) {
            // onStoryFinished passes the finishing indicator's index, so an indicator that is not
            // the shown page is dropped by the guard in moveToNextStory. onClose logs the story
            // the user closed on before navigating.
            OnboardingScreen(
                isLoading = false,
                screens = stories,
                currentPage = currentPage.value,
                onStoryFinished = { index, _ ->
                    moveToNextStory(eventFlows, currentPage, index)
                },
                onClose = {
                    viewModel.trackCloseOnboarding(stories[currentPage.value])
                    viewModel.navigateToReceivingMethodSelection()
                },
                onPress = { index ->
                    compositionScope.launch {
                        // Holding a finger on the screen stops the story whose index the gesture
                        // handler captured, and releasing resumes it.
                        eventFlows[index].flow.emit(ProgressIndicatorState.STOPPED)
                    }
                },
                onRelease = { index ->
                    compositionScope.launch {
                        eventFlows[index].flow.emit(ProgressIndicatorState.RESUMED)
                    }
                },
                onTap = { index, isNext ->
                    compositionScope.launch {
                        // isNext is true for taps on the right half of the screen.
                        if (isNext) {
                            moveToNextStory(eventFlows, currentPage, index)
                        } else {
                            moveToPreviousStory(eventFlows, currentPage, index)
                        }
                    }
                },
                flows = flows,
                state = state,
            )
        }
    }

    /**
     * Advances from story index to the next one. Example with seven stories: index 2 on page 2
     * moves the page to 3, emits FINISHED to flow 2 and RESUMED to flow 3, then calls
     * logNextStoryJump(2), which does nothing.
     */
    internal suspend fun moveToNextStory(
        eventFlows: ImmutableList<MutableProgressIndicatorEventFlow>,
        currentPage: MutableState<Int>,
        index: Int,
    ) {
        // 0..<stories.size - 1 covers every story but the last, 0 to 5 for seven stories.
        if (index in 0..<stories.size - 1) {
            // Drops the call when index is no longer the shown page, such as a finish event from a
            // story the user already left, so one story is not advanced twice.
            if (currentPage.value != index) return
            // The page must change before the next emit, which reads currentPage.value to address
            // the new story.
            currentPage.value++
            eventFlows[index].flow.emit(ProgressIndicatorState.FINISHED)
            eventFlows[currentPage.value].flow.emit(ProgressIndicatorState.RESUMED)
            logNextStoryJump(index)
        } else if (index == stories.size - 1) {
            // Last story: its indicator is finished but the page stays, and
            // logNextStoryJump(index) navigates away.
            eventFlows[index].flow.emit(ProgressIndicatorState.FINISHED)
            logNextStoryJump(index)
        } else {
            // For an index outside 0 to size - 1, logNextStoryJump matches neither branch and does
            // nothing.
            logNextStoryJump(index)
        }
    }

    /**
     * On the first story it restarts the current page's indicator instead of moving. Otherwise it
     * steps back one page, stops the indicator at index and restarts the one now shown. Example:
     * index 3 on page 3 gives page 2, STOPPED on flow 3, RESTARTED on flow 2.
     */
    internal suspend fun moveToPreviousStory(
        eventFlows: ImmutableList<MutableProgressIndicatorEventFlow>,
        currentPage: MutableState<Int>,
        index: Int,
    ) {
        if (index == 0) {
            eventFlows[currentPage.value].flow.emit(ProgressIndicatorState.RESTARTED)
        } else {
            currentPage.value--
            eventFlows[index].flow.emit(ProgressIndicatorState.STOPPED)
            eventFlows[currentPage.value].flow.emit(ProgressIndicatorState.RESTARTED)
        }
    }

    /**
     * Called with the index being left. Leaving index 5 of 7 logs the finish for stories[6] after
     * 2000 ms in a launched coroutine, so the caller does not wait. Leaving index 6 navigates to
     * receiving method selection, and other indices do nothing.
     */
    internal fun logNextStoryJump(index: Int) {
        if (index == stories.size - 2) {
            val screen = stories[index + 1]
            compositionScope.launch {
                delay(2000)
                viewModel.trackFinishOnboarding(screen)
            }
        } else if (index == stories.size - 1) {
            viewModel.navigateToReceivingMethodSelection()
        }
    }

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    @Preview
    fun OnboardingScreenPreview() {
        AppTheme(false) {
            val state =
                AnchoredDraggableState(
                    initialValue = SwipePosition.Initial,
                    anchors =
                        DraggableAnchors {
                            SwipePosition.Left at -100f
                            SwipePosition.Initial at 0f
                            SwipePosition.Right at 100f
                        },
                    positionalThreshold = { Float.POSITIVE_INFINITY },
                    velocityThreshold = { 0f },
                    snapAnimationSpec = tween(),
                    decayAnimationSpec = rememberSplineBasedDecay(),
                )

            OnboardingScreen(
                isLoading = false,
                screens = stories,
                currentPage = 0,
                onStoryFinished = { _, _ -> },
                onClose = {},
                onPress = {},
                onRelease = {},
                onTap = { _, _ -> },
                flows = persistentListOf(),
                state = state,
            )
        }
    }

    /**
     * Draws one story with its page image, close button and progress indicators, and turns
     * gestures into index-based callbacks. Besides its parameters it reads viewModel and the
     * stories list directly.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    private fun OnboardingScreen(
        modifier: Modifier = Modifier,
        isLoading: Boolean,
        screens: ImmutableList<EcomScreen>,
        currentPage: Int,
        onStoryFinished: suspend (Int, ImmutableList<EcomScreen>) -> Unit,
        onClose: () -> Unit,
        onPress: (Int) -> Unit,
        onRelease: (Int) -> Unit,
        onTap: (Int, Boolean) -> Unit,
        flows: ImmutableList<ProgressIndicatorEventFlow>,
        state: AnchoredDraggableState<SwipePosition>,
    ) {
        // Reports each story as shown whenever currentPage changes, including the first
        // composition.
        LaunchedEffect(currentPage) {
            viewModel.trackStoryShown(stories[currentPage])
        }

        val configuration = LocalConfiguration.current
        val density = LocalDensity.current

        val screenWidth = configuration.screenWidthDp.toFloat()

        // Screen width in pixels splits taps into halves. For example, 360 dp at density 2 gives
        // 720 px, so a tap with x above 360 px counts as next.
        val screenWidthPx = with(density) { screenWidth.dp.toPx() }

        Box(
            modifier =
                modifier
                    .background(LocalAppColors.current.background)
                    .systemBarsPadding()
                    .padding(top = AppPaddings.edge)
                    .pointerInput(currentPage) {
                        // Keyed on currentPage so the handler restarts with the new page; without
                        // the key the lambdas would keep reporting the page from the first
                        // composition. A tap also passes through onPress, so it stops and resumes
                        // the story before onTap moves.
                        detectTapGestures(
                            onPress = {
                                onPress(currentPage)
                                tryAwaitRelease()
                                onRelease(currentPage)
                            },
                            onTap = { offset -> onTap(currentPage, offset.x > screenWidthPx / 2) },
                        )
                    }
                    .anchoredDraggable(state = state, orientation = Orientation.Horizontal),
            contentAlignment = Alignment.TopCenter,
        ) {
            // Image story
            Box(
                modifier = modifier.padding(top = AppPaddings.imageTop).fillMaxWidth(),
            ) {
                // Indices 0 to 5 each pick their own image; 6 and anything beyond fall through to
                // the seventh.
                when (currentPage) {
                    0 -> ProgressStoryImage1()
                    1 -> ProgressStoryImage2()
                    2 -> ProgressStoryImage3()
                    3 -> ProgressStoryImage4()
                    4 -> ProgressStoryImage5()
                    5 -> ProgressStoryImage6()
                    else -> ProgressStoryImage7()
                }
            }

            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopEnd,
            ) {
                // Closing calls onClose, which logs the current story and navigates away.
                IconButton(
                    onClick = onClose,
                    modifier = Modifier.padding(top = AppPaddings.edge, end = AppPaddings.edge),
                    content = ComposableSingletonsOnboardingFragmentDSKt.lambda_1,
                )
            }

            // Progress indicator
            Row(
                modifier =
                    Modifier
                        .padding(
                            start = AppPaddings.indicatorHorizontal,
                            top = AppPaddings.indicatorTop,
                            end = AppPaddings.indicatorHorizontal,
                        )
                        .fillMaxWidth(),
            ) {
                // One equally weighted indicator per flow; when it reaches its end it reports its
                // own index, which moveToNextStory ignores unless that is the shown page.
                flows.forEachIndexed { index, flow ->
                    OnboardingProgressIndicator(
                        modifier = Modifier.weight(1f),
                        stateFlow = flow,
                        onEndBlock = { onStoryFinished(index, screens) },
                    )

                    // Puts a gap only between indicators, none after the last. The check uses
                    // screens.size, so it relies on flows and screens having the same length.
                    if (index < screens.size - 1) {
                        HorizontalSpacer(width = AppDimens.indicatorGap)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * This order defines the page indices used everywhere: image choice, flow positions, and
         * the last and second-to-last checks in the move and log methods.
         */
        internal val stories =
            persistentListOf(
                EcomScreen.ONBOARDING_WELCOME,
                EcomScreen.ONBOARDING_CHOICE_PURCHASE,
                EcomScreen.ONBOARDING_DELIVERY,
                EcomScreen.ONBOARDING_PICK_UP,
                EcomScreen.ONBOARDING_PROMO_CODE,
                EcomScreen.ONBOARDING_HYPERMARKET,
                EcomScreen.ONBOARDING_BONUS_CARD,
            )
    }
}
