/*
 * Invokes its target as a no-argument function for kind 0; otherwise it applies a SwitchLambda2's
 * receiver to that object's item.
 */
package pridetec

import pridetec.SwitchLambda2

class DispatchLambda(
    private val target: Any,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> (target as () -> Unit).let { it() }
        else -> (target as SwitchLambda2).let { it.receiver(it.item) }
    }
}
