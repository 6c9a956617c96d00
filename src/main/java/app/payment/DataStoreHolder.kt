/*
 * Declares the coroutine scope, with an exception handler, that the token store runs in, and the
 * store itself.
 */
package app.payment

import android.content.Context
import kotlinx.coroutines.CoroutineExceptionHandler

// Scope the encrypted token store runs its work in.
val DataStoreScope = hk.i0_2.a(
    hk.y0_2.b.plus(hk.p2_2.a()).plus(DataStoreExceptionHandler(CoroutineExceptionHandler.Key))
)

/**
 * Built from a token serializer, a corruption handler and the scope above; the file name fixes
 * where it is stored.
 */
val Context.encryptedDataStore by i6.c_2(
    "spay_secure_token_prefs.pb",
    i6.d_2(SecureTokenSerializer(SpayStreamWriter(n6.i_2.a))),
    k6.b_2(DataStoreCorruptionHandler),
    { emptyList() },
    DataStoreScope
)
