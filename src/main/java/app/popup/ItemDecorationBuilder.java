package app.popup;

import android.content.Context;

import com.skydoves.powermenu.MenuAnimation;
import com.skydoves.powermenu.OnMenuItemClickListener;
import com.skydoves.powermenu.PowerMenu;
import com.skydoves.powermenu.PowerMenuItem;

import java.util.ArrayList;

/**
 * The gallery's popup-menu builder: items and looks are set as fields, and build() hands them to
 * the PowerMenu library's builder. style is the ordinal of the menu's animation, marginX and
 * marginY its corner radius and shadow, overlay the item click listener.
 */
public final class ItemDecorationBuilder {
    private final Context context;
    private final ArrayList<PowerMenuItem> items = new ArrayList<>();
    public int style;
    public float marginX;
    public float marginY;
    public int backgroundColor;
    public int width;
    public int height;
    public int textColor;
    public Object overlay;

    public ItemDecorationBuilder(Context context) {
        this.context = context;
    }

    public ItemDecorationBuilder addItem(PowerMenuItem item) {
        items.add(item);
        return this;
    }

    @SuppressWarnings("unchecked")
    public PowerMenu build() {
        return new PowerMenu.Builder(context)
                .addItemList(items)
                .setAnimation(MenuAnimation.values()[style])
                .setMenuRadius(marginX)
                .setMenuShadow(marginY)
                .setMenuColor(backgroundColor)
                .setWidth(width)
                .setHeight(height)
                .setTextColor(textColor)
                .setOnMenuItemClickListener((OnMenuItemClickListener<PowerMenuItem>) overlay)
                .build();
    }
}
