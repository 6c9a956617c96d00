/*
 * Computes the bottom offset from the values calculateBottomOffset passes, in this order:
 * expanded, padding, navigation bar inset, withIme and keyboard height.
 */
package camera

import androidx.compose.ui.unit.Dp
import app.theme.AppPaddings

class InsetOffsetCalculator: () -> Dp {
    val expanded: Boolean
    val offset: Dp
    val offsetExpanded: Dp
    val pastOffset: Boolean
    val pastOffsetExpanded: Dp
    constructor(expanded: Boolean, offset: Dp, offsetExpanded: Dp, pastOffset: Boolean, pastOffsetExpanded: Dp) {
        this.expanded = expanded
        this.offset = offset
        this.offsetExpanded = offsetExpanded
        this.pastOffset = pastOffset
        this.pastOffsetExpanded = pastOffsetExpanded
    }

    /**
     * Example: not expanded, offsetExpanded 24dp, pastOffset true and pastOffsetExpanded 300dp
     * give a result of 24dp and return 276dp. With 0dp it returns 24dp, or AppPaddings.base when
     * expanded.
     */
    override fun invoke(): Dp {
        val result = if (this.expanded) this.offset + this.offsetExpanded else this.offsetExpanded;
        if (this.pastOffset) {
            if (this.pastOffsetExpanded > result) return this.pastOffsetExpanded - result;
            return if (this.expanded) AppPaddings.base else result;
        }
        return if (this.expanded) AppPaddings.base else result;
    }
}
