/*
 * Drives a linear progress bar from ProgressIndicatorState events handed to the collector of
 * SingleEventEffect. Each event launches a coroutine that snaps, stops or animates one shared
 * Animatable, and the bar reads that Animatable's value. RESTARTED and RESUMED animate linearly to
 * full and then run the caller's end block. PAUSED stops the animation, which interrupts the
 * running animateTo, so the end block is skipped.
 */
package ru.sylavan.app.presentation.onboarding.ds

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import ru.sylavan.app.designsystem.mvi.SingleEventEffect
import app.theme.AppDimens
import theme.AppTheme

@Composable
fun OnboardingProgressIndicator(
    modifier: Modifier = Modifier,
    stateFlow: ProgressIndicatorEventFlow,
    onEndBlock: suspend () -> Unit,
) {
    // The end block is read through updated state, so an animation already running invokes the
    // newest lambda passed on recomposition.
    val currentOnEndBlock = rememberUpdatedState(onEndBlock)
    // Remembered, so progress survives recomposition; every branch below mutates this one
    // instance.
    val progressAnimationValue = remember { Animatable(0f) }
    val coroutineScope = rememberCoroutineScope()
    SingleEventEffect(
        stateFlow.flow,
        collector = { event: ProgressIndicatorState ->
            when (event) {
                // snapTo also interrupts an animation in flight, so stopping cancels any pending
                // end block.
                ProgressIndicatorState.STOPPED -> coroutineScope.launch { progressAnimationValue.snapTo(0f) }
                ProgressIndicatorState.RESTARTED -> coroutineScope.launch {
                    progressAnimationValue.snapTo(0f)
                    resumeAnimation(
                        progressAnimationValue,
                        currentOnEndBlock
                    )
                }

                ProgressIndicatorState.PAUSED -> coroutineScope.launch { progressAnimationValue.stop() }
                ProgressIndicatorState.RESUMED -> coroutineScope.launch {
                    resumeAnimation(
                        progressAnimationValue,
                        currentOnEndBlock
                    )
                }

                // Jumps to full without running the end block.
                ProgressIndicatorState.FINISHED -> coroutineScope.launch { progressAnimationValue.snapTo(1f) }
            }
        }
    )
    LinearProgressIndicator(
        progress = { progressAnimationValue.value },
        modifier = modifier
            .padding(AppDimens.padding),
        color = AppTheme.colors.primaryBlack,
        trackColor = AppTheme.colors.regularGrey,
        gapSize = AppDimens.strokeWidth,
        drawStopIndicator = {}
    )
}

// Animates the rest of the way to full progress (5 seconds for the whole bar), then runs the end block.
internal suspend fun resumeAnimation(
    progressAnimationValue: Animatable<Float, AnimationVector1D>,
    onEndBlock: State<suspend () -> Unit>,
) {
    try {
        // Scales the full five-second run by the remaining fraction: at a value of 0.4, (1 - 0.4)
        // * 5000 gives 3000 ms.
        val duration = (1f - progressAnimationValue.value) * 5000
        progressAnimationValue.animateTo(
            1f,
            tween(durationMillis = duration.toInt(), easing = LinearEasing)
        )
        // Reached only if animateTo completes uninterrupted; exceptions thrown by the end block
        // are also swallowed below.
        onEndBlock.value.invoke()
    } catch (e: Exception) {
        // interrupted animation is ignored
    }
}

@Preview
@Composable
internal fun OnboardingProgressIndicatorPreview() {
    AppTheme(false) {
        // Starts with RESTARTED so the preview animates from zero.
        OnboardingProgressIndicator(
            stateFlow = ProgressIndicatorEventFlow(MutableStateFlow(ProgressIndicatorState.RESTARTED)),
            onEndBlock = {}
        )
    }
}
