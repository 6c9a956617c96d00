/*
 * Stores one complete argument set for AnimatedIndicator so that any later call with a composer
 * draws the indicator again from exactly those values.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Re-invokes AnimatedIndicator with the captured arguments.
 */
internal class ProgressLambda(
    private val `$modifier`: Modifier,
    private val `$count`: Int,
    private val `$tickWidth`: Float,
    private val `$canvasWidth`: Int,
    private val `$itemSpacing`: Int,
    private val `$itemProgress`: Int,
    private val `$offsetX`: Float,
    private val `$minint`: Float,
    private val `$tickLen`: Float,
    private val `$lineLenDiff`: Float,
    private val `$activeColor`: Color,
    private val `$inactiveColor`: Color,
    changed: Int,
) : (Composer, Int) -> Unit {
    override operator fun invoke(composer: Composer, changed: Int) {
        // The mask comes from the constant 0b1 rather than from a captured value, so every call
        // hands AnimatedIndicator the same flags.
        val `$changed`: Int = ComposeInternal.updateChangedFlags(0b1 or 0b0)
        // Arguments must follow AnimatedIndicator's parameter order, with the composer and the
        // flags last; swapping two Float or Int values here would still compile.
        AnimatedIndicator(
            `$modifier`, `$count`, `$tickWidth`, `$canvasWidth`, `$itemSpacing`, `$itemProgress`, `$offsetX`,
            `$minint`, `$tickLen`, `$lineLenDiff`, `$activeColor`, `$inactiveColor`, composer, `$changed`
        )
    }
}
