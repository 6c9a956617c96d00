package ru.sylavan.app.presentation.product.root.dialog

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import ru.sylavan.app.data.model.response.secondlevel.AssortmentAttribute
import ru.sylavan.app.data.model.response.secondlevel.AssortmentAttributeSelection
import ru.sylavan.app.designsystem.base.BaseComposeViewModelDS

/**
 * Shared by the product card and its assortment sheet: the sheet shows the selections of one
 * attribute, and a chosen variant reaches the product card through [selectedVariant].
 */
class AssortmentViewModel : BaseComposeViewModelDS() {

    private val _selection = MutableStateFlow<ImmutableList<AssortmentAttributeSelection>>(persistentListOf())
    val selection: StateFlow<ImmutableList<AssortmentAttributeSelection>> = _selection

    var name: String = ""
        private set

    private val _selectedVariant =
        MutableSharedFlow<Pair<AssortmentAttribute, AssortmentAttributeSelection>>(extraBufferCapacity = 1)
    val selectedVariant: SharedFlow<Pair<AssortmentAttribute, AssortmentAttributeSelection>> = _selectedVariant

    fun initArguments(selection: List<AssortmentAttributeSelection>, name: String) {
        _selection.value = selection.toImmutableList()
        this.name = name
    }

    /**
     * A selected or disabled tag changes nothing and keeps the sheet open; another tag is sent to
     * the product card, and the sheet closes.
     */
    fun onTagClick(tag: AssortmentAttributeSelection, assortment: AssortmentAttribute): Boolean {
        if (tag.isSelected || tag.isDisabled) return false
        _selectedVariant.tryEmit(assortment to tag)
        return true
    }

    override fun isFullscreenError(): () -> Boolean = { false }

    override fun onRefreshClick() {}
}
