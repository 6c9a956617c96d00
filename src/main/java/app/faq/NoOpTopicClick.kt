/*
 * A topic-click handler that ignores the clicked topic, passed by the FAQ preview.
 */
package app.faq

import ru.sylavan.app.presentation.faq.model.FaqTopicDomain

object NoOpTopicClick : (
    FaqTopicDomain
) -> Unit {
    override fun invoke(topic: FaqTopicDomain) {
    }
}
