/*
 * Stateless no-op callback, shared because it holds no data.
 */
package ru.sylavan.app.presentation.order.done

private object NoOpCallbackLambda : ()-> Unit {

   override fun invoke(): Unit {
   }
}
