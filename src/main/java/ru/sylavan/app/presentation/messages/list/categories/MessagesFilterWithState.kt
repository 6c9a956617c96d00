package ru.sylavan.app.presentation.messages.list.categories

/**
 * Models message-list filters that carry selected and edit-mode flags. All uses one fixed key, and
 * APIFilter is keyed by its category, so two APIFilters with the same category share a key.
 */
sealed class MessagesFilterWithState(
    open val isSelected: Boolean = false,
    open val isInEditMode: Boolean = false
) {

    abstract fun getKey(): String

    /**
     * All is a plain class, so two instances with equal flags are still unequal under ==.
     */
    class All(
        isSelected: Boolean = false,
        isInEditMode: Boolean = false
    ) : MessagesFilterWithState(isSelected, isInEditMode) {
        override fun getKey(): String = "MessagesFilterWithState_key"
    }

    data class APIFilter(
        val category: String,
        val title: String,
        override val isSelected: Boolean,
        override val isInEditMode: Boolean = false
    ) : MessagesFilterWithState(isSelected, isInEditMode) {
        override fun getKey(): String = category
    }

}
