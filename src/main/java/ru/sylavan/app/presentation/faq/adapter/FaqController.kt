/*
 * Replaces the FAQ adapter's whole content with either topics or questions: each build call
 * empties the shared list, adds the new items, then redraws every row.
 */
package ru.sylavan.app.presentation.faq.adapter

import ru.sylavan.app.presentation.faq.model.FaqQuestionDomain
import ru.sylavan.app.presentation.faq.model.FaqTopicDomain

class FaqController(private val adapter: FaqAdapter) {

    fun buildCategoriesList(categories: MutableList<FaqTopicDomain>) {
        with(adapter) {
            items!!.apply {
                clear()
                addAll(categories)
            }
            // Needed because the list was changed in place, so the adapter gets no other signal.
            notifyDataSetChanged()
        }
    }

    fun buildQuestionList(questions: MutableList<FaqQuestionDomain>) {
        with(adapter) {
            items!!.apply {
                clear()
                addAll(questions)
            }
            notifyDataSetChanged()
        }
    }
}
