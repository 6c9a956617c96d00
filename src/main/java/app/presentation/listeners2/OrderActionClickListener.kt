/*
 * Click dispatcher keyed by variant: 0 and 1 both run target as a no-argument callback, and any
 * other value passes target, cast to SPayButton, together with the clicked view to SPayButton.a.
 */
package app.presentation.listeners2

import android.view.View
import spay.sdk.view.SPayButton

class OrderActionClickListener(
    private val target: Any,
    private val variant: Int,
    ) : View.OnClickListener {
    override fun onClick(v: View) {
            when(variant) {
                0 -> {
                    val repeatOrderClick = (target as () -> Unit)
                                               repeatOrderClick.invoke()
                }
                1 -> {
                    val actionClick = (target as () -> Unit)
                                              actionClick.invoke()
                }
                else -> {
                                 SPayButton.a(target as SPayButton, v)
                }
            }
    }
}
