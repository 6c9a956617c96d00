/*
 * Compares only the tag lists, ignoring the click callback.
 */
@file:JvmName("TagSuggestionItemsKt")

package ru.sylavan.app.presentation.search.model

fun TagSuggestionItems.isSame(other: TagSuggestionItems): Boolean = collection == other.collection
