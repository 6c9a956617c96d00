/*
 * Holds a module button's required name and optional icon, url and deeplink, and copies them
 * unchanged into the domain ModuleButton.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonClass
import ru.sylavan.app.domain.model.ModuleButton

@JsonClass(generateAdapter = true)
data class ModuleButtonResponse(
  val name: String,
  val icon: String?,
  val url: String?,
  val deeplink: String?,
) {
  fun toDomainModel(): ModuleButton =
    ModuleButton(
      name,
      icon,
      url,
      deeplink,
    )

}
