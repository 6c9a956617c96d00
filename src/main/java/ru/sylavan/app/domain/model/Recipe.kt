package ru.sylavan.app.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Optional strings may be absent or null in JSON; subrecipes and steps must be present and
 * non-null.
 */
@JsonClass(generateAdapter = true)
data class Recipe(
  /** Идентификатор рецепта */
  @Json(name = "id") val id: String,
  /** Название рецепта */
  @Json(name = "name") val name: String,
  /** Ссылка на предпросмотр */
  @Json(name = "preview_image") val previewImage: String?,
  /** Ссылка на большое изображение */
  @Json(name = "full_image") val fullImage: String?,
  /** Время приготовления блюда */
  @Json(name = "cooking_time") val cookingTime: String?,
  /** Сложность приготовления */
  @Json(name = "difficulty") val difficulty: String?,
  /** Количество порций */
  @Json(name = "portions") val portions: String?,
  /** Описание рецепта */
  @Json(name = "description") val description: String?,
  /** Информация о том, к какой кухне относится данный рецепт */
  @Json(name = "cuisine") val cuisine: String?,
  /** Подрецепты внутри этого рецепта */
  @Json(name = "subrecipes") val subrecipes: List<Subrecipe>,
  /** Все шаги для приготовления */
  @Json(name = "steps") val steps: List<Step>,
  /** The user's favourite mark (the view-based recipe screen reads and flips it; the server's JSON has none) */
  @Transient val isFavorite: Boolean = false,
)
