/*
 * Shared instance that reports the version from InsetsExtensions.getAdServicesExtensionVersion.
 */
package app.insets;

public final class ExtensionVersionAdServices {

    public static final ExtensionVersionAdServices INSTANCE = new ExtensionVersionAdServices();

    public final int getVersion() {
        return InsetsExtensions.getAdServicesExtensionVersion();
    }
}
