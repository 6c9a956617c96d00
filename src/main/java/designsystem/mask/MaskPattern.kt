/*
 * Wraps an ordered slot list; two patterns are equal when their slots match pairwise, and the hash
 * comes from the list.
 */
package designsystem.mask

import ru.sylavan.designsystem.ui.mask.core.MaskChar

class MaskPattern(internal val slots: List<MaskChar>) {
    override fun equals(other: Any?) = (other as? MaskPattern)?.let { otherPattern ->
        slots.size == otherPattern.slots.size
                && slots.zip(otherPattern.slots).all { (a, b) -> a == b }
    } ?: false

    override fun hashCode() = slots.hashCode()

    companion object
}
