/*
 * Turns AES-CMAC key parameters into a serialized key template. The tag size goes into a params
 * message. That message and the key size then go into a key-format message, whose bytes become the
 * template value next to the type URL. The output prefix type is converted from the variant. A
 * static accessor also returns the SRC_OUT blend mode.
 */
package app.graphics;

import android.graphics.BlendMode;

import cmac.AesCmacKeyParams;

import cmacprefixes.AesCmacOutputPrefix;

import java.security.GeneralSecurityException;

import keys.KeyParams;

import app.proto.AesCmacKeyProto;
import app.proto.AesCmacParamsProto;
import app.proto.KeyTemplateProto;

import serialization.ParametersSerializer;
import serialization.SerializedParameters;

public final class AesCmacKeySerializer implements ParametersSerializer.SerializeFunction {
    public static BlendMode srcOut() {
        return BlendMode.SRC_OUT;
    }

    @Override
    public SerializedParameters serialize(KeyParams keyParams) throws GeneralSecurityException {
        AesCmacKeyParams aesCmacKeyParams = (AesCmacKeyParams) keyParams;
        KeyTemplateProto.KeyTemplateBuilder templateBuilder = KeyTemplateProto.newBuilder();
        templateBuilder.setTypeUrl("type.googleapis.com/google.crypto.tink.AesCmacKey");
        // Each setter on a builder's b message is preceded by m(), and i() yields the built
        // message. Keep that pairing when adding fields.
        com.google.crypto.tink.shaded.protobuf.y_2.a_2 keyBuilder = AesCmacKeyProto.newBuilder();
        com.google.crypto.tink.shaded.protobuf.y_2.a_2 paramsBuilder = AesCmacParamsProto.newBuilder();
        int tagSize = aesCmacKeyParams.tagSize;
        paramsBuilder.m();
        // The params message is built with i() first, because setParams takes the finished message
        // and not its builder.
        AesCmacParamsProto.setTagSize((AesCmacParamsProto) paramsBuilder.b, tagSize);
        AesCmacParamsProto aesCmacParamsProto = (AesCmacParamsProto) paramsBuilder.i();
        keyBuilder.m();
        AesCmacKeyProto.setParams((AesCmacKeyProto) keyBuilder.b, aesCmacParamsProto);
        int keySize = aesCmacKeyParams.keySize;
        keyBuilder.m();
        AesCmacKeyProto.setKeySize((AesCmacKeyProto) keyBuilder.b, keySize);
        // The nested key-format message is stored as bytes from b(), so a reader must decode the
        // value with the same message type.
        templateBuilder.setValue(((AesCmacKeyProto) keyBuilder.i()).b());
        // The prefix type is derived from the parameters' variant by AesCmacOutputPrefix.toProto.
        templateBuilder.setOutputPrefixType(AesCmacOutputPrefix.toProto(aesCmacKeyParams.variant));
        return SerializedParameters.create(templateBuilder.i());
    }
}
