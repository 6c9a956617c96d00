package ru.sylavan.app.data.model.response

/**
 * Объект, у которого есть идентификатор.
 *
 * @property id идентификатор
 */
interface WId {
    /**
     * Identifier is a String here, unlike the Long ids elsewhere.
     */
    val id: String
}
