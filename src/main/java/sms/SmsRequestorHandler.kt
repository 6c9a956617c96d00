package sms

/**
 * The SMS code requestor the app is given (SmsRequestorImpl). Nothing in the tree calls a member of it, so it declares none.
 */
interface SmsRequestorHandler
