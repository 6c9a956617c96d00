/*
 * This sentinel string is what NullTokenToStringAdapter returns for a JSON null.
 */
package ru.sylavan.app.data.datasource.api.adapter

internal const val NULL_TOKEN = "null token"
