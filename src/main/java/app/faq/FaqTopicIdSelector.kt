/*
 * A key selector that returns a topic's id. The single ID_SELECTOR field is exposed as a static
 * through JvmField and reused.
 */
package app.faq

import ru.sylavan.app.presentation.faq.model.FaqTopicDomain

internal class FaqTopicIdSelector : (FaqTopicDomain) -> Any {
    override fun invoke(topic: FaqTopicDomain): Any = topic.id

    companion object {
        @JvmField
        val ID_SELECTOR = FaqTopicIdSelector()
    }
}
