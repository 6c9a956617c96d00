/*
 * Shared no-op callback that ignores every call and returns Unit.
 */
package pridetec

internal object EmptyAction : Function0<Unit> {
    override fun invoke() {
    }
}
