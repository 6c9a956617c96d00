/*
 * Reports the package name that installed this app as the InstallationSource signal, caching the
 * first non-null answer in a volatile field.
 */
package app.display;

import android.content.Context;

import java.io.Serializable;

public final class InstallerPackageProvider extends Property2 {
    public volatile String installerPackage;
    public final Context context;

    public InstallerPackageProvider(Context context) {
        super(signal.SignalType.InstallationSource);
        this.context = context;
    }

    @Override // app.display.Property2
    public final Serializable read() throws errors.SignalException {
        // A null result is not cached, so each read after a failure queries the PackageManager
        // again and throws MissingSignalException again.
        if (installerPackage == null) {
            installerPackage = context.getPackageManager().getInstallerPackageName(context.getPackageName());
            if (installerPackage == null) {
                throw new MissingSignalException("pkg == null");
            }
        }
        return installerPackage;
    }
}
