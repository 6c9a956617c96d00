/*
 * Holds the contact details, store, type, category and theme ids, message text and attached files
 * of a feedback message, each with a default so an empty instance can be built.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeedbackMessageRequest(
    @Json(name = "name")
    var name: String = "",
    @Json(name = "surname")
    var surname: String = "",
    @Json(name = "phone")
    var phone: String = "",
    @Json(name = "email")
    var email: String = "",
    @Json(name = "store_id")
    var storeId: Long = -1,
    @Json(name = "type_id")
    var typeId: Int = -1,
    @Json(name = "category_id")
    var categoryId: Int = -1,
    @Json(name = "theme_id")
    var themeId: Int? = null,
    @Json(name = "theme_message")
    var themeMessage: String = "",
    @Json(name = "files")
    var files: List<FeedbackMessageFileRequest> = emptyList()
) {
	
	/**
	 * True only when all four contact fields are blank, meaning empty or whitespace only; ids,
	 * theme message and files are not checked, so a request with files but no contacts still
	 * counts as empty.
	 */
	fun isEmpty(): Boolean {
		return name.isBlank() && surname.isBlank() && phone.isBlank() && email.isBlank()
	}
	
}
