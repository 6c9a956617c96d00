/*
 * Turns a request value into a Retrofit JSON request body: the Moshi adapter writes the value into
 * an in-memory Okio buffer, whose bytes become the body tagged with one shared UTF-8 JSON media
 * type.
 */
package app.network.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import retrofit2.Converter
import java.io.IOException

/**
 * Сериализует тело запроса в JSON через переданный Moshi-адаптер.
 */
class JsonRequestBodyConverter<T>(@JvmField val adapter: JsonAdapter<T>) :
    Converter<T, RequestBody> {
    @Throws(IOException::class)
    override fun convert(value: T): RequestBody {
        val buffer = Buffer()
        adapter.toJson(JsonWriter.of(buffer), value)
        // readByteString drains the whole buffer into one snapshot, so the body holds exactly what
        // the adapter wrote.
        return buffer.readByteString().toRequestBody(MEDIA_TYPE)
    }

    companion object {
        @JvmField
        val MEDIA_TYPE: MediaType? = "application/json; charset=UTF-8".toMediaTypeOrNull()
    }
}
