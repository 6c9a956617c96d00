/*
 * Adapts a Kotlin lambda to the Play services failure listener by passing each exception through.
 */
package location.services

import com.google.android.gms.tasks.OnFailureListener

class FailureForwarder(private val callback: (Exception) -> Unit) : OnFailureListener {
    override fun onFailure(e: Exception) {
        callback.invoke(e)
    }
}
