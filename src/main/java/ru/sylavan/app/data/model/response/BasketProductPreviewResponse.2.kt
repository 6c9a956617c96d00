package ru.sylavan.app.data.model.response

/**
 * A missing isActive counts as active, so only an explicit false disables the item.
 */
fun NonReplaceableSettingsItemResponse.toNonReplaceableItemDomain(): NonReplaceableItemDomain = NonReplaceableItemDomain(
    id = this.id,
    previewImage = this.previewImage,
    name = this.name,
    active = this.isActive ?: true,
    nonReplaceable = this.isNonReplaceable
)

/**
 * Same mapping for basket previews; a null active also defaults to true.
 */
fun BasketProductPreviewResponse.toNonReplaceableItemDomain(): NonReplaceableItemDomain = NonReplaceableItemDomain(
    id = id,
    previewImage = previewImage,
    name = name,
    active = active ?: true,
    nonReplaceable = isNonReplaceable
)
