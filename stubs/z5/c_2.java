// Google Fit's Field under the decompiled name the code calls (play-services-fitness is not
// served): a named value of a data type, float (format 2) or int (format 1).
package z5;

public class c_2 {
    public static final int FORMAT_INT32 = 1;
    public static final int FORMAT_FLOAT = 2;
    /** activity (int). */
    public static final c_2 d = new c_2("activity", FORMAT_INT32);
    /** height in metres. */
    public static final c_2 z = new c_2("height", FORMAT_FLOAT);
    /** weight in kilograms. */
    public static final c_2 A = new c_2("weight", FORMAT_FLOAT);
    /** body fat percentage. */
    public static final c_2 B = new c_2("percentage", FORMAT_FLOAT);

    /** Its parcel reader: auth.BaseOfferFragment kind 22. */
    public static final android.os.Parcelable.Creator<c_2> CREATOR = new auth.BaseOfferFragment(22);

    public final String name;
    public final int format;

    public c_2(String name, int format) {
        this.name = name;
        this.format = format;
    }

    /** The parcelled form (name, format, optional flag) that auth.BaseOfferFragment kind 22 reads. */
    public c_2(String name, int format, Boolean optional) {
        this(name, format);
    }

    public String getName() {
        return name;
    }

    public int getFormat() {
        return format;
    }

    @Override
    public String toString() {
        return name;
    }
}
