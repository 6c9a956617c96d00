/*
 * Passes its argument to content along with a b1_2 built from constraints.
 */
package ralvalix

import app.graphics.b1_2
import i4.n0_2

class ConstrainedContentLambda(
    private val constraints: Long,
    private val content: (n0_2, b1_2) -> Unit
) : (n0_2) -> Unit {
    override fun invoke(it: n0_2) {
        content(it, b1_2(constraints))
    }
}
