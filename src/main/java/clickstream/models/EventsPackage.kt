/*
 * Bundles a meta block, a user profile and a list of click events into one package, with a
 * hand-written kotlinx serializer. The descriptor declares meta, profile and data at indices 0, 1
 * and 2 and hands each one to its nested type's own serializer. serialize writes them in that
 * order, and deserialize accepts them in any order until DECODE_DONE. All three must be present,
 * while an empty data list is accepted.
 */
package clickstream.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = EventsPackageSerializer::class)
data class EventsPackage(
    val meta: EventsMeta,
    val profile: UserProfile,
    val data: List<ClickEvent>
) {

    companion object {

    }
}

object EventsPackageSerializer : KSerializer<EventsPackage> {

    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("ru.sber.platform.clickstream.clickstreamlite.internal.models.EventsPackage") {
            element("meta", EventsMeta.serializer().descriptor)
            element("profile", UserProfile.serializer().descriptor)
            // The list descriptor comes from its own ListSerializer, and serialize and deserialize
            // each build a matching ListSerializer of ClickEvent, so the element type agrees with
            // this descriptor.
            element("data", ListSerializer(ClickEvent.serializer()).descriptor)
        }

    override fun serialize(encoder: Encoder, value: EventsPackage) {
        encoder.beginStructure(descriptor).apply {
            encodeSerializableElement(descriptor, 0, EventsMeta.serializer(), value.meta)
            encodeSerializableElement(descriptor, 1, UserProfile.serializer(), value.profile)
            encodeSerializableElement(descriptor, 2, ListSerializer(ClickEvent.serializer()), value.data)
            endStructure(descriptor)
        }
    }

    @Suppress("LongMethod", "ComplexMethod")
    override fun deserialize(decoder: Decoder): EventsPackage {
        var meta: EventsMeta? = null
        var profile: UserProfile? = null
        var data: List<ClickEvent>? = null

        decoder.beginStructure(descriptor).apply {
            loop@ while (true) {
                // Any index other than 0, 1, 2 or DECODE_DONE stops decoding with
                // SerializationException.
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> meta = decodeSerializableElement(descriptor, 0, EventsMeta.serializer())
                    1 -> profile = decodeSerializableElement(descriptor, 1, UserProfile.serializer())
                    2 -> data = decodeSerializableElement(descriptor, 2, ListSerializer(ClickEvent.serializer()))
                    CompositeDecoder.DECODE_DONE -> break@loop
                    else -> throw SerializationException("Unknown index $index")
                }
            }
            endStructure(descriptor)
        }

        // A duplicated element keeps its last decoded value. Missing fields are checked in the
        // order meta, profile, data, so the exception names the first one absent.
        return EventsPackage(
            meta ?: throw SerializationException("Missing meta"),
            profile ?: throw SerializationException("Missing profile"),
            data ?: throw SerializationException("Missing data")
        )
    }
}
