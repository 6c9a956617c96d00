/*
 * Holds the feedback type rows in a mutable ArrayList, which TypeFragment casts and refills, and
 * sends each row to FeedbackItemDelegate.
 */
package ru.sylavan.app.presentation.feedback.type.adapter

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import ru.sylavan.app.presentation.feedback.model.FeedbackItem
import java.util.ArrayList

class TypeAdapter(
    clickListener: (FeedbackItem) -> Unit
) : ListDelegationAdapter<List<Any>>() {
    init {
        items = ArrayList()
        delegatesManager.addDelegate(FeedbackItemDelegate(clickListener))
    }
}
