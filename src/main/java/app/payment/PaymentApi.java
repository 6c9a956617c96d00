/*
 * Declares the suspending network calls of the payment flow. Each method takes its request data
 * and a Continuation, and returns Object, which under Kotlin suspend conventions is either the
 * result or the suspended marker. Implementations decide how each call reaches the server; callers
 * go through this interface only.
 */
package app.payment;

import kotlin.coroutines.Continuation;
import spay.sdk.domain.model.request.BindingSessionIdRequestBody;
import spay.sdk.domain.model.request.BindingV3SessionIdRequestBody;
import spay.sdk.domain.model.request.ConfirmBindingOtpRequestBody;
import spay.sdk.domain.model.request.ConfirmOtpRequestBody;
import spay.sdk.domain.model.request.CreateBindingOtpRequestBody;
import spay.sdk.domain.model.request.CreateOtpSdkRequestBody;
import spay.sdk.domain.model.request.ListOfCardsRequestBody;
import spay.sdk.domain.model.request.PayBindingRequestBody;
import spay.sdk.domain.model.request.PayOnlineRequestBody;
import spay.sdk.domain.model.request.PaymentBnplPlanRequestBody;
import spay.sdk.domain.model.request.PaymentOrderRequestBody;
import spay.sdk.domain.model.request.PaymentTokenRequestBody;
import spay.sdk.domain.model.request.SdkAuthRequestBody;
import spay.sdk.domain.model.request.SessionIdRequestBody;
import spay.sdk.domain.model.request.SpasiboBonusesRequestBody;

public interface PaymentApi {
    Object createBindingOtp(CreateBindingOtpRequestBody createBindingOtpRequestBody, Continuation continuation);

    Object createOtpSdk(CreateOtpSdkRequestBody createOtpSdkRequestBody, Continuation continuation);

    Object createPaymentOrder(PaymentOrderRequestBody paymentOrderRequestBody, Continuation continuation);

    Object getBindingSessionId(BindingSessionIdRequestBody bindingSessionIdRequestBody, Continuation continuation);

    Object getBindingV3SessionId(BindingV3SessionIdRequestBody bindingV3SessionIdRequestBody, Continuation continuation);

    Object getBnplPaymentPlan(PaymentBnplPlanRequestBody paymentBnplPlanRequestBody, Continuation continuation);

    /**
     * Takes the same request body type as getBnplPaymentPlan, so callers choose between the two by
     * the method they call, not by the payload.
     */
    Object getBnplPlan(PaymentBnplPlanRequestBody paymentBnplPlanRequestBody, Continuation continuation);

    Object getListOfCards(ListOfCardsRequestBody listOfCardsRequestBody, Continuation continuation);

    /**
     * Takes a TokenCallback rather than a Continuation, so it does not follow the suspending form
     * that the other methods use.
     */
    Object getPaymentTokenForResult(PaymentTokenRequestBody paymentTokenRequestBody, TokenCallback tokenCallback);

    Object getPaymentToken(PaymentTokenRequestBody paymentTokenRequestBody, Continuation continuation);

    Object getSessionId(SessionIdRequestBody sessionIdRequestBody, Continuation continuation);

    Object getSpasiboBonuses(SpasiboBonusesRequestBody spasiboBonusesRequestBody, Continuation continuation);

    Object payOnline(PayOnlineRequestBody payOnlineRequestBody, Continuation continuation);

    /**
     * Takes the same request body type as getListOfCards.
     */
    Object refreshListOfCards(ListOfCardsRequestBody listOfCardsRequestBody, Continuation continuation);

    Object confirmBindingOtp(ConfirmBindingOtpRequestBody confirmBindingOtpRequestBody, Continuation continuation);

    Object confirmOtp(ConfirmOtpRequestBody confirmOtpRequestBody, Continuation continuation);

    /**
     * Takes a plain string in place of a request body; sdkAuthorize takes a string as well,
     * alongside its body.
     */
    Object fetchAuthToken(String str, Continuation continuation);

    /**
     * The only method with no request argument; just the continuation is passed.
     */
    Object fetchSdkConfig(Continuation continuation);

    Object payBinding(PayBindingRequestBody payBindingRequestBody, Continuation continuation);

    /**
     * Takes the same request body type as payBinding, so the choice between them rests on the
     * method alone.
     */
    Object payBindingSecure(PayBindingRequestBody payBindingRequestBody, Continuation continuation);

    Object sdkAuthorize(String str, SdkAuthRequestBody sdkAuthRequestBody, Continuation continuation);
}
