/*
 * A no-argument function object whose action depends on kind. Its untyped arguments are cast only
 * when invoked, so callers must pass types that match kind.
 */
package tenant.lambdas

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

class TenantDateCheck(
    private val target: Any,
    private val valueState: Any,
    private val kind: Int,
) : () -> Any? {
    // kind 0 compares two int states; any other kind clears the birthdate field
    override fun invoke(): Any? = when (kind) {
        // For example, target 3 and valueState 5 yield true.
        0 -> (target as MutableIntState).intValue < (valueState as MutableIntState).intValue
        else -> {
            val callback = (target as (String) -> Unit)
            callback("birthdate")
            (valueState as MutableState<String>).value = ""
            Unit
        }
    }
}
