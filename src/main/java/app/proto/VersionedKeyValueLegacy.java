/*
 * Holds an int version_ and a ByteString keyValue_ as a lite protobuf message, declaring field
 * numbers 1 and 2. This differs from VersionedKeyValue2 and VersionedKeyValueRecord, which declare
 * 3 for the key value. The constructor sets keyValue_ to ByteString.b for every new instance, and
 * setKeyValue overwrites it in place on a message the caller supplies. DEFAULT_INSTANCE is made
 * and registered once in the static initializer. newBuilder, parseFrom, the builder constructor
 * and several cases of n start from it. n serves per-operation requests from GeneratedMessageLite
 * by ordinal and lazily creates the shared PARSER.
 */
package app.proto;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder;
import com.google.crypto.tink.shaded.protobuf.Parser;
import com.google.crypto.tink.shaded.protobuf.RawMessageInfo;

public final class VersionedKeyValueLegacy extends
        GeneratedMessageLite<VersionedKeyValueLegacy, VersionedKeyValueLegacy.VersionedKeyValueLegacyBuilder> implements
        MessageLiteOrBuilder {
  public VersionedKeyValueLegacy() {
    // Setting the field here rather than leaving it at the Java default means new objects,
    // including DEFAULT_INSTANCE and those from case 3 of n, all start with ByteString.b.
    keyValue_ = ByteString.b;
  }
  public static final int VERSION_FIELD_NUMBER = 1;
  private int version_;
  public int getVersion() {
    return version_;
  }

  /**
   * Unlike the other key-value messages, this constant is 2, not 3.
   */
  public static final int KEY_VALUE_FIELD_NUMBER = 2;
  private ByteString keyValue_;
  public ByteString getKeyValue() {
    return keyValue_;
  }
  /**
   * Takes ByteString.f_2, a narrower type than the field, and assigns the reference directly to
   * the given message without copying. Pass a message the caller owns, not DEFAULT_INSTANCE; a
   * null message throws NullPointerException.
   */
  public static void setKeyValue(VersionedKeyValueLegacy message, ByteString.f_2 value) {
    message.keyValue_ = value;
  }

  public static VersionedKeyValueLegacy getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static VersionedKeyValueLegacyBuilder newBuilder() {
    // The cast throws ClassCastException if DEFAULT_INSTANCE.m() returns a different builder
    // class.
    return (VersionedKeyValueLegacyBuilder) DEFAULT_INSTANCE.m();
  }

  public static VersionedKeyValueLegacy parseFrom(ExtensionRegistryLite extensionRegistry, ByteString data)
      throws InvalidProtocolBufferException {
    // The registry is taken first but handed to x last, after data.
    return GeneratedMessageLite.x(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static final class VersionedKeyValueLegacyBuilder extends
      GeneratedMessageLite.Builder<
          VersionedKeyValueLegacy, VersionedKeyValueLegacyBuilder> implements
      MessageLiteOrBuilder {
    /** Constructs the builder with the all-defaults instance, {@link VersionedKeyValueLegacy#getDefaultInstance()}. */
    public VersionedKeyValueLegacyBuilder() {
      super(DEFAULT_INSTANCE);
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

  @Override
  public final GeneratedMessageLite.Builder c() {
    return v();
  }

  @Override
  public final GeneratedMessageLite g() {
    return p();
  }

  // Dispatches on the ordinal of the requested operation; unhandled ordinals throw.
  @SuppressWarnings({"unchecked", "fallthrough"})
  @Override
  public final Object n(
      GeneratedMessageLite.MethodToInvoke method) {
    // Ordinal 1 and every ordinal without a case fall through to the default branch.
    switch (method.ordinal()) {
      case 0: {
        return (byte) 1;
      }
      case 2: {
          // The field names are matched as strings against the private fields, so they must be
          // kept in step with version_ and keyValue_ on any rename.
          Object[] objects = new Object[] {
            "version_",
            "keyValue_",
          };
          String info = "";
          return new RawMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case 3: {
        return new VersionedKeyValueLegacy();
      }
      case 4: {
        // No argument is passed because the builder constructor uses DEFAULT_INSTANCE directly.
        return new VersionedKeyValueLegacyBuilder();
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        Parser<VersionedKeyValueLegacy> parser = PARSER;
        // Double-checked locking: a non-null read skips the monitor, and re-reading PARSER under
        // the class lock keeps the parser created exactly once even when threads race.
        if (parser == null) {
          synchronized (VersionedKeyValueLegacy.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<VersionedKeyValueLegacy>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    default:
      // throw null throws a NullPointerException, so an unsupported request fails immediately.
      throw null;
    }
  }

  private static final VersionedKeyValueLegacy DEFAULT_INSTANCE;
  static {
    // Runs once at class initialization, so DEFAULT_INSTANCE is registered before any static
    // method of this class can return it.
    VersionedKeyValueLegacy defaultInstance = new VersionedKeyValueLegacy();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
        VersionedKeyValueLegacy.class, defaultInstance);
  }

  /**
   * PARSER has no initializer and stays null until the first case 6 request; volatile makes the
   * write visible to the unlocked read in n.
   */
  private static volatile Parser<VersionedKeyValueLegacy> PARSER;

  public static Parser<VersionedKeyValueLegacy> parser() {
    // Obtains the parser through DEFAULT_INSTANCE.d() and does not read the PARSER field itself.
    return DEFAULT_INSTANCE.d();
  }
}
