/*
 * Translates a Throwable into an ErrorEntity: host lookup and socket failures, timeouts and
 * HttpException codes each map to a fixed entity, and anything else to Unknown. map adapts the
 * ErrorEntityMapper interface by casting its argument and delegating to the static mapThrowable.
 */
package app.payment;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

import spay.sdk.domain.model.response.ErrorEntity;

public final class ErrorMapper implements ErrorEntityMapper {
    // Maps network and HTTP failures to SDK error entities
    public static ErrorEntity mapThrowable(Throwable th) {
        ErrorEntity errorEntity;
        // SocketTimeoutException is not a SocketException subclass, so the check order does not
        // change its result; ConnectException is one and maps to NoInternet.
        if (th instanceof UnknownHostException || th instanceof SocketException) {
            errorEntity = ErrorEntity.NoInternet.INSTANCE;
        } else if (th instanceof SocketTimeoutException) {
            errorEntity = ErrorEntity.TimeOut.INSTANCE;
        } else if (th instanceof HttpException) {
            int code = ((HttpException) th).a;
            // Code 400 gives BadRequest, 401 Unauthorized, 404 NotFound, 503 ServiceUnavailable;
            // 403, 408, 423, 429 and 500 give UnknownApiResult; any other code, such as 502, gives
            // Unknown.
            if (code != 400) {
                if (code != 401) {
                    if (code != 403) {
                        if (code == 404) {
                            errorEntity = ErrorEntity.NotFound.INSTANCE;
                        } else if (code == 503) {
                            errorEntity = ErrorEntity.ServiceUnavailable.INSTANCE;
                        } else if (!(code == 408 || code == 429 || code == 423 || code == 500)) {
                            errorEntity = ErrorEntity.Unknown.INSTANCE;
                        } else {
                            errorEntity = ErrorEntity.UnknownApiResult.INSTANCE;
                        }
                    } else {
                        errorEntity = ErrorEntity.UnknownApiResult.INSTANCE;
                    }
                } else {
                    errorEntity = ErrorEntity.Unauthorized.INSTANCE;
                }
            } else {
                // Only this branch builds a new object per call; every other branch returns a
                // shared INSTANCE.
                errorEntity = new ErrorEntity.BadRequest(null, null, null, 7, null);
            }
        } else {
            // A null throwable fails every instanceof test and also lands here.
            errorEntity = ErrorEntity.Unknown.INSTANCE;
        }
        return errorEntity;
    }

    @Override
    public final ErrorEntity map(Object obj) {
        // A non-Throwable argument throws ClassCastException; null passes the cast and yields
        // Unknown.
        return mapThrowable((Throwable) obj);
    }
}
