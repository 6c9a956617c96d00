package sms

/**
 * The SMS code receiver the app is given (SmsReceiverImpl). Nothing in the tree calls a member of it, so it declares none.
 */
interface SmsReceiverHandler
