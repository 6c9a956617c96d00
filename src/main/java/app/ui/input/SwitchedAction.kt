/*
 * Function object whose behaviour depends on switchId: 0 casts target to a no-argument function,
 * runs it and returns Unit, and any other id takes the else branch.
 */
package app.ui.input

class SwitchedAction(
    private val target: Any,
    private val switchId: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (switchId) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                (target as () -> Unit).invoke()
                Unit
            }
            else -> a3.f_2.d((target as z1.u_2).a())
        }
    }
}
