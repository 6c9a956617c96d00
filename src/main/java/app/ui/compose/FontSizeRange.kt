package app.ui.compose

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * A range to specify min and max text sizes.
 *
 * @property min minimum text size
 * @property max maximum text size, must be greater than [min]
 * @property step a granularity for the values between [min] and [max].
 * Default value is [DefaultStep]. Cannot be lower or equal to zero
 */
data class FontSizeRange(val min: TextUnit, val max: TextUnit, val step: TextUnit = DefaultStep) {
    /**
     * Rejects equal or reversed bounds and a step that is zero or negative. Comparing TextUnits of
     * different types throws.
     */
    init {
        require(min < max) { "min should be less than max, $this" }
        require(step.value > 0f) { "step should be greater than 0, $this" }
    }

    companion object {
        /**
         * Default step used to specify granularity for [min], [max] range
         */
        val DefaultStep = 1.sp
    }
}
