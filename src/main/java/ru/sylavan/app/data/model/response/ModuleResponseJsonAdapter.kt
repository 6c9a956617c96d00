/*
 * Converts a module JSON object, with snake_case keys such as "module_type" and "brands_ids", into
 * ModuleResponse and back using Moshi. fromJson matches each name against the twelve-entry options
 * list, whose positions are the when branch numbers, and stores the values in nullable locals.
 * After the object closes it requires only id, name and type, so the rest may be null. Several
 * adapters are reused for fields of the same type, and toJson writes every key in a fixed order.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import ru.sylavan.app.domain.model.Banner

public class ModuleResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ModuleResponse>() {
  /**
   * Order matters: index 0 is "id" and index 11 is "buttons", matching the branches in fromJson,
   * so inserting a key means renumbering those branches.
   */
  private val options: Options = Options.of("id", "name", "module_type", "banners", "is_carousel",
      "category_id", "collection_id", "brands_ids", "offers_ids", "image", "url", "buttons")

  private val idAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * How module_type maps to ModuleResponse.Type is decided by the adapter that the Moshi instance
   * returns for that type.
   */
  private val typeAdapter: JsonAdapter<ModuleResponse.Type> =
      moshi.adapter(ModuleResponse.Type::class.java, emptySet(), "type")

  private val bannersAdapter: JsonAdapter<List<Banner>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Banner::class.java), emptySet(),
      "banners")

  /**
   * Uses the boxed Boolean type so a JSON null can become a null isCarousel.
   */
  private val isCarouselAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isCarousel")

  /**
   * Shared by category_id and collection_id, both nullable Ints.
   */
  private val categoryIdAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "categoryId")

  /**
   * Reads both brands_ids and offers_ids as lists of boxed Integers.
   */
  private val brandsIdsAdapter: JsonAdapter<List<Int>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
      emptySet(), "brandsIds")

  /**
   * Nullable String adapter for image and url.
   */
  private val imageAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "image")

  private val buttonsAdapter: JsonAdapter<List<ModuleButtonResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ModuleButtonResponse::class.java),
      emptySet(), "buttons")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ModuleResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): ModuleResponse {
    var id: Int? = null
    var nameValue: String? = null
    var type: ModuleResponse.Type? = null
    var banners: List<Banner>? = null
    var isCarousel: Boolean? = null
    var categoryId: Int? = null
    var collectionId: Int? = null
    var brandsIds: List<Int>? = null
    var offersIds: List<Int>? = null
    var image: String? = null
    var url: String? = null
    var buttons: List<ModuleButtonResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> id = idAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        1 -> nameValue = nameAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name",
            reader)
        // The error names the Kotlin property "type" together with the JSON key "module_type" it
        // came from.
        2 -> type = typeAdapter.fromJson(reader) ?: throw unexpectedNull("type", "module_type",
            reader)
        // Optional fields: an absent key and a JSON null both leave the local null.
        3 -> banners = bannersAdapter.fromJson(reader)
        4 -> isCarousel = isCarouselAdapter.fromJson(reader)
        5 -> categoryId = categoryIdAdapter.fromJson(reader)
        6 -> collectionId = categoryIdAdapter.fromJson(reader)
        7 -> brandsIds = brandsIdsAdapter.fromJson(reader)
        8 -> offersIds = brandsIdsAdapter.fromJson(reader)
        9 -> image = imageAdapter.fromJson(reader)
        10 -> url = imageAdapter.fromJson(reader)
        11 -> buttons = buttonsAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Required checks run only after endObject, so an object missing id fails only after all of
    // its content is read.
    return ModuleResponse(
        id = id ?: throw missingProperty("id", "id", reader),
        name = nameValue ?: throw missingProperty("name", "name", reader),
        type = type ?: throw missingProperty("type", "module_type", reader),
        banners = banners,
        isCarousel = isCarousel,
        categoryId = categoryId,
        collectionId = collectionId,
        brandsIds = brandsIds,
        offersIds = offersIds,
        image = image,
        url = url,
        buttons = buttons,
    )
  }

  /**
   * Writes all twelve keys; null optional values are handed to their adapters as they are.
   */
  override fun toJson(writer: JsonWriter, `value`: ModuleResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("name")
    nameAdapter.toJson(writer, value.name)
    writer.name("module_type")
    typeAdapter.toJson(writer, value.type)
    writer.name("banners")
    bannersAdapter.toJson(writer, value.banners)
    writer.name("is_carousel")
    isCarouselAdapter.toJson(writer, value.isCarousel)
    writer.name("category_id")
    categoryIdAdapter.toJson(writer, value.categoryId)
    writer.name("collection_id")
    categoryIdAdapter.toJson(writer, value.collectionId)
    writer.name("brands_ids")
    brandsIdsAdapter.toJson(writer, value.brandsIds)
    writer.name("offers_ids")
    brandsIdsAdapter.toJson(writer, value.offersIds)
    writer.name("image")
    imageAdapter.toJson(writer, value.image)
    writer.name("url")
    imageAdapter.toJson(writer, value.url)
    writer.name("buttons")
    buttonsAdapter.toJson(writer, value.buttons)
    writer.endObject()
  }
}
