/*
 * Generic wrapper for a JSON object whose single "items" key holds the payload.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ItemsResponse<T>(val items: T)
