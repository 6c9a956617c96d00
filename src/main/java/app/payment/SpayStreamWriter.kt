/*
 * Adapts a delegate that works on okio buffered streams so it can be used with plain java.io
 * streams.
 */
package app.payment

import java.io.InputStream
import java.io.OutputStream
import okio.buffer
import okio.sink
import okio.source

class SpayStreamWriter(private val delegate: n6.i_2<Any>) : j6.k0_2<Any> {

    override suspend fun b(t: Any, stream: OutputStream) {
        // use closes the buffered sink, and with it the given stream, even if the delegate throws.
        stream.sink().buffer().use {
            delegate.c(t, it)
        }
    }

    override fun a(): n6.b_2 = n6.b_2(requireAllFields = true)

    override suspend fun c(stream: InputStream): Any =
        stream.source().buffer().use {
            delegate.b(it)
        }
}
