/*
 * Holds a single int, version_, as a lite protobuf message. It has no setter and no static
 * newBuilder, so a value other than 0 reaches it only through parseFrom or the
 * GeneratedMessageLite builder machinery. The static initializer creates DEFAULT_INSTANCE and
 * registers it with GeneratedMessageLite. parseFrom, both default-instance accessors and several
 * cases of n return that one object or start from it.
 */
package app.proto;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder;
import com.google.crypto.tink.shaded.protobuf.Parser;
import com.google.crypto.tink.shaded.protobuf.RawMessageInfo;

public final class VersionOnly extends
        GeneratedMessageLite<VersionOnly, VersionOnly.VersionOnlyBuilder> implements
        MessageLiteOrBuilder {
  /**
   * Leaves version_ at the Java default of 0, which is what getVersion reports for
   * DEFAULT_INSTANCE.
   */
  public VersionOnly() {
  }
  public static final int VERSION_FIELD_NUMBER = 1;
  private int version_;
  public int getVersion() {
    return version_;
  }

  public static VersionOnly parseFrom(ExtensionRegistryLite extensionRegistry, ByteString data)
      throws InvalidProtocolBufferException {
    // The registry arrives first in this signature but is passed last to GeneratedMessageLite.x,
    // after the data, so keep that order when editing the call.
    return GeneratedMessageLite.x(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  /**
   * Returns the same object as getDefaultInstance, so code may call either one.
   */
  public static VersionOnly defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static VersionOnly getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static final class VersionOnlyBuilder extends
      GeneratedMessageLite.Builder<
          VersionOnly, VersionOnlyBuilder> implements
      MessageLiteOrBuilder {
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

    /** Constructs the builder around the given default instance. */
    public VersionOnlyBuilder(GeneratedMessageLite defaultInstance) {
      // The cast throws ClassCastException if the argument is not a VersionOnly; n passes
      // getDefaultInstance() here.
      super((VersionOnly) defaultInstance);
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
    // Ordinal 1, and any ordinal not listed below, goes to the default branch.
    switch (method.ordinal()) {
      case 0: {
        // Returns the byte 1 whatever the instance holds, since no field is read.
        return (byte) 1;
      }
      case 2: {
          // RawMessageInfo receives the field only as the string "version_", so renaming the
          // private field without changing this string breaks the match.
          Object[] objects = new Object[] {
            "version_",
          };
          String info = "";
          return new RawMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case 3: {
        return new VersionOnly();
      }
      case 4: {
        return new VersionOnlyBuilder(getDefaultInstance());
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        Parser<VersionOnly> parser = PARSER;
        // Double-checked locking: the unlocked read skips the monitor once PARSER is set, and the
        // second read inside the lock stops two threads from each creating and publishing a
        // parser.
        if (parser == null) {
          synchronized (VersionOnly.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<VersionOnly>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    default:
      // throw null raises a NullPointerException for every unhandled ordinal.
      throw null;
    }
  }

  private static final VersionOnly DEFAULT_INSTANCE;
  static {
    // DEFAULT_INSTANCE is assigned exactly once here, during class initialization, before any
    // static method can return it.
    VersionOnly defaultInstance = new VersionOnly();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
        VersionOnly.class, defaultInstance);
  }

  /**
   * The field has no initializer, so it stays null until case 6 of n fills it; volatile makes that
   * write visible to threads that read it without the lock.
   */
  private static volatile Parser<VersionOnly> PARSER;
}
