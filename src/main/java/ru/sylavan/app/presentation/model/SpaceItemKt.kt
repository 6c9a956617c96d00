@file:JvmName("SpaceItemKt")

package ru.sylavan.app.presentation.model

/**
 * Two spacers match when their height and background color are both equal.
 */
fun SpaceItem.isSame(other: SpaceItem) =
    this == other
