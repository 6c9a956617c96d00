/*
 * Draws a background gradient whose band starts at x -1000 px and ends at 1000 px, moving linearly
 * over 1.2 s and restarting, which forms the shimmer.
 */
package effects

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.getValue

/**
 * Skeleton placeholder background: a light band that sweeps across the element while content
 * loads.
 */
fun Modifier.shimmerEffect(): Modifier = composed {
    val transition = rememberInfiniteTransition(label = "shimmer")
    // At 600 ms, for example, start is 0, so the band spans x 0 to 1000 with the lighter middle
    // colour at 500.
    val start by transition.animateFloat(
        initialValue = -1000f,
        targetValue = 1000f,
        animationSpec = infiniteRepeatable(tween(1200, easing = LinearEasing), RepeatMode.Restart),
        label = "shimmerOffset",
    )
    // Both y values are 0, so the gradient runs horizontally. Outside the band the clamped edge
    // colour fills the rest of the element.
    background(
        Brush.linearGradient(
            colors = listOf(Color(0xFFE6E6E6), Color(0xFFF5F5F5), Color(0xFFE6E6E6)),
            start = Offset(start, 0f),
            end = Offset(start + 1000f, 0f),
        ),
    )
}
