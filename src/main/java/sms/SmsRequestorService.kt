package sms

/**
 * One SMS code requestor (GMS or the fallback) behind SmsRequestorImpl. Nothing in the tree calls a member of it, so it declares none.
 */
interface SmsRequestorService
