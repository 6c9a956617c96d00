/*
 * Binds a tag and its row index to the click callback. On each call, the click is reported first
 * and onDone runs after it.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.tallario.list

import ru.sylavan.app.data.model.response.ComboTagResponse

/** Notifies a tag click, then runs the follow-up action. */
internal class TagClickAction(
    private val onTagClick: (ComboTagResponse, Int) -> Unit,
    private val response: ComboTagResponse,
    private val index: Int,
    private val onDone: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onTagClick(response, index)
        onDone()
    }
}
