// Google Fit's FitnessOptions under the decompiled name the code calls: built from the builder
// that collected the data types and access modes (their scopes) the app asks for.
package y5;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.fitness.data.DataType;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class b_2 {
    public final Object a;

    public b_2(Object builder) {
        this.a = builder;
    }

    /** The scopes the asked access needs: a data type's read scope for mode 0, its write scope for mode 1. */
    public List<Scope> getScopes() {
        List<Scope> scopes = new ArrayList<>();
        for (Map.Entry<Object, Set<Integer>> entry : ((app.holder3.W0_2) a).accessByType.entrySet()) {
            DataType type = (DataType) entry.getKey();
            for (Integer mode : entry.getValue()) {
                String scope = mode == 0 ? type.c : type.d;
                if (scope != null && !scopes.contains(new Scope(scope))) scopes.add(new Scope(scope));
            }
        }
        return scopes;
    }
}
