/*
 * A static method with an empty body, so calling it has no effect.
 */
package app.graphics;

public final class NoOpInitializer {
    public static void noOp() {
    }
}
