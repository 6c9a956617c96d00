package app.ui.input

/**
 * A shared no-op callback that does nothing when invoked and returns Unit.
 */
object EmptyUnitLambda : Function0<Unit> {
    override fun invoke(): Unit {
        return Unit
    }
}
