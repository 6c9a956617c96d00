/*
 * Process-wide static slots for one primary and one secondary service, with no synchronization.
 */
package app.display;

public final class ServiceHolder {
    public static PrimaryService primary;
    public static SecondaryService secondary;
}
