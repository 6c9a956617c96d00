/*
 * Builds, once during class initialisation, a fixed ordered list of 52 DeviceInfo.Field constants.
 * The static fields list is the only data here; INSTANCE carries nothing of its own, so readers go
 * straight to fields.
 */
package app.payment;

import java.util.ArrayList;

public final class DeviceInfoFieldList {
    public static final DeviceInfoFieldList INSTANCE = new DeviceInfoFieldList();
    /**
     * The same ArrayList object is handed to every reader, so a change made through it is seen by
     * all of them for the life of the class.
     */
    public static final ArrayList fields;

    static {
        ArrayList arrayList = new ArrayList();
        // List order follows this array exactly; TIMESTAMP and Timestamp are distinct constants
        // and both are added, and nothing removes repeats, so naming a constant twice would add it
        // twice.
        for (DeviceInfo.Field field : new DeviceInfo.Field[]{
                DeviceInfo.Field.UnknownSources,
                DeviceInfo.Field.DeveloperTools,
                DeviceInfo.Field.SecurityCheck,
                DeviceInfo.Field.Emulator,
                DeviceInfo.Field.TIMESTAMP,
                DeviceInfo.Field.DeviceModel,
                DeviceInfo.Field.DeviceSystemName,
                DeviceInfo.Field.DeviceSystemVersion,
                DeviceInfo.Field.Languages,
                DeviceInfo.Field.ScreenSize,
                DeviceInfo.Field.AppKey,
                DeviceInfo.Field.SDK_VERSION,
                DeviceInfo.Field.Compromised,
                DeviceInfo.Field.MultitaskingSupported,
                DeviceInfo.Field.OS_ID,
                DeviceInfo.Field.OsBuildId,
                DeviceInfo.Field.OsBuildType,
                DeviceInfo.Field.OsBuildTags,
                DeviceInfo.Field.OsBootloader,
                DeviceInfo.Field.OsHardware,
                DeviceInfo.Field.OsBoard,
                DeviceInfo.Field.OsProduct,
                DeviceInfo.Field.OsManufacturer,
                DeviceInfo.Field.OsFingerprint,
                DeviceInfo.Field.Timestamp,
                DeviceInfo.Field.RSA_ApplicationKey,
                DeviceInfo.Field.AgentBrand,
                DeviceInfo.Field.AgentBootTime,
                DeviceInfo.Field.TimeZone,
                DeviceInfo.Field.SupportedAPILevel,
                DeviceInfo.Field.OSCodeName,
                DeviceInfo.Field.AgentAppInfo,
                DeviceInfo.Field.OSFontsNumber,
                DeviceInfo.Field.OSFontsHash,
                DeviceInfo.Field.ScreenColorDepth,
                DeviceInfo.Field.TimeZoneDSTOffset,
                DeviceInfo.Field.SimCard,
                DeviceInfo.Field.AgentConnectionType,
                DeviceInfo.Field.LocalIPv4,
                DeviceInfo.Field.LocalIPv6,
                DeviceInfo.Field.DnsIP,
                DeviceInfo.Field.RdpConnection,
                DeviceInfo.Field.RdpConnectionDuration,
                DeviceInfo.Field.AccessibilityServices,
                DeviceInfo.Field.AuthenticationInfo,
                DeviceInfo.Field.ShareScreen,
                DeviceInfo.Field.ShareScreenInfo,
                DeviceInfo.Field.Debugger,
                DeviceInfo.Field.VpnConnection,
                DeviceInfo.Field.BootId,
                DeviceInfo.Field.BootCount,
                DeviceInfo.Field.LocationHash
        }) {
            arrayList.add(field);
        }
        // Assigned only after every entry has been added, so the field is never seen half-filled.
        fields = arrayList;
    }
}
