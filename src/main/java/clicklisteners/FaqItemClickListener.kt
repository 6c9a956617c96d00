/*
 * Sends a click, by kind, either to a captured FAQ-item callback or to a QuestionDelegate's
 * question listener. The payload is fixed when the listener is built.
 */
package clicklisteners

import android.view.View
import ru.sylavan.app.domain.model.more.MoreDataFaq
import ru.sylavan.app.presentation.faq.adapter.QuestionDelegate
import ru.sylavan.app.presentation.faq.model.FaqQuestionDomain

// kind 0 handles a FAQ item click; any other kind forwards a question to a QuestionDelegate
class FaqItemClickListener(
    private val kind: Int,
    private val target: Any,
    private val payload: Any
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                (target as (MoreDataFaq) -> Unit).invoke(payload as MoreDataFaq)
            }
            else -> {
                val delegate = target as QuestionDelegate
                // The payload must be a FaqQuestionDomain here; any other type throws
                // ClassCastException on click.
                delegate.questionClickListener.invoke(payload as FaqQuestionDomain)
            }
        }
    }
}
