package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.sylavan.app.data.datasource.api.adapter.IntToLinkType
import ru.sylavan.app.presentation.model.ProductListParameters

/**
 * Type is decoded from an integer via the IntToLinkType qualifier; the payload may be absent.
 */
@JsonClass(generateAdapter = true)
class LinkEntity(
    @Json(name = "payload_lvl_2")
    val payload_lvl_2: LvlEntity?,
    @IntToLinkType
    @Json(name = "type")
    val type: ProductListParameters.LinkType
)
