/*
 * Serializes AES-SIV key parameters into a key template. The template holds the AES-SIV type URL,
 * a key-format message that carries only the key size, and an output prefix type mapped from the
 * variant. Static accessors return the DIFFERENCE blend mode and the camera stream use-cases
 * characteristic key.
 */
package app.graphics;

import android.graphics.BlendMode;
import android.hardware.camera2.CameraCharacteristics;

import aessiv.AesSivKey;

import java.security.GeneralSecurityException;

import keys.KeyParams;

import prefixes.OutputPrefixUtil;

import app.proto.AesSivKeyProto;
import app.proto.KeyTemplateProto;

import serialization.ParametersSerializer;
import serialization.SerializedParameters;

public final class AesSivKeySerializer implements ParametersSerializer.SerializeFunction {
    public static BlendMode difference() {
        return BlendMode.DIFFERENCE;
    }

    public static CameraCharacteristics.Key streamUseCasesKey() {
        return CameraCharacteristics.SCALER_AVAILABLE_STREAM_USE_CASES;
    }

    @Override
    public SerializedParameters serialize(KeyParams keyParams) throws GeneralSecurityException {
        AesSivKey aesSivKey = (AesSivKey) keyParams;
        KeyTemplateProto.KeyTemplateBuilder templateBuilder = KeyTemplateProto.newBuilder();
        templateBuilder.setTypeUrl("type.googleapis.com/google.crypto.tink.AesSivKey");
        // Only the key size is set. m() precedes the setter on b, and i() builds the message whose
        // bytes become the template value.
        com.google.crypto.tink.shaded.protobuf.y_2.a_2 formatBuilder = AesSivKeyProto.newBuilder();
        int keySize = aesSivKey.keySize;
        formatBuilder.m();
        AesSivKeyProto.setKeySize((AesSivKeyProto) formatBuilder.b, keySize);
        templateBuilder.setValue(((AesSivKeyProto) formatBuilder.i()).b());
        // The variant is mapped to the prefix type by OutputPrefixUtil, which AesSivParamsParser
        // uses in the reverse direction.
        templateBuilder.setOutputPrefixType(OutputPrefixUtil.toProto(aesSivKey.variant));
        return SerializedParameters.create(templateBuilder.i());
    }
}
