package tls

/**
 * The TLS 1.3 service the app is given (Tls13Client). Nothing in the tree calls a member of it, so
 * it declares none.
 */
interface TlsHandler
