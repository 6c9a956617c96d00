/*
 * Sets up a list adapter whose single mutable list can mix FAQ topics and questions, each row
 * handled by a delegate that routes taps to its listener.
 */
package ru.sylavan.app.presentation.faq.adapter

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import ru.sylavan.app.presentation.faq.model.FaqQuestionDomain
import ru.sylavan.app.presentation.faq.model.FaqTopicDomain

class FaqAdapter(topicClickListener: (FaqTopicDomain) -> Unit, questionClickListener: (FaqQuestionDomain) -> Unit) :
    ListDelegationAdapter<MutableList<Any>>() {

    init {
        items = mutableListOf()

        delegatesManager.apply {
            addDelegate(FaqDelegate(topicClickListener))
            addDelegate(QuestionDelegate(questionClickListener))
        }
    }
}
