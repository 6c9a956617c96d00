/*
 * Lets Moshi read enums leniently when the enum's first constant implements
 * EnumWithUnknownFallback. The factory builds an EnumJsonAdapter that maps unknown names to that
 * constant's fallbackValue, makes it null-safe, and wraps it in NullableEnumAdapter, which catches
 * any other read error and also returns the fallback. So a JSON null reads as null, an unknown
 * string reads as the fallback through the delegate, and a number reads as the fallback through
 * the catch. Writing goes straight to the delegate.
 */
package ru.sylavan.app.data.datasource.api.adapter.enumwithunknownfallback

import java.lang.reflect.Type
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.adapters.EnumJsonAdapter

/**
 * Адаптер который парсит значение enum-а, а в случае ошибки возвращает дефолтное значение
 */
class NullableEnumAdapter<T>(
    private val delegateAdapter: JsonAdapter<T>,
    private val fallbackValue: T
) : JsonAdapter<T>() {

    override fun fromJson(reader: JsonReader): T? {
        try {
            return delegateAdapter.fromJson(reader)
        } catch (e: Exception) {
            try {
                // Consumes the bad value so reading resumes after it, instead of meeting the same
                // token again.
                reader.skipValue()
            } catch (ignored: Exception) {
            }
            return fallbackValue
        }
    }

    override fun toJson(writer: JsonWriter, value: T?) {
        delegateAdapter.toJson(writer, value)
    }

    object EnumWithUnknownFallbackAdapterFactory : JsonAdapter.Factory {
        override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? {
            // Uses with annotations are left to other factories, and returning null lets Moshi try
            // the next factory.
            if (annotations.isEmpty()) {
                val rawType = Types.getRawType(type)
                if (rawType.isEnum) {
                    val element = Types.getRawType(type).enumConstants?.firstOrNull()
                    if (element is EnumWithUnknownFallback) {
                        // Адаптер с подстановкой fallback-значения для неизвестных констант
                        val delegate =
                            fallbackEnumAdapter<Nothing>(rawType, element.fallbackValue).nullSafe()
                        return NullableEnumAdapter<Any>(delegate, element.fallbackValue)
                    }
                }
            }
            return null
        }

        /**
         * The enum's own type is only known at run time here, so the type argument is unchecked.
         */
        @Suppress("UNCHECKED_CAST")
        private fun <E : Enum<E>> fallbackEnumAdapter(enumType: Class<*>, fallbackValue: Enum<*>): JsonAdapter<Any> =
            EnumJsonAdapter.create(enumType as Class<E>).withUnknownFallback(fallbackValue as E) as JsonAdapter<Any>
    }
}
