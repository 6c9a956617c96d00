/*
 * Carries no fields and stands for a JSON object whose members are ignored.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class EmptyData
