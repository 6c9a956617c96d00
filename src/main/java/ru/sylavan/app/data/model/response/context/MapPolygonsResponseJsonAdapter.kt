/*
 * Converts MapPolygonsResponse to and from a JSON object with one required map_polygons key. The
 * nested-list adapter is built once from a parameterized List<List<List<Double>>> type and is used
 * in both directions. fromJson fails if the key is null or missing.
 */
package ru.sylavan.app.data.model.response.context

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class MapPolygonsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MapPolygonsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("map_polygons")

  /**
   * Moshi needs the full generic type spelled out here because List's element type is erased at
   * runtime.
   */
  private val listOfListOfListOfDoubleAdapter: JsonAdapter<List<List<List<Double>>>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      Types.newParameterizedType(List::class.java, Types.newParameterizedType(List::class.java,
      Double::class.javaObjectType))), emptySet(), "mapPolygons")

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("MapPolygonsResponse").append(')') }

  public override fun fromJson(reader: JsonReader): MapPolygonsResponse {
    var mapPolygons: List<List<List<Double>>>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null here throws at once, without waiting for the missing-key check
        // after the loop.
        0 -> mapPolygons = listOfListOfListOfDoubleAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("mapPolygons", "map_polygons", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MapPolygonsResponse(
        mapPolygons = mapPolygons ?: throw Util.missingProperty("mapPolygons", "map_polygons", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: MapPolygonsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("map_polygons")
    listOfListOfListOfDoubleAdapter.toJson(writer, value_.mapPolygons)
    writer.endObject()
  }
}
