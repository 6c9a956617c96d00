/*
 * A no-argument function that does nothing, shared through the single EMPTY_ACTION instance.
 */
package pridetec

class EmptyAction2 : Function0<Unit> {

    override fun invoke() {
    }

    companion object {
        val EMPTY_ACTION = EmptyAction2()
    }
}
