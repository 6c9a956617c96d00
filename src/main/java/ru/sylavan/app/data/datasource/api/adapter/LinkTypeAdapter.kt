package ru.sylavan.app.data.datasource.api.adapter

import ru.sylavan.app.presentation.model.ProductListParameters
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

internal class LinkTypeAdapter {

    /**
     * Unknown link codes fall back to SEARCH_TYPE, so parsing never fails but the original code is
     * lost.
     */
    @FromJson @IntToLinkType
    fun fromJson(value: Int) = when (value) {
        1 -> ProductListParameters.LinkType.SEARCH_TYPE
        2 -> ProductListParameters.LinkType.ALREADY_BOUGHT_TYPE
        3 -> ProductListParameters.LinkType.OBLEVEX
        else -> ProductListParameters.LinkType.SEARCH_TYPE
    }

    @ToJson
    fun toJson(@IntToLinkType value: ProductListParameters.LinkType) = when (value) {
        ProductListParameters.LinkType.SEARCH_TYPE -> 1
        ProductListParameters.LinkType.ALREADY_BOUGHT_TYPE -> 2
        ProductListParameters.LinkType.OBLEVEX -> 3
    }

    companion object
}
