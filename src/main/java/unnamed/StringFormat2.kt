/*
 * Maps a nullable list of records to WorkManager WorkInfo objects and, separately, checks a Tink
 * key template's type URL and parses its value into parameters through a builder. The two methods
 * share no state. The companion adds three stateless helpers for configuration, blend mode and
 * string joining.
 */
package unnamed

import android.content.res.Configuration
import android.graphics.BlendMode
import androidx.work.Data
import androidx.work.WorkInfo
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import java.security.GeneralSecurityException
import java.util.HashSet
import java.util.UUID

class StringFormat2 : r.a_2<List<i8.t_2.c_2>?, List<WorkInfo>?>, lb.z_2.a_2<lb.j0_2> {

    // Converts stored work records into WorkInfo objects
    override fun apply(records: List<i8.t_2.c_2>?): List<WorkInfo>? {
        // A null list returns null and an empty list returns an empty list. Only the first entry
        // of q becomes progress, with Data.EMPTY when q is empty.
        return records?.map { record ->
            val progress = if (record.q.isNotEmpty()) record.q[0] else Data.EMPTY
            // record.a must be a UUID string, or fromString throws IllegalArgumentException and
            // the whole mapping fails.
            val id = UUID.fromString(record.a)
            // Copying p into a new set collapses duplicate tags.
            val tags = HashSet(record.p)
            // A zero e yields null; any other value is paired with f to build PeriodicityInfo.
            val periodicityInfo = if (record.e != 0L) {
                WorkInfo.PeriodicityInfo(record.e, record.f)
            } else {
                null
            }
            // Only ENQUEUED work gets a computed next schedule time; every other state gets
            // Long.MAX_VALUE.
            val nextScheduleTime = if (record.b == WorkInfo.State.ENQUEUED) {
                i8.t_2.a_2.a(
                    record.b == WorkInfo.State.ENQUEUED && record.h > 0,
                    record.h,
                    record.i,
                    record.j,
                    record.k,
                    record.l,
                    record.e != 0L,
                    record.d,
                    record.f,
                    record.e,
                    record.n,
                )
            } else {
                Long.MAX_VALUE
            }
            WorkInfo(
                id,
                record.b,
                tags,
                record.c,
                progress,
                record.h,
                record.m,
                record.g,
                record.d,
                periodicityInfo,
                nextScheduleTime,
                record.o,
            )
        }
    }

    // Reads AES-CMAC parameters from a serialized key template
    @Throws(GeneralSecurityException::class)
    override fun b(serialization: lb.j0_2): cb.r_2 {
        val keyTemplate = serialization.b
        // A type URL mismatch throws IllegalArgumentException, not GeneralSecurityException.
        if (!keyTemplate.I().equals("type.googleapis.com/google.crypto.tink.AesCmacKey")) {
            throw IllegalArgumentException(
                "Wrong type URL in call to AesCmacProtoSerialization.parseParameters: " + keyTemplate.I()
            )
        }
        val format: qb.b_2
        // Protobuf parse failures are rethrown as GeneralSecurityException, with the original
        // exception kept as the cause.
        try {
            val value = keyTemplate.J()
            format = qb.b_2.I(com.google.crypto.tink.shaded.protobuf.q_2.a(), value)
        } catch (e: InvalidProtocolBufferException) {
            throw GeneralSecurityException("Parsing AesCmacParameters failed: ", e)
        }
        val builder = mb.d_2.b()
        builder.b(format.F())
        builder.c(format.G().F())
        builder.c = nb.a_2.b(keyTemplate.H())
        return builder.a()
    }

    /**
     * fontWeightAdjustment exists only from API 31 and BlendMode only from API 29, so callers need
     * matching version checks.
     */
    companion object {
        fun getFontWeightAdjustment(configuration: Configuration) = configuration.fontWeightAdjustment
        fun dstOutBlendMode() = BlendMode.DST_OUT
        /**
         * Plain joining; for example, concat("ab", "cd") returns "abcd".
         */
        fun concat(s1: String, s2: String) = "$s1$s2"
    }
}
