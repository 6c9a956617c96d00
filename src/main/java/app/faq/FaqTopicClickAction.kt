/*
 * Binds one topic to a click callback, so a no-argument onClick can report that topic.
 */
package app.faq

import ru.sylavan.app.presentation.faq.model.FaqTopicDomain

internal class FaqTopicClickAction(
    private val onClick: (FaqTopicDomain) -> Unit,
    private val topic: FaqTopicDomain,
) : () -> Unit {
    override fun invoke() = onClick(topic)
}
