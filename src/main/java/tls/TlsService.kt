package tls

/**
 * One TLS 1.3 service (GMS or the fallback) behind Tls13Client. Nothing in the tree calls a member
 * of it, so it declares none.
 */
interface TlsService
