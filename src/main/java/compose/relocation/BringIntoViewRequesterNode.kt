/*
 * Keeps this node in its requester's node vector while attached, so bringIntoView calls reach it,
 * and drops it on detach; requesters other than BringIntoViewRequesterImpl are not registered
 * with.
 */
package compose.relocation

import androidx.compose.ui.Modifier

internal class BringIntoViewRequesterNode(var requester: BringIntoViewRequester) : Modifier.Node() {
    override val shouldAutoInvalidate: Boolean get() = false

    override fun onAttach() {
        // Remove first so the node is registered only once.
        requester.let {
            if (it is BringIntoViewRequesterImpl) it.modifiers.remove(this)
            if (it is BringIntoViewRequesterImpl) it.modifiers.add(this)
        }
    }

    override fun onDetach() {
        requester.let {
            if (it is BringIntoViewRequesterImpl) it.modifiers.remove(this)
        }
    }
}
