/*
 * Function object that forwards every invoke to the wrapped callback.
 */
package ru.sylavan.app.presentation.order.done

private class InvokeCallbackLambda(callback: ()-> Unit) : ()-> Unit {

  val callback: ()-> Unit

   init {
    this.callback = callback
   }

   override fun invoke(): Unit {
    return callback()
   }
}
