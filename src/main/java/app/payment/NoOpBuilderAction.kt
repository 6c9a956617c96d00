package app.payment

/**
 * Builder action that leaves the builder unchanged.
 */
object NoOpBuilderAction : Function1<z8.h_2.a_2, Unit> {
    override fun invoke(builder: z8.h_2.a_2) = Unit
}
