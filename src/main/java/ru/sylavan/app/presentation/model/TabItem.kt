package ru.sylavan.app.presentation.model

import androidx.fragment.app.Fragment

/**
 * Sealed base for tabs, so every subclass sits in this package and module. Each tab supplies a
 * menu id, a fragment and a tag.
 */
sealed class TabItem {

    abstract val itemId: Int
    abstract val fragment: Fragment
    abstract val tag: String
}
