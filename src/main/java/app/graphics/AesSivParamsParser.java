/*
 * Parses a serialized AES-SIV key record back into a key object, and supplies the app's target SDK
 * version as a string for a module registry. Parsing checks the type URL and decodes the value
 * bytes as a versioned key message. It rejects any version other than 0 and takes the key size
 * from the key bytes' length. It then maps the output prefix type to a variant and wraps the raw
 * bytes with the template's id requirement. Static helpers return the HUE blend mode, queue an
 * entry builder, and store a map value under an annotation type.
 */
package app.graphics;

import aessiv.AesSivKey;
import aessiv.AesSivKeyWrapper;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.BlendMode;

import cameraimpl.EntryBuilder;

import com.google.android.gms.internal.mlkit_vision_barcode.zzfe;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import keys.AesSivParams;

import prefixes.OutputPrefixUtil;

import app.proto.VersionedKeyValueLegacy;

import registry.ModuleRegistry;

import secrets.AesSivKeyBytes;
import secrets.AesSivKeyBytesParser;

import serialization.AesSivKeyTemplate;
import serialization.KeySerialization;
import serialization.MacManager;

public final class AesSivParamsParser implements MacManager.MacFactory, ModuleRegistry.ModuleFactory {
    public static BlendMode hue() {
        return BlendMode.HUE;
    }

    /**
     * Adds the finished builder to the list and returns a new empty EntryBuilder, so later entries
     * go into the returned one.
     */
    public static EntryBuilder addAndCreate(ArrayList arrayList, EntryBuilder entryBuilder) {
        arrayList.add(entryBuilder);
        return new EntryBuilder();
    }

    /**
     * Stores value in map under key's annotation type, and HashMap.put replaces any earlier entry
     * for that type.
     */
    public static void put(zzfe key, HashMap map, zzfe value, HashMap source) {
        map.put(key.annotationType(), value);
        Collections.unmodifiableMap(new HashMap<>(source));
    }

    @Override
    public final String extract(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        // Returns an empty string, not null, when application info is absent. For example,
        // targetSdkVersion 34 becomes "34".
        return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
    }

    @Override
    public final AesSivParams parse(KeySerialization keySerialization) throws GeneralSecurityException {
        AesSivKeyTemplate aesSivKeyTemplate = (AesSivKeyTemplate) keySerialization;
        // A wrong type URL fails with IllegalArgumentException rather than
        // GeneralSecurityException, so callers that catch only the latter will not catch it.
        if (!aesSivKeyTemplate.typeUrl.equals("type.googleapis.com/google.crypto.tink.AesSivKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to AesSivParameters.parseParameters");
        }
        try {
            com.google.crypto.tink.shaded.protobuf.j_2 value = aesSivKeyTemplate.value;
            VersionedKeyValueLegacy keyProto = VersionedKeyValueLegacy.parseFrom(com.google.crypto.tink.shaded.protobuf.q_2.a(), value);
            // Any version other than 0 fails here, before a key is built.
            if (keyProto.getVersion() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            AesSivKey.AesSivKeyBuilder paramsBuilder = AesSivKey.builder();
            // The key size is the byte length of the stored key value, so a 64-byte value gives
            // size 64.
            paramsBuilder.setKeySize(keyProto.getKeyValue().size());
            paramsBuilder.variant = OutputPrefixUtil.fromProto(aesSivKeyTemplate.outputPrefixType);
            AesSivKey params = paramsBuilder.build();
            AesSivKeyWrapper.AesSivKeyWrapperBuilder aesSivKeyWrapperBuilder = new AesSivKeyWrapper.AesSivKeyWrapperBuilder();
            // Both fields start as null. keyBytes is then filled from the parsed value and
            // idRequirement from the template.
            aesSivKeyWrapperBuilder.keyBytes = null;
            aesSivKeyWrapperBuilder.idRequirement = null;
            aesSivKeyWrapperBuilder.parameters = params;
            byte[] keyValue = keyProto.getKeyValue().y();
            aesSivKeyWrapperBuilder.keyBytes = new AesSivKeyBytes(AesSivKeyBytesParser.copyOf(keyValue));
            aesSivKeyWrapperBuilder.idRequirement = aesSivKeyTemplate.idRequirement;
            return aesSivKeyWrapperBuilder.build();
        } catch (InvalidProtocolBufferException e) {
            throw new GeneralSecurityException("Parsing AesSivKey failed");
        }
    }
}
