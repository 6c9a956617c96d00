/*
 * Runs one stored action per click, chosen by kind. Both branches cast target and payload, so
 * pairing a kind with other types throws ClassCastException when the view is clicked.
 */
package clicklisteners

import android.view.View
import ru.sylavan.app.domain.model.more.MoreDataAgreement
import ru.sylavan.app.presentation.faq.adapter.FaqDelegate

// kind 0 handles an agreement click; any other kind forwards the payload to a FaqDelegate
class AgreementClickListener(
    private val kind: Int,
    private val target: Any,
    private val payload: Any
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                (target as (MoreDataAgreement) -> Unit).invoke(payload as MoreDataAgreement)
            }
            else -> {
                val delegate = target as FaqDelegate
                // The listener is cast to take Any, so the payload is passed on without a type
                // check here.
                @Suppress("UNCHECKED_CAST")
                (delegate.topicClickListener as (Any) -> Unit).invoke(payload)
            }
        }
    }
}
