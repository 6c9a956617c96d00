/*
 * Defines a closed hierarchy of throwable errors, grouped into link, message, order, resolvable,
 * tracking and data families under one sealed root. Each error can carry a message passed to
 * Throwable, a link or URL, and DeepLinkAction tracking data. Subclasses fix or narrow those three
 * values through the arguments they pass up. Every level is sealed, so a when over AppError or
 * over any family can be exhaustive, and a new subclass must be handled there. Several classes
 * expose shared DEFAULT instances, and most tracking errors can only be reached through them.
 */
package app.deeplink

/**
 * linkOrUrl and errorTrackingData are open so data subclasses can override them with their own
 * properties. When one is overridden, its getter returns the subclass value, and the value given
 * to this constructor is not what callers see.
 */
sealed class AppError(
    message: String? = null,
    open val linkOrUrl: String? = null,
    open val errorTrackingData: DeepLinkAction? = null,
) : Throwable(message) {

    /**
     * Forwards all three values unchanged; each subclass decides what it accepts. For example,
     * TrackedLinkError takes any non-null DeepLinkAction, while AnalyticsLinkError requires a
     * Request.
     */
    sealed class LinkError(
        message: String? = null,
        linkOrUrl: String? = null,
        errorTrackingData: DeepLinkAction? = null,
    ) : AppError(message, linkOrUrl, errorTrackingData) {

        /**
         * Accepts only a Request as tracking data, so callers cannot attach Empty or other
         * actions.
         */
        class TrackedUrlError(
            linkOrUrl: String?,
            errorTrackingData: DeepLinkAction.Request,
        ) : LinkError(linkOrUrl = linkOrUrl, errorTrackingData = errorTrackingData)

        /**
         * Unlike TrackedUrlError, any DeepLinkAction is accepted here, but it must be non-null;
         * the Throwable message stays null.
         */
        class TrackedLinkError(
            linkOrUrl: String?,
            errorTrackingData: DeepLinkAction,
        ) : LinkError(linkOrUrl = linkOrUrl, errorTrackingData = errorTrackingData)

        /**
         * Passes nothing to LinkError, so Throwable.message and errorTrackingData are null. The
         * text is referenced by msgRes, and linkOrUrl comes from the overriding property. As a
         * data class, equality and hashCode use msgRes, iconRes and linkOrUrl.
         */
        data class DefaultMessageErrorRes(
            val msgRes: Int,
            val iconRes: Int? = null,
            override val linkOrUrl: String? = null,
        ) : LinkError()

        /**
         * msg is also passed up as the Throwable message, so both hold the same text. Equality
         * compares msg, iconRes, linkOrUrl and errorTrackingData, all of which are data
         * properties.
         */
        data class DefaultMessageError(
            val msg: String,
            val iconRes: Int? = null,
            override val linkOrUrl: String? = null,
            override val errorTrackingData: DeepLinkAction? = null,
        ) : LinkError(message = msg, linkOrUrl = linkOrUrl, errorTrackingData = errorTrackingData)

        /**
         * Tracking data is always Empty; only the link varies.
         */
        class RedirectUrlError(
            linkOrUrl: String? = null,
        ) : LinkError(linkOrUrl = linkOrUrl, errorTrackingData = DeepLinkAction.Empty)

        /**
         * Same shape as RedirectUrlError: only the link varies and tracking is fixed to Empty, so
         * the two are told apart only by type.
         */
        class UrlError(
            linkOrUrl: String? = null,
        ) : LinkError(linkOrUrl = linkOrUrl, errorTrackingData = DeepLinkAction.Empty)

        /**
         * Passes all three values through unchanged. The Plain errors below share this shape and
         * differ only by type and by what their companions build.
         */
        class PlainLinkError(
            message: String? = null,
            linkOrUrl: String? = null,
            errorTrackingData: DeepLinkAction? = null,
        ) : LinkError(message = message, linkOrUrl = linkOrUrl, errorTrackingData = errorTrackingData) {
            companion object {
                /**
                 * One shared instance with no message or link and Empty tracking. Being a
                 * Throwable, it keeps the stack trace recorded when the companion was initialised.
                 */
                val DEFAULT: PlainLinkError = PlainLinkError(errorTrackingData = DeepLinkAction.Empty)
            }
        }

        class PlainRetryError(
            message: String? = null,
            linkOrUrl: String? = null,
            errorTrackingData: DeepLinkAction? = null,
        ) : LinkError(message = message, linkOrUrl = linkOrUrl, errorTrackingData = errorTrackingData) {
            companion object {
                /**
                 * Same shared-default pattern as PlainLinkError.DEFAULT: no message, no link,
                 * Empty tracking.
                 */
                val DEFAULT: PlainRetryError = PlainRetryError(errorTrackingData = DeepLinkAction.Empty)
            }
        }

        class PlainActionError(
            message: String? = null,
            linkOrUrl: String? = null,
            errorTrackingData: DeepLinkAction? = null,
        ) : LinkError(message = message, linkOrUrl = linkOrUrl, errorTrackingData = errorTrackingData) {
            companion object {
                // An instance is created on class load but not kept.
                init {
                    PlainActionError(errorTrackingData = DeepLinkAction.Empty)
                }
            }
        }

        class PlainDismissError(
            message: String? = null,
            linkOrUrl: String? = null,
            errorTrackingData: DeepLinkAction? = null,
        ) : LinkError(message = message, linkOrUrl = linkOrUrl, errorTrackingData = errorTrackingData) {
            companion object {
                // An instance is created on class load but not kept.
                init {
                    // Built with no tracking data, unlike the other Plain errors whose defaults
                    // use Empty.
                    PlainDismissError()
                }
            }
        }

        /**
         * Requires a Request, like TrackedUrlError and AnalyticsUrlError; no message is set.
         */
        class AnalyticsLinkError(
            linkOrUrl: String?,
            errorTrackingData: DeepLinkAction.Request,
        ) : LinkError(linkOrUrl = linkOrUrl, errorTrackingData = errorTrackingData)

        class AnalyticsUrlError(
            linkOrUrl: String?,
            errorTrackingData: DeepLinkAction.Request,
        ) : LinkError(linkOrUrl = linkOrUrl, errorTrackingData = errorTrackingData)
    }

    /**
     * msg is kept as a property and also passed as the Throwable message. linkOrUrl is never
     * passed up, so it is null for every message error.
     */
    sealed class MessageError(
        val msg: String? = null,
        errorTrackingData: DeepLinkAction? = null,
    ) : AppError(msg, errorTrackingData = errorTrackingData) {

        /**
         * The only message error here that requires tracking data. The classes below pass only
         * msg, which leaves errorTrackingData null.
         */
        class TrackedMessageError(
            msg: String? = null,
            errorTrackingData: DeepLinkAction,
        ) : MessageError(msg = msg, errorTrackingData = errorTrackingData)

        class NetworkError(
            msg: String? = null,
        ) : MessageError(msg)

        class ServerError(
            msg: String? = null,
        ) : MessageError(msg)

        class TimeoutError(
            msg: String? = null,
        ) : MessageError(msg)

        class EmptyMessageError(
            msg: String? = null,
        ) : MessageError(msg)

        class InvalidInputError(
            msg: String? = null,
        ) : MessageError(msg)

        class AuthError(
            msg: String? = null,
        ) : MessageError(msg)

        class PaymentError(
            msg: String? = null,
        ) : MessageError(msg)

        class CartError(
            msg: String? = null,
        ) : MessageError(msg)

        class DeliveryError(
            msg: String? = null,
        ) : MessageError(msg)
    }

    /**
     * Carries only a message; linkOrUrl and errorTrackingData are always null for order errors.
     */
    sealed class OrderError(
        message: String? = null,
    ) : AppError(message = message) {

        /**
         * These are data classes, so two instances with the same msg are equal. Non-data errors in
         * this file keep Throwable's identity-based equals.
         */
        data class UnsuccessfullyAddedItemsToOrder(
            val msg: String?,
        ) : OrderError(message = msg)

        data class OrderWeigthErrorOrder(
            val msg: String?,
        ) : OrderError(message = msg)

        data class CannotAddToExistingOrderErrorOrder(
            val msg: String?,
        ) : OrderError(message = msg)
    }

    /**
     * Every resolvable error is tracked as Empty, whatever the link.
     */
    sealed class ResolvableError(
        message: String? = null,
        linkOrUrl: String? = null,
    ) : AppError(
        message = message,
        linkOrUrl = linkOrUrl,
        errorTrackingData = DeepLinkAction.Empty
    ) {
        /**
         * msg is forwarded as the Throwable message, while the tracking data is fixed by
         * ResolvableError and cannot be chosen here.
         */
        class ResolvableLinkError(
            msg: String? = null,
            linkOrUrl: String? = null,
        ) : ResolvableError(message = msg, linkOrUrl = linkOrUrl)
    }

    /**
     * Holds only tracking data; message and linkOrUrl stay null. Every subclass except
     * AiReadyError has a private constructor, so its companion DEFAULT, built with Empty, is the
     * only instance the shown code creates.
     */
    sealed class TrackingError(
        errorTrackingData: DeepLinkAction,
    ) : AppError(errorTrackingData = errorTrackingData) {

        /**
         * Callers reach it only through DEFAULT, for example by throwing
         * RetryTrackingError.DEFAULT, so the same object is reused on every throw. The classes
         * below follow the same pattern.
         */
        class RetryTrackingError private constructor(
            errorTrackingData: DeepLinkAction,
        ) : TrackingError(errorTrackingData = errorTrackingData) {
            companion object {
                val DEFAULT: RetryTrackingError = RetryTrackingError(errorTrackingData = DeepLinkAction.Empty)
            }
        }

        class CancelTrackingError private constructor(
            errorTrackingData: DeepLinkAction,
        ) : TrackingError(errorTrackingData = errorTrackingData) {
            companion object {
                val DEFAULT: CancelTrackingError = CancelTrackingError(errorTrackingData = DeepLinkAction.Empty)
            }
        }

        class CheckoutTrackingError private constructor(
            errorTrackingData: DeepLinkAction,
        ) : TrackingError(errorTrackingData = errorTrackingData) {
            companion object {
                val DEFAULT: CheckoutTrackingError = CheckoutTrackingError(errorTrackingData = DeepLinkAction.Empty)
            }
        }

        class PaymentTrackingError private constructor(
            errorTrackingData: DeepLinkAction,
        ) : TrackingError(errorTrackingData = errorTrackingData) {
            companion object {
                val DEFAULT: PaymentTrackingError = PaymentTrackingError(errorTrackingData = DeepLinkAction.Empty)
            }
        }

        class ShippingTrackingError private constructor(
            errorTrackingData: DeepLinkAction,
        ) : TrackingError(errorTrackingData = errorTrackingData) {
            companion object {
                val DEFAULT: ShippingTrackingError = ShippingTrackingError(errorTrackingData = DeepLinkAction.Empty)
            }
        }

        class LoginTrackingError private constructor(
            errorTrackingData: DeepLinkAction,
        ) : TrackingError(errorTrackingData = errorTrackingData) {
            companion object {
                val DEFAULT: LoginTrackingError = LoginTrackingError(errorTrackingData = DeepLinkAction.Empty)
            }
        }

        class SyncTrackingError private constructor(
            errorTrackingData: DeepLinkAction,
        ) : TrackingError(errorTrackingData = errorTrackingData) {
            companion object {
                val DEFAULT: SyncTrackingError = SyncTrackingError(errorTrackingData = DeepLinkAction.Empty)
            }
        }

        class UploadTrackingError private constructor(
            errorTrackingData: DeepLinkAction,
        ) : TrackingError(errorTrackingData = errorTrackingData) {
            companion object {
                val DEFAULT: UploadTrackingError = UploadTrackingError(errorTrackingData = DeepLinkAction.Empty)
            }
        }

        class DownloadTrackingError private constructor(
            errorTrackingData: DeepLinkAction,
        ) : TrackingError(errorTrackingData = errorTrackingData) {
            companion object {
                val DEFAULT: DownloadTrackingError = DownloadTrackingError(errorTrackingData = DeepLinkAction.Empty)
            }
        }

        class ExportTrackingError private constructor(
            errorTrackingData: DeepLinkAction,
        ) : TrackingError(errorTrackingData = errorTrackingData) {
            companion object {
                val DEFAULT: ExportTrackingError = ExportTrackingError(errorTrackingData = DeepLinkAction.Empty)
            }
        }

        class ImportTrackingError private constructor(
            errorTrackingData: DeepLinkAction,
        ) : TrackingError(errorTrackingData = errorTrackingData) {
            companion object {
                val DEFAULT: ImportTrackingError = ImportTrackingError(errorTrackingData = DeepLinkAction.Empty)
            }
        }

        /**
         * Public constructor, so many instances may exist; tracking data is always Empty and
         * isAIReady varies.
         */
        class AiReadyError(
            val isAIReady: Boolean,
        ) : TrackingError(errorTrackingData = DeepLinkAction.Empty)
    }

    /**
     * Data states shown in place of content: nothing to show, or nothing found for the query.
     */
    sealed class Data : AppError() {
        /**
         * Singletons with no message, link or tracking data; Data.Empty is a different object from
         * DeepLinkAction.Empty.
         */
        object Empty : Data()
        object NotFound : Data()
    }
}
