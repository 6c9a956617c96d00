/*
 * Creates a primitive from combined key parameters. It pairs a key built from the AES key bytes
 * and the IV size with an HMAC key, and passes the format's tag size and the output prefix bytes.
 * Also wraps RenderNode.setScaleY and tests whether an object is a DeleteRangeGesture.
 */
package app.graphics;

import aead.AesSivKeyParams;

import android.graphics.RenderNode;
import android.view.inputmethod.DeleteRangeGesture;

import keys.AesSivParams;

import primitives.AesCmacKey;
import primitives.HmacKey;
import primitives.HmacKeySpec;
import primitives.HmacPrimitive;

import serialization.PrfManager;

import java.security.GeneralSecurityException;

import javax.crypto.spec.SecretKeySpec;

public final class HmacPrimitiveFactory implements PrfManager.PrfFactory {
    public static boolean setRenderNodeScaleY(RenderNode renderNode, float scale) {
        return renderNode.setScaleY(scale);
    }

    public static boolean isDeleteRangeGesture(Object obj) {
        return obj instanceof DeleteRangeGesture;
    }

    @Override
    public final Object create(AesSivParams aesSivParams) throws GeneralSecurityException {
        AesSivKeyParams aesSivKeyParams = (AesSivKeyParams) aesSivParams;
        // The HMAC algorithm name is "HMAC" joined with the hash type, so a hash type rendering as
        // SHA256 gives HMACSHA256. The same tag size is passed to both the HMAC key and the
        // primitive.
        return new HmacPrimitive(new AesCmacKey(aesSivKeyParams.aesKey.bytes.toByteArray(), aesSivKeyParams.format.ivSize), new HmacKey(new HmacKeySpec("HMAC" + aesSivKeyParams.format.hashType, new SecretKeySpec(aesSivKeyParams.hmacKey.bytes.toByteArray(), "HMAC")), aesSivKeyParams.format.tagSize), aesSivKeyParams.format.tagSize, aesSivKeyParams.outputPrefix.toByteArray());
    }
}
