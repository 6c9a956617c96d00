/*
 * Holds one editable inscription per unit of a cart product's quantity. The list is normalised
 * from the product at construction, edited by index in Compose state, and copied back to the
 * product only in applyInscription.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.cake_title.ds

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import ru.sylavan.app.designsystem.base.BaseComposeViewModelDS
import ru.sylavan.app.domain.model.LocalProduct

class CakeTitleViewModelDS(
    val product: LocalProduct
) : BaseComposeViewModelDS() {

    private val inscriptionsState: MutableState<kotlinx.collections.immutable.ImmutableList<String>> =
        mutableStateOf(persistentListOf())

    override fun isFullscreenError(): () -> Boolean = NoFullscreenError

    init {
        // One inscription per item: non-empty ones are kept, then padded with empty ones up to the quantity
        val prepared = if (product.inscriptions?.size == product.quantity.toInt()) {
            product.inscriptions
        } else {
            ArrayList<String>().apply {
                product.inscriptions?.let { addAll(it.filter { s -> s.isNotEmpty() }.take(product.quantity.toInt())) }
                while (size < product.quantity.toInt()) {
                    add("")
                }
            }.also { product.inscriptions = it }
        }
        inscriptionsState.value = prepared?.toImmutableList() ?: persistentListOf()
    }

    override fun onRefreshClick() = Unit

    fun getInscriptions(): kotlinx.collections.immutable.ImmutableList<String> = inscriptionsState.value

    fun updateInscription(newIndex: Int, newValue: String) {
        // An inscription is limited to 30 characters
        val truncated = newValue.take(30)
        // An index outside the list matches no entry, so the list comes back unchanged.
        inscriptionsState.value = getInscriptions().mapIndexed { i, s ->
            if (i == newIndex) truncated else s
        }.toImmutableList()
    }

    fun applyInscription(onItemChanged: (LocalProduct) -> Unit) {
        // Copies the current state into a new mutable list before the callback is told of the
        // change.
        product.inscriptions = getInscriptions().toMutableList()
        onItemChanged(product)
    }

    companion object
}
