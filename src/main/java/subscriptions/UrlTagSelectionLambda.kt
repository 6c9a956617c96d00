/*
 * Looks up entries tagged "urlTag" at the given offset in store and passes the first one's value
 * to action. If nothing matches, it does nothing.
 */
package subscriptions

import task.TaskRequest

class UrlTagSelectionLambda(
    val store: TaskRequest,
    val action: (String) -> Unit
) : (Int) -> Unit {
    override fun invoke(offset: Int) {
        store.findTagged(offset, offset, "urlTag").firstOrNull()?.let {
            action(it.value)
        }
    }
}
