/*
 * Failure listener for a Play services task that reports false to the pay callback and discards
 * the exception.
 */
package app.wallet.pay

import com.google.android.gms.tasks.OnFailureListener
import ru.sylavan.app.presentation.card.ds.PayClientCallback

/**
 * on failure listener implementation
 */
class PayFailureListener(
    private val onResult: PayClientCallback
) : OnFailureListener {

    override fun onFailure(e: Exception) {
        onResult(false)
    }
}
