package ru.sylavan.app.domain.validation

import ru.sylavan.app.presentation.model.ShortStoreItem

/**
 * Accepts any non-null store selection without looking inside the item.
 */
internal object ValidStorePredicate : (ShortStoreItem?) -> Boolean {
    override fun invoke(value: ShortStoreItem?): Boolean {
        return value != null
    }
}
