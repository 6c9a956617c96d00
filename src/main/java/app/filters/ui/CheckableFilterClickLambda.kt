/*
 * Click callback whose kind picks the casts: kind 0 reports a checkable filter with isChecked
 * inverted, and any other kind forwards a stored float.
 */
package app.filters.ui

import j1.e2_2
import ru.sylavan.app.presentation.main.filters.model.CheckableFilterItem

class CheckableFilterClickLambda(private val kind: Int, private val target: Any, private val item: Any) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val lambda = target as (String, String, Boolean, String, String) -> Unit
                val filterItem = item as CheckableFilterItem
                lambda(filterItem.id, filterItem.title, !filterItem.isChecked, filterItem.valuePresentation, filterItem.valueId)
            }
            else -> {
                val ref = target as e2_2
                val value = ref.e
                // Because e is reset before the call, a repeated invoke forwards 0f unless e has
                // been set again.
                ref.e = 0f
                (item as (Float) -> Unit)(value)
            }
        }
    }
}
