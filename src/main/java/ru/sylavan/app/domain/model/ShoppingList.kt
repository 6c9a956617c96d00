/*
 * Describes one shopping list: its id, type, name, timestamps, member and position counts, and
 * sync flags. @Parcelize supplies its Parcelable support, so it can be passed between Android
 * components.
 */
package ru.sylavan.app.domain.model

import android.os.Parcelable
import java.time.OffsetDateTime
import kotlinx.parcelize.Parcelize

/**
 * Only lastChangeDateTime has no default, so every construction must supply it; a new instance
 * starts with isDefault and needToUpload true.
 */
@Parcelize
data class ShoppingList(
    /**
     * Уникальный идентификатор списка покупок
     */
    val shoppingListId: String = "",
    /**
     * Тип списка покупок
     * @see ShoppingListInfo.Type
     */
    val type: ShoppingListInfo.Type = ShoppingListInfo.Type.SHOPPING_LIST,
    /**
     * Название списка покупок
     */
    val name: String = "",
    /**
     * Дата и время создания списка покупок.
     */
    val creationDateTime: OffsetDateTime? = null,
    /**
     * Дата и время последней модификации.
     */
    val lastChangeDateTime: OffsetDateTime,
    /**
     * Всего участников списка покупок.
     */
    val totalMembers: Int = 0,
    val isDefault: Boolean = true,
    val lastSyncDateTime: OffsetDateTime? = null,
    val needToUpload: Boolean = true,
    val totalPositionsCount: Int = 0,
) : Parcelable {

    /**
     * Accepts every field except totalPositionsCount and always sets it to 0, which matches the
     * primary constructor's default.
     */
    constructor(
        shoppingListId: String = "",
        type: ShoppingListInfo.Type = ShoppingListInfo.Type.SHOPPING_LIST,
        name: String = "",
        creationDateTime: OffsetDateTime? = null,
        lastChangeDateTime: OffsetDateTime,
        totalMembers: Int = 0,
        isDefault: Boolean = true,
        lastSyncDateTime: OffsetDateTime? = null,
        needToUpload: Boolean = true,
    ) : this(
        shoppingListId,
        type,
        name,
        creationDateTime,
        lastChangeDateTime,
        totalMembers,
        isDefault,
        lastSyncDateTime,
        needToUpload,
        0
    )
}
