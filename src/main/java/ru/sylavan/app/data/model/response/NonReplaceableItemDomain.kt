/*
 * Holds one item's id, preview image, name and flags; every field defaults to null except
 * isActive, which defaults to true.
 */
package ru.sylavan.app.data.model.response

data class NonReplaceableItemDomain(
    val id: String? = null,
    val previewImage: String? = null,
    val name: String? = null,
    val isActive: Boolean = true,
    val isNonReplaceable: Boolean? = null
)
