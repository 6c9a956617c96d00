/*
 * Holds an int version_ and an int keySize_ as a lite protobuf message. keySize_ can be written
 * through the static setKeySize, which changes the message passed to it in place. version_ has no
 * setter here and takes a value other than 0 only through parsing or the base builder machinery.
 * DEFAULT_INSTANCE is built and registered once in the static initializer, and newBuilder,
 * parseFrom, the builder constructor and several cases of n start from it. n answers requests from
 * GeneratedMessageLite by ordinal and creates the shared PARSER on first use.
 */
package app.proto;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder;
import com.google.crypto.tink.shaded.protobuf.Parser;
import com.google.crypto.tink.shaded.protobuf.RawMessageInfo;

public final class VersionedKeySize extends
        GeneratedMessageLite<VersionedKeySize, VersionedKeySize.VersionedKeySizeBuilder> implements
        MessageLiteOrBuilder {
  /**
   * Both int fields start at 0, so a new instance matches DEFAULT_INSTANCE until something sets
   * them.
   */
  public VersionedKeySize() {
  }
  public static final int VERSION_FIELD_NUMBER = 1;
  private int version_;
  public int getVersion() {
    return version_;
  }

  public static final int KEY_SIZE_FIELD_NUMBER = 2;
  private int keySize_;
  public int getKeySize() {
    return keySize_;
  }
  /**
   * Writes straight into the given message rather than a copy, so the caller should pass an
   * instance it owns and not the shared DEFAULT_INSTANCE. A null message throws
   * NullPointerException.
   */
  public static void setKeySize(VersionedKeySize message, int value) {
    message.keySize_ = value;
  }

  public static VersionedKeySize getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static VersionedKeySizeBuilder newBuilder() {
    // The cast throws ClassCastException if DEFAULT_INSTANCE.m() returns anything other than a
    // VersionedKeySizeBuilder.
    return (VersionedKeySizeBuilder) DEFAULT_INSTANCE.m();
  }

  public static VersionedKeySize parseFrom(ExtensionRegistryLite extensionRegistry, ByteString data)
      throws InvalidProtocolBufferException {
    // The registry is the first parameter but the last argument to x, after data.
    return GeneratedMessageLite.x(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static final class VersionedKeySizeBuilder extends
      GeneratedMessageLite.Builder<
          VersionedKeySize, VersionedKeySizeBuilder> implements
      MessageLiteOrBuilder {
    /** Constructs the builder with the all-defaults instance, {@link VersionedKeySize#getDefaultInstance()}. */
    public VersionedKeySizeBuilder() {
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
    // Ordinal 1 and any ordinal not listed fall to the default branch and throw.
    switch (method.ordinal()) {
      case 0: {
        return (byte) 1;
      }
      case 2: {
          // The names are strings that must match the private fields exactly, and they are listed
          // in declaration order, version_ then keySize_.
          Object[] objects = new Object[] {
            "version_",
            "keySize_",
          };
          String info = "";
          return new RawMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case 3: {
        return new VersionedKeySize();
      }
      case 4: {
        // Unlike the VersionOnly builder, this one takes no argument because its constructor reads
        // DEFAULT_INSTANCE itself.
        return new VersionedKeySizeBuilder();
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        Parser<VersionedKeySize> parser = PARSER;
        // The first null check avoids the lock once PARSER exists. The re-read under the class
        // lock keeps a second thread from replacing a parser that another thread has just
        // published.
        if (parser == null) {
          synchronized (VersionedKeySize.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<VersionedKeySize>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    default:
      // throw null raises a NullPointerException.
      throw null;
    }
  }

  private static final VersionedKeySize DEFAULT_INSTANCE;
  static {
    // The instance is registered with GeneratedMessageLite during class initialization, before any
    // builder or parse can ask for it.
    VersionedKeySize defaultInstance = new VersionedKeySize();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
        VersionedKeySize.class, defaultInstance);
  }

  /**
   * The field stays null until case 6 of n first runs; volatile lets the unlocked read in n see
   * the published parser.
   */
  private static volatile Parser<VersionedKeySize> PARSER;
}
