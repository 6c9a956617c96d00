package pridetec

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

// Pulses between 1.5 and 1 three times while expanded; otherwise animates back to 1 unless already animating.
internal suspend fun NotificationIconAnimation(isExpanded: Boolean, animatable: Animatable<Float, AnimationVector1D>) {
    if (isExpanded.not()) {
        // Skipped while an animation is running, so an ongoing pulse is not cut short when the
        // item collapses.
        if (animatable.isRunning.not()) {
            animatable.animateTo(1f, tween(600, 2, g1.h0_2.b))
        }
    } else {
        // Each pulse lasts 1200 ms (600 up, 600 down), so three pulses take about 3.6 s.
        repeat(3) {
            animatable.animateTo(1.5f, tween(600, 2, g1.h0_2.b))
            animatable.animateTo(1f, tween(600, 2, g1.h0_2.b))
        }
    }
}
