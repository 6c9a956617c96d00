/*
 * Image request builder action that leaves the builder unchanged.
 */
package app.payment

object NoOpBuilderAction : Function1<coil.request.ImageRequest.a_2, Unit> {
    override fun invoke(builder: coil.request.ImageRequest.a_2) = Unit
}
