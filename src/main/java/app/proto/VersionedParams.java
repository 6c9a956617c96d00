/*
 * Defines a protobuf-lite message pairing an integer version with a nested Params message,
 * registered with the shaded protobuf runtime through one static default instance. The runtime
 * reaches the class through n, which by enum ordinal returns a new instance, a new builder, the
 * shared default, a lazily created shared parser, or a RawMessageInfo listing the presence bits
 * and the two fields for reflective schema building. Whether params was set is tracked in
 * bitField0_, which setParams updates together with the field, while getParams hides an unset
 * field behind Params' default instance.
 */
package app.proto;

import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder;
import com.google.crypto.tink.shaded.protobuf.Parser;
import com.google.crypto.tink.shaded.protobuf.RawMessageInfo;

public final class VersionedParams extends GeneratedMessageLite<VersionedParams, VersionedParams.Builder> implements MessageLiteOrBuilder {

    /**
     * Wire tags are 3 for params and 1 for the version; changing either breaks reading data
     * written with the current numbers.
     */
    public static final int PARAMS_FIELD_NUMBER = 3;
    public static final int VERSION_FIELD_NUMBER = 1;
    private static final VersionedParams DEFAULT_INSTANCE;
    /**
     * Volatile so that the parser built under the lock in n is seen fully constructed by other
     * threads.
     */
    private static volatile Parser<VersionedParams> PARSER;

    static {
        DEFAULT_INSTANCE = new VersionedParams();
        // Registers the prototype with the runtime once, at class load, so it can be found by
        // class.
        GeneratedMessageLite.registerDefaultInstance(VersionedParams.class, DEFAULT_INSTANCE);
    }

    private Params params_;
    private int version_;
    /**
     * Bit value 1 records that params was set; setParams is what turns it on here, and the name
     * comes first in the field list handed to RawMessageInfo.
     */
    private int bitField0_;

    public VersionedParams() {
    }

    public static VersionedParams getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setParams(VersionedParams message, Params params) {
        // getClass() on a null message throws NullPointerException before anything is written.
        message.getClass();
        message.params_ = params;
        // Marking presence lets the runtime tell a set field from an unset one: bitField0_ goes
        // from 0 to 1 on the first call and stays 1 on later calls, since OR with the same bit
        // changes nothing.
        message.bitField0_ |= 1;
    }

    public static Builder newBuilder() {
        return (VersionedParams.Builder) DEFAULT_INSTANCE.m();
    }

    public static VersionedParams parseFrom(ExtensionRegistryLite registry, ByteString data
    ) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
    }

    public final Params getParams() {
        Params params = this.params_;
        // An unset field reads as Params' default instance rather than null, so callers can chain
        // getters; whether it was set is told by bitField0_, not by this result.
        return params == null ? Params.getDefaultInstance() : params;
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
                Object[] objects = new Object[]{"bitField0_", "version_", "params_"};
                VersionedParams instance = DEFAULT_INSTANCE;
                return new RawMessageInfo(instance, "", objects);
            }
            case 3: {
                return new VersionedParams();
            }
            case 4: {
                return new VersionedParams.Builder();
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                // Double-checked locking: the second read under the class lock ensures only one
                // parser is created even if several threads find PARSER null at once.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (VersionedParams.class) {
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
     * The builder starts from the shared default instance; its overrides only forward to inherited
     * members.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<VersionedParams, VersionedParams.Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(VersionedParams.getDefaultInstance());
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
