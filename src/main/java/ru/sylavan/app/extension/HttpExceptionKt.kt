/*
 * Reads the error body of an HTTP failure as a BaseResponse wrapping Locked and extracts its
 * lockedTill time.
 */
package ru.sylavan.app.extension

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import java.io.IOException
import java.lang.reflect.Type
import java.time.LocalDateTime
import retrofit2.HttpException
import ru.sylavan.app.data.model.response.BaseResponseJsonAdapter
import ru.sylavan.app.data.model.response.Locked
import ru.sylavan.app.presentation.base.error.ErrorHandler

/**
 * Returns null when there is no response or error body, when any step yields null, or when parsing
 * fails.
 */
fun HttpException.getLockedTill(moshi: Moshi): LocalDateTime? =
    response()?.errorBody()?.let { ErrorHandler.getErrorBodyString(it) }
        ?.let { body ->
            val adapter = BaseResponseJsonAdapter<Locked>(moshi, arrayOf<Type>(Locked::class.java))
            try {
                adapter.fromJson(body)?.let { r ->
                    r.data
                }?.lockedTill
            } catch (e: JsonDataException) {
                null
            } catch (e: IOException) {
                null
            }
        }
