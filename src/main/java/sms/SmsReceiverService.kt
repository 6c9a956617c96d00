package sms

/**
 * One SMS code receiver bound to a screen (the GMS one) behind SmsReceiverImpl. Nothing in the tree calls a member of it, so it declares none.
 */
interface SmsReceiverService
