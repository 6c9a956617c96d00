/*
 * Adapts a plain function into a LiveData Observer, so every value the LiveData emits is passed
 * straight to that function.
 */
package ru.sylavan.app.presentation.feedback.ds

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

public class ContactsDataChangeObserver(
   private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
   public override fun getFunctionDelegate(): Function<*> {
      return function
   }

   public override fun onChanged(t: Any?) {
      function.invoke(t)
   }

   /**
    * Two adapters are equal when they wrap the same function, and hashCode agrees with this.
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
