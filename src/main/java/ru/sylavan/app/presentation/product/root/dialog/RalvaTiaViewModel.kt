package ru.sylavan.app.presentation.product.root.dialog

import androidx.compose.runtime.IntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.lifecycle.ViewModel

/**
 * Index of the image shown in the product image viewer, shared with the product screen so its
 * gallery follows the viewer.
 */
class RalvaTiaViewModel : ViewModel() {

    private val _currentViewerItem = mutableIntStateOf(0)
    val currentViewerItem: IntState = _currentViewerItem

    fun updateCurrentViewerItem(index: Int) {
        _currentViewerItem.intValue = index
    }
}
