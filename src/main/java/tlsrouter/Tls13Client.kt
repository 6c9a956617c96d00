package tlsrouter

import app.platform.ServiceResolver
import tls.TlsHandler
import tls.TlsService

/**
 * Holds the GMS and the fallback TLS 1.3 services and the resolver that picks between them.
 */
class Tls13Client(
    private val gmsService: TlsService,
    private val fallbackService: TlsService,
    private val platformService: ServiceResolver,
) : TlsHandler
