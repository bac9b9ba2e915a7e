package permissions;

import com.galdeVik.pedro.gymWorkoutPlan.commonModel.AccessKeys;

/** The preference key under which a refused storage permission is remembered. */
public final class PermissionUtils {
    public static final String dontAskAgainKey = AccessKeys.key_dont_ask_again.toString();

    private PermissionUtils() {}
}
