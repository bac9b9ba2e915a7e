package premium;

import java.util.List;

/** The items a disabled premium card lists. */
public final class PremiumDisableState {
    public List<String> items;
}
