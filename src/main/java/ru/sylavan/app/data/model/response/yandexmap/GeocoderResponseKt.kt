/*
 * Turns a parsed response into domain Suggestions, one for each feature member, in the same order.
 * Each Suggestion takes its value from the metadata text and its data from address components
 * looked up by kind, plus coordinates parsed from the point position. When the metadata is null,
 * both value and data are null.
 */
@file:JvmName("GeocoderResponseKt")

package ru.sylavan.app.data.model.response.yandexmap

import ru.sylavan.app.domain.model.context.Suggestion
import ru.sylavan.app.domain.model.context.SuggestionData
import ru.sylavan.app.domain.model.context.Suggestions

/**
 * An empty members list gives Suggestions with an empty list.
 */
fun GeocoderResponse.toDomainModel(): Suggestions {
    val geoObjectCollection = this.response.collection
    val geoObjectMembers: List<FeatureMember> = geoObjectCollection.members
    val suggestions = geoObjectMembers.map {
        it.geoObject.toDomainModel()
    }
    return Suggestions(suggestions = suggestions)
}

/**
 * Returns the name of the first component whose kind equals the enum constant's name, ignoring
 * case, so kind "locality" matches LOCALITY. Returns null when nothing matches.
 */
fun findComponentName(address: Address, type: ComponentType): String? {
    return address.components.firstOrNull {
        it.kind.equals(type.name, ignoreCase = true)
    }?.name
}

fun GeoObject.toDomainModel(): Suggestion {
    val geocodeObjectMetaData = this.metadata.metadata
    // The Suggestion value comes from the metadata text, while addressLine below comes from the
    // Address formatted field.
    val formatted = geocodeObjectMetaData?.text
    var suggestionData: SuggestionData? = null
    this.metadata.metadata?.let {
        val country = it.address.let { address ->
            findComponentName(address, ComponentType.COUNTRY)
        }
        val full = it.address.formatted
        val area = it.address.let { address ->
            findComponentName(address, ComponentType.AREA)
        }
        // The city falls back from LOCALITY to AREA, then to the administrative area name in the
        // details, and finally to an empty string, so it is never null here.
        val town = it.address.let { address ->
            findComponentName(address, ComponentType.LOCALITY)
                ?: findComponentName(address, ComponentType.AREA)
                ?: (it.addressDetails?.country?.administrativeArea?.administrativeAreaName
                    ?: "")
        }
        // position holds "longitude latitude"
        val lat = this.point.position.split(" ")[1].toDouble()
        // The first token is longitude. For a position "37.6 55.7", long is 37.6 and lat is 55.7.
        val long = this.point.position.split(" ")[0].toDouble()
        val number = it.address.let { address ->
            findComponentName(address, ComponentType.HOUSE)
        }
        val street = it.address.let { address ->
            findComponentName(address, ComponentType.STREET)
        }

        suggestionData = SuggestionData(
            country = country,
            addressLine = full,
            area = area,
            city = town,
            latitude = lat,
            longitude = long,
            house = number,
            street = street
        )
    }
    // suggestionData stays null when the metadata is null, because the let block above never runs.
    return Suggestion(
        value = formatted,
        data = suggestionData
    )
}
