package ru.sylavan.app.presentation.main.promotions.main.adapter

import ru.sylavan.app.domain.model.CheckRefusalModule
import ru.sylavan.app.domain.model.User

class PromotionsMainController(
    private val adapter: PromotionsMainAdapter
) {
    var presentationModules: List<Any>? = null
    var showCheckRefusal: Boolean = true

    /**
     * Builds a new list each time, so the diff sees a fresh list; null modules give an empty list.
     */
    fun buildList() {
        val items = ArrayList<Any?>()

        presentationModules?.let {
            items.addAll(it)
        }

        // Check-refusal modules are dropped only when hidden.
        if (showCheckRefusal.not()) {
            items.removeIf { it is CheckRefusalModule }
        }

        adapter.items = items
    }

    /** The signed-in user changed: the list is built again for them. */
    fun onUserEvent(user: User) {
        buildList()
    }

    /** Whether the list shown holds an item of type T. */
    inline fun <reified T> contains(): Boolean = presentationModules?.any { it is T } == true
}
