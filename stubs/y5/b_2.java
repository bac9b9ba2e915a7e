// Google Fit's FitnessOptions under the decompiled name the code calls: built from the builder
// that collected the data types and access modes (their scopes) the app asks for.
package y5;

public class b_2 {
    public final Object a;

    public b_2(Object builder) {
        this.a = builder;
    }
}
