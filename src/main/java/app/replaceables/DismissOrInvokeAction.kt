package app.replaceables

import d2.z5_2

/**
 * При `kind == 0` вызывает переданное действие, иначе закрывает текущий элемент
 * держателя `target`, если он есть.
 */
class DismissOrInvokeAction(private val target: Any, private val kind: Int) : () -> Unit {

    override fun invoke() {
        // kind selects how target is cast; a mismatched pair throws ClassCastException.
        when (kind) {
            0 -> (target as () -> Unit).invoke()
            else -> (target as z5_2).a()?.dismiss()
        }
    }
}
