/*
 * Holds an int version_ (field number 1) and a ByteString keyValue_ (field number 3) as a lite
 * protobuf message. The constructor sets keyValue_ to ByteString.b, so every instance,
 * DEFAULT_INSTANCE included, begins with that value and not the Java default. setKeyValue replaces
 * the field on a given message in place. newBuilder, parseFrom, the builder and several cases of n
 * all start from the single DEFAULT_INSTANCE created and registered in the static initializer.
 * parser() gets its parser through DEFAULT_INSTANCE.d(), and case 6 of n creates the shared PARSER
 * once and reuses it.
 */
package app.proto;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder;
import com.google.crypto.tink.shaded.protobuf.Parser;
import com.google.crypto.tink.shaded.protobuf.RawMessageInfo;

public final class VersionedKeyValue2 extends
        GeneratedMessageLite<VersionedKeyValue2, VersionedKeyValue2.VersionedKeyValueBuilder> implements
        MessageLiteOrBuilder {
  public VersionedKeyValue2() {
    // This runs for each new object, including the one built in the static initializer and those
    // created in case 3 of n.
    keyValue_ = ByteString.b;
  }

  public static final int VERSION_FIELD_NUMBER = 1;
  private int version_;
  public int getVersion() {
    return version_;
  }

  public static final int KEY_VALUE_FIELD_NUMBER = 3;
  private ByteString keyValue_;
  public ByteString getKeyValue() {
    return keyValue_;
  }
  /**
   * Accepts only ByteString.f_2, not any ByteString, and stores that reference as given in the
   * passed message with no copy. The message should be one the caller owns rather than
   * DEFAULT_INSTANCE, and a null message throws NullPointerException.
   */
  public static void setKeyValue(VersionedKeyValue2 message, ByteString.f_2 value) {
    message.keyValue_ = value;
  }

  public static VersionedKeyValue2 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static VersionedKeyValueBuilder newBuilder() {
    // The cast throws ClassCastException if DEFAULT_INSTANCE.m() yields a builder of another type.
    return (VersionedKeyValueBuilder) DEFAULT_INSTANCE.m();
  }

  public static VersionedKeyValue2 parseFrom(ExtensionRegistryLite extensionRegistry, ByteString data)
      throws InvalidProtocolBufferException {
    // Arguments are reordered: data comes before extensionRegistry in the call to x.
    return GeneratedMessageLite.x(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static final class VersionedKeyValueBuilder extends
      GeneratedMessageLite.Builder<
          VersionedKeyValue2, VersionedKeyValueBuilder> implements
      MessageLiteOrBuilder {
    /** Constructs the builder with the all-defaults instance, {@link VersionedKeyValue2#getDefaultInstance()}. */
    public VersionedKeyValueBuilder() {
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
    // Any ordinal without a case, including 1, reaches the default branch.
    switch (method.ordinal()) {
      case 0: {
        return (byte) 1;
      }
      case 2: {
          // These strings must spell the private field names exactly. Renaming version_ or
          // keyValue_ without changing them breaks the match.
          Object[] objects = new Object[] {
            "version_",
            "keyValue_",
          };
          String info = "";
          return new RawMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case 3: {
        return new VersionedKeyValue2();
      }
      case 4: {
        // The builder constructor reads DEFAULT_INSTANCE itself, so no argument is needed.
        return new VersionedKeyValueBuilder();
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        Parser<VersionedKeyValue2> parser = PARSER;
        // The unlocked read returns quickly once PARSER is set. The second read inside the lock
        // stops two threads that both saw null from creating two parsers.
        if (parser == null) {
          synchronized (VersionedKeyValue2.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<VersionedKeyValue2>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    default:
      // throw null throws a NullPointerException.
      throw null;
    }
  }

  private static final VersionedKeyValue2 DEFAULT_INSTANCE;
  static {
    // Because DEFAULT_INSTANCE is built with the constructor above, it also holds ByteString.b in
    // keyValue_.
    VersionedKeyValue2 defaultInstance = new VersionedKeyValue2();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
        VersionedKeyValue2.class, defaultInstance);
  }

  /**
   * The field starts null and is written only inside the synchronized block in n.
   */
  private static volatile Parser<VersionedKeyValue2> PARSER;

  public static Parser<VersionedKeyValue2> parser() {
    // Goes through DEFAULT_INSTANCE.d() rather than reading PARSER directly.
    return DEFAULT_INSTANCE.d();
  }
}
