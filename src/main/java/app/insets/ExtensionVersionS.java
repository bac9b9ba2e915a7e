/*
 * Shared instance that reports the version from InsetsExtensions.getSdkExtensionVersionS.
 */
package app.insets;

public final class ExtensionVersionS {

    public static final ExtensionVersionS INSTANCE = new ExtensionVersionS();

    public final int getVersion() {
        return InsetsExtensions.getSdkExtensionVersionS();
    }
}
