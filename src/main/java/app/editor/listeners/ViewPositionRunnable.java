/*
 * Positions a view inside the PanelBuilder's container using one of fifteen branches chosen by
 * mode, with index and extent as inputs whose roles differ by branch. Modes 0–2 place one of a
 * pair (index 0 or 1) at the left edge, the right edge or around the centre line. Modes 3, 5, 7, 8
 * and 10 spread views across columns above the bottom, and 12 and 13 stack them in rows at the
 * left or right. The other modes centre them horizontally at a computed Y.
 */
package app.editor.listeners;

import android.view.View;

import editor.PanelBuilder;

/**
 * Runnable that positions a [View] inside the host's container; the mode
 * selects the layout rule.
 */
public final class ViewPositionRunnable implements Runnable {

    public final int mode;
    public final PanelBuilder host;
    public final int index;
    public final View view;
    /**
     * A length in pixels whose role depends on mode: a span around the centre line, a gap above
     * bottomOffset, an edge margin, or an addend to Y.
     */
    public final int extent;

    /**
     * Takes the index before the view.
     */
    public ViewPositionRunnable(PanelBuilder host, int index, View view, int extent, int mode) {
        this.mode = mode;
        this.host = host;
        this.index = index;
        this.view = view;
        this.extent = extent;
    }

    /**
     * Takes the view before the index and stores the same fields. Because both take two ints and a
     * View, the position of the View argument decides which constructor is used.
     */
    public ViewPositionRunnable(PanelBuilder host, View view, int index, int extent, int mode) {
        this.mode = mode;
        this.host = host;
        this.view = view;
        this.index = index;
        this.extent = extent;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                // Mode 0 handles only index 0 and 1, and any other index leaves the view where it
                // is. X is −dp(32)/2, so the view hangs half that amount past the left edge.
                if (index == 0) {
                    View divider = view;
                    divider.setX(-host.dp(32) / 2f);
                    // Example with height 1000, extent 400, dp(32) = 64 and a view 100 tall: 500 −
                    // 168 − 18 = 314. Index 1 below gives 500 + 168 − 50 = 618.
                    divider.setY(((View) host.container).getHeight() / 2f - (extent - host.dp(32)) / 2f - (divider.getHeight() - host.dp(32)) / 2f);
                } else if (index == 1) {
                    View divider = view;
                    divider.setX(-host.dp(32) / 2f);
                    divider.setY(((View) host.container).getHeight() / 2f + (extent - host.dp(32)) / 2f - divider.getHeight() / 2f);
                }
                break;
            case 1:
                if (index == 0) {
                    View divider = view;
                    // Mode 1 mirrors mode 0 on the right edge. With width 1000, a view 100 wide
                    // and dp(32) = 64, x = 900 + 32 = 932.
                    divider.setX(((View) host.container).getWidth() - divider.getWidth() + host.dp(32) / 2f);
                    divider.setY(((View) host.container).getHeight() / 2f - (extent - host.dp(32)) / 2f - (divider.getHeight() - host.dp(32)) / 2f);
                } else if (index == 1) {
                    View divider = view;
                    divider.setX(((View) host.container).getWidth() - divider.getWidth() + host.dp(32) / 2f);
                    divider.setY(((View) host.container).getHeight() / 2f + (extent - host.dp(32)) / 2f - divider.getHeight() / 2f);
                }
                break;
            case 2:
                if (index == 0) {
                    View divider = view;
                    divider.setX(((View) host.container).getWidth() / 2f - divider.getWidth() / 2f);
                    // Mode 2 centres the view horizontally. Index 0 goes above and index 1 below a
                    // span of extent around the middle, each pulled inward by dp(32). With height
                    // 1000, extent 400, a view 100 tall and dp(32) = 64, this gives 264 and 636.
                    divider.setY(((View) host.container).getHeight() / 2f - extent / 2f - divider.getHeight() + host.dp(32));
                } else if (index == 1) {
                    View divider = view;
                    divider.setX(((View) host.container).getWidth() / 2f - divider.getWidth() / 2f);
                    divider.setY(((View) host.container).getHeight() / 2f + extent / 2f - host.dp(32));
                }
                break;
            case 3: {
                PanelBuilder host = this.host;
                View divider = view;
                // Four columns, each centred at width × index / 4 + width / 8. With width 800 and
                // index 2, the centre is 400 + 100 = 500.
                float lefts = (((View) host.container).getWidth() * index / 4f) + ((View) host.container).getWidth() / 8f;
                divider.setX(lefts - divider.getWidth() / 2f);
                // The view's bottom edge sits extent pixels above height − bottomOffset.
                divider.setY((((View) host.container).getHeight() - host.bottomOffset) - divider.getHeight() - extent);
                break;
            }
            case 4: {
                View divider = view;
                divider.setX(((View) host.container).getWidth() / 2f - divider.getWidth() / 2f);
                // The container size is used only for X. Y depends just on extent and index;
                // extent 50 and index 10 give 120.
                divider.setY(extent * 2 + index + index);
                break;
            }
            case 5: {
                PanelBuilder host = this.host;
                View divider = view;
                // Three columns, each centred at width × index / 3 + width / 6. With width 900,
                // index 0 is centred at 150 and index 2 at 750.
                float lefts = (((View) host.container).getWidth() * index / 3f) + ((View) host.container).getWidth() / 6f;
                divider.setX(lefts - divider.getWidth() / 2f);
                divider.setY((((View) host.container).getHeight() - host.bottomOffset) - divider.getHeight() - extent);
                break;
            }
            case 6: {
                PanelBuilder host = this.host;
                View divider = view;
                divider.setX(((View) host.container).getWidth() / 2f - divider.getWidth() / 2f);
                // Mode 6 uses index as a base Y, subtracts two dp(32) steps and adds extent.
                divider.setY(index - host.dp(32) - host.dp(32) + extent);
                break;
            }
            case 7: {
                PanelBuilder host = this.host;
                View divider = view;
                float lefts = (((View) host.container).getWidth() * index / 3f) + ((View) host.container).getWidth() / 6f;
                divider.setX(lefts - divider.getWidth() / 2f);
                divider.setY((((View) host.container).getHeight() - host.bottomOffset) - divider.getHeight() - extent);
                break;
            }
            case 8: {
                PanelBuilder host = this.host;
                View divider = view;
                // Two columns: with width 1000, index 1 is centred at 500 + 250 = 750.
                float lefts = (((View) host.container).getWidth() * index / 2f) + ((View) host.container).getWidth() / 4f;
                divider.setX(lefts - divider.getWidth() / 2f);
                divider.setY((((View) host.container).getHeight() - host.bottomOffset) - divider.getHeight() - extent);
                break;
            }
            case 9: {
                View divider = view;
                divider.setX(((View) host.container).getWidth() / 2f - divider.getWidth() / 2f);
                divider.setY(extent * 2 + index + index);
                break;
            }
            case 10: {
                PanelBuilder host = this.host;
                View divider = view;
                float lefts = (((View) host.container).getWidth() * index / 3f) + ((View) host.container).getWidth() / 6f;
                divider.setX(lefts - divider.getWidth() / 2f);
                divider.setY((((View) host.container).getHeight() - host.bottomOffset) - divider.getHeight() - extent);
                break;
            }
            case 11: {
                View divider = view;
                divider.setX(((View) host.container).getWidth() / 2f - divider.getWidth() / 2f);
                divider.setY(extent * 2 + index + index);
                break;
            }
            case 12: {
                PanelBuilder host = this.host;
                View divider = view;
                // Mode 12 splits the usable height (height − bottomOffset) into six rows and
                // centres the view on row index. With 1200 usable and index 2, that is 400 + 100 =
                // 500. Extent gives the X of the view's centre.
                float tops = ((((View) host.container).getHeight() - host.bottomOffset) * index / 6f) + (((View) host.container).getHeight() - host.bottomOffset) / 12f;
                divider.setY(tops - divider.getHeight() / 2f);
                divider.setX(extent - divider.getWidth() / 2f);
                break;
            }
            case 13: {
                PanelBuilder host = this.host;
                View divider = view;
                divider.setY(((((View) host.container).getHeight() - host.bottomOffset) * index / 6f) + (((View) host.container).getHeight() - host.bottomOffset) / 12f - divider.getHeight() / 2f);
                // Mode 13 uses the same six rows as mode 12 but places the view's right edge
                // extent pixels in from the container's right edge.
                divider.setX(((View) host.container).getWidth() - divider.getWidth() - extent);
                break;
            }
            default: {
                View divider = view;
                divider.setX(((View) host.container).getWidth() / 2f - divider.getWidth() / 2f);
                // Negative modes and modes above 13 land here and act like modes 4, 9 and 11.
                divider.setY(extent * 2 + index + index);
                break;
            }
        }
    }
}
