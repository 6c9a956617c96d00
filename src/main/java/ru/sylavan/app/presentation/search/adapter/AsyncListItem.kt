/*
 * Lets list items compare their identity and their content for diffing.
 */
package ru.sylavan.app.presentation.search.adapter

interface AsyncListItem {
    fun isSame(other: AsyncListItem): Boolean
    fun isContentSame(other: AsyncListItem): Boolean
}
