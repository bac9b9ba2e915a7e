// Google Fit's Application under the decompiled name the code calls: the package a data source
// belongs to; b is Google Play services' own.
package z5;

public class q_2 {
    public static final q_2 b = new q_2("com.google.android.gms");
    public final String packageName;

    public q_2(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof q_2 && ((q_2) other).packageName.equals(packageName);
    }

    @Override
    public int hashCode() {
        return packageName.hashCode();
    }
}
