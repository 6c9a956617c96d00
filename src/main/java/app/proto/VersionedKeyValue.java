/*
 * Defines a protobuf-lite message holding an integer version and a byte-string key value,
 * registered with the shaded protobuf runtime through one static default instance. The runtime
 * drives the class through n, which answers by enum ordinal with a fresh instance, a new builder,
 * the shared default, a lazily created shared parser, or a RawMessageInfo naming the two fields so
 * the schema can be built by reflection. The static helpers build and parse by delegating to that
 * default instance, so it must exist before they run, which the static initializer ensures.
 */
package app.proto;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder;
import com.google.crypto.tink.shaded.protobuf.Parser;
import com.google.crypto.tink.shaded.protobuf.RawMessageInfo;

public final class VersionedKeyValue extends GeneratedMessageLite<VersionedKeyValue, VersionedKeyValue.Builder> implements MessageLiteOrBuilder {

    /**
     * Wire tags are 3 for the key value and 1 for the version; changing either makes
     * already-serialized data read into the wrong field or be skipped.
     */
    public static final int KEY_VALUE_FIELD_NUMBER = 3;
    public static final int VERSION_FIELD_NUMBER = 1;
    /**
     * Shared prototype from which newBuilder, parseFrom and getParser start; n also returns it for
     * the default-instance request.
     */
    private static final VersionedKeyValue DEFAULT_INSTANCE;
    /**
     * Marked volatile so the double-checked creation in n publishes a fully built parser to every
     * thread that reads it.
     */
    private static volatile Parser<VersionedKeyValue> PARSER;

    static {
        DEFAULT_INSTANCE = new VersionedKeyValue();
        // Registration lets the runtime find this prototype by class; it happens once, when the
        // class is loaded.
        GeneratedMessageLite.registerDefaultInstance(VersionedKeyValue.class, DEFAULT_INSTANCE);
    }

    private ByteString keyValue_;
    private int version_;

    public VersionedKeyValue() {
        // keyValue_ is assigned here because an object field would otherwise start as null;
        // version_ keeps the int default of zero.
        this.keyValue_ = ByteString.b;
    }

    public static VersionedKeyValue getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setKeyValue(VersionedKeyValue message, ByteString.f_2 keyValue) {
        // Calling getClass() acts as a null check, so a null message throws NullPointerException
        // before any assignment.
        message.getClass();
        message.keyValue_ = keyValue;
    }

    public static Builder newBuilder() {
        return (VersionedKeyValue.Builder) DEFAULT_INSTANCE.m();
    }

    public static VersionedKeyValue parseFrom(ExtensionRegistryLite registry, ByteString data
    ) throws InvalidProtocolBufferException {
        // Parsing uses the default instance's schema; malformed bytes surface as
        // InvalidProtocolBufferException instead of a partial message.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
    }

    public static Parser<VersionedKeyValue> getParser() {
        return DEFAULT_INSTANCE.d();
    }

    public final ByteString getKeyValue() {
        return this.keyValue_;
    }

    public final int getVersion() {
        return this.version_;
    }

    @Override
    public final GeneratedMessageLite.Builder c() {
        return this.v();
    }

    @Override
    public final GeneratedMessageLite g() {
        return p();
    }

    @Override
    public final Object n(GeneratedMessageLite.MethodToInvoke method) {
        // Any operation without a case here ends in a NullPointerException.
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 2: {
                // The field names are looked up reflectively when the message schema is built.
                Object[] objects = new Object[]{"version_", "keyValue_"};
                VersionedKeyValue instance = DEFAULT_INSTANCE;
                return new RawMessageInfo(instance, "", objects);
            }
            case 3: {
                return new VersionedKeyValue();
            }
            case 4: {
                return new VersionedKeyValue.Builder();
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                // Double-checked locking: the unlocked read serves the common case, and the second
                // read under the class lock stops two threads from each creating a parser, so all
                // callers share one instance.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (VersionedKeyValue.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }

                return parser;
            }
            default: {
                throw null;
            }
        }
    }

    /**
     * The builder starts from the shared default instance, and its overrides only hand calls on to
     * inherited members.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<VersionedKeyValue, VersionedKeyValue.Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(VersionedKeyValue.getDefaultInstance());
        }

        @Override
        public final GeneratedMessageLite R() {
            return k();
        }

        @Override
        public final GeneratedMessageLite g() {
            return a;
        }

        @Override
        public final GeneratedMessageLite.Builder clone() {
            return l_4();
        }
    }
}
