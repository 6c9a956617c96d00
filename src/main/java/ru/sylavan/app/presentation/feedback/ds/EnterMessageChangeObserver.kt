/*
 * Lets a lambda act as a LiveData Observer by forwarding each changed value to it unchanged.
 */
package ru.sylavan.app.presentation.feedback.ds

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

public class EnterMessageChangeObserver(
   private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
   public override fun getFunctionDelegate(): Function<*> {
      return function
   }

   public override fun onChanged(t: Any?) {
      function.invoke(t)
   }

   /**
    * Equality and hashCode depend only on the wrapped function, so a new adapter around the same
    * function matches one already held.
    */
   public override fun equals(other: Any?): Boolean {
      return if (other is Observer<*> && other is FunctionAdapter) {
         function == other.getFunctionDelegate()
      } else {
         false
      }
   }

   public override fun hashCode(): Int {
      return function.hashCode()
   }
}
