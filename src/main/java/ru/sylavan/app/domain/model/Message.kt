/*
 * Holds one message as Moshi reads it from JSON and as Android passes it between components via
 * Parcelable.
 */
package ru.sylavan.app.domain.model

import android.os.Parcelable
import java.time.LocalDateTime
import kotlinx.parcelize.Parcelize
import ru.sylavan.app.presentation.base.list.paginator.ds.PagingItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * isRead is the only var, so read state can change in place; the JSON key "time" fills timestamp.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class Message(
    @Json(name = "id") override val id: String,
    @Json(name = "title") val title: String?,
    @Json(name = "text") val text: String,
    @Json(name = "time") val timestamp: LocalDateTime,
    @Json(name = "date") val date: LocalDateTime,
    @Json(name = "is_read") var isRead: Boolean,
    @Json(name = "category") val category: String,
) : PagingItem, Parcelable
