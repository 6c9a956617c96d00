/*
 * Wraps an optional catalog UI config and a required collection of blocks of type T.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BlocksResponse<T>(
    @Json(name = "ui_config")
    val uiConfig: CatalogUIConfig?,
    @Json(name = "blocks")
    val blocks: Collection<T>
)
