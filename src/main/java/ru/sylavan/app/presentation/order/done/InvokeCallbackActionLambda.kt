/*
 * Wraps a no-argument callback so that each invoke runs it once.
 */
package ru.sylavan.app.presentation.order.done

private class InvokeCallbackActionLambda(callback: ()-> Unit) : ()-> Unit {

  val callback: ()-> Unit

   init {
    this.callback = callback
   }

   override fun invoke(): Unit {
    return callback()
   }
}
