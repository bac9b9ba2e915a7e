/*
 * Immutable int that MultiModeAdapter passes as the icon source in mode 1.
 */
package app.gallery;

public final class ThemeOption {
    public final int themeRes;

    public ThemeOption(int n) {
        this.themeRes = n;
    }
}
