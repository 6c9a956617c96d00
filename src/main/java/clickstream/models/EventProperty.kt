/*
 * Defines a key/value string pair and a hand-written kotlinx serializer for it. serialize writes
 * key at index 0 and value at index 1 inside one structure. deserialize reads elements in whatever
 * order the decoder reports them until DECODE_DONE, then builds the pair, so both fields must be
 * in the input.
 */
package clickstream.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = EventPropertySerializer::class)
data class EventProperty(
    val key: String,
    val value: String
) {

    companion object {
        const val FORMAT_VERSION: Int = 0
    }
}

object EventPropertySerializer : KSerializer<EventProperty> {

    /**
     * The order of the element calls fixes indices 0 and 1, which serialize and deserialize use;
     * swapping them would swap which field each index maps to.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("ru.sber.platform.clickstream.clickstreamlite.internal.models.EventProperty") {
            element<String>("key")
            element<String>("value")
        }

    override fun serialize(encoder: Encoder, value: EventProperty) {
        val version = EventProperty.FORMAT_VERSION

        encoder.beginStructure(descriptor).apply {
            encodeStringElement(descriptor, 0, value.key)
            encodeStringElement(descriptor, 1, value.value)
            endStructure(descriptor)
        }
    }

    @Suppress("LongMethod", "ComplexMethod")
    override fun deserialize(decoder: Decoder): EventProperty {
        var key: String? = null
        var _value: String? = null

        decoder.beginStructure(descriptor).apply {
            // Looping on decodeElementIndex lets a format deliver fields in any order, and a
            // repeated index overwrites the earlier value.
            loop@ while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> key = decodeStringElement(descriptor, 0)
                    1 -> _value = decodeStringElement(descriptor, 1)
                    CompositeDecoder.DECODE_DONE -> break@loop
                    else -> throw SerializationException("Unknown index $index")
                }
            }
            endStructure(descriptor)
        }

        // A field missing from the input is still null here and raises SerializationException
        // naming it.
        return EventProperty(
            key ?: throw SerializationException("Missing key"),
            _value ?: throw SerializationException("Missing value")
        )
    }
}
