/*
 * Singleton callback whose invoke does nothing, for required action slots.
 */
package ru.sylavan.app.presentation.order.done

private object NoOpActionLambda : ()-> Unit {

   override fun invoke(): Unit {
   }
}
