/*
 * Places a view in a row of equal columns inside the PanelBuilder's container, with index as the
 * column. Modes 0 and 4 use three columns and the others two. Modes 0–3 lift the view above
 * bottomOffset by multiples of its own height, while any unlisted mode puts its top at half the
 * container height. Sizes are read when run, so views must already be measured.
 */
package app.editor.listeners;

import android.view.View;

import editor.PanelBuilder;

/**
 * Runnable that anchors a [View] near the bottom of the host's container;
 * the mode selects the column count and row.
 */
public final class ViewAnchorRunnable implements Runnable {

    public final int mode;
    public final PanelBuilder host;
    public final int index;
    public final View view;

    public ViewAnchorRunnable(PanelBuilder host, int index, View view, int mode) {
        this.mode = mode;
        this.host = host;
        this.index = index;
        this.view = view;
    }

    @Override
    public void run() {
        switch (mode) {
            default:
                // Two columns: column index is centred at width × index / 2 + width / 4. With
                // width 1000, index 1 and a view 100 wide, x = 500 + 250 − 50 = 700.
                view.setX((((View) host.container).getWidth() * index / 2f) + ((View) host.container).getWidth() / 4f - view.getWidth() / 2f);
                view.setY(((View) host.container).getHeight() / 2f);
                break;
            case 0: {
                PanelBuilder host = this.host;
                view.setX((((View) host.container).getWidth() * index / 3f) + ((View) host.container).getWidth() / 6f - view.getWidth() / 2f);
                // Example, assuming dp(32) returns 64: height 2000, bottomOffset 300 and a view
                // 100 tall give 2000 − 300 − 200 + 64 = 1564.
                view.setY((((View) host.container).getHeight() - host.bottomOffset - view.getHeight() * 2) + host.dp(32));
                break;
            }
            case 1: {
                PanelBuilder host = this.host;
                view.setX((((View) host.container).getWidth() * index / 2f) + ((View) host.container).getWidth() / 4f - view.getWidth() / 2f);
                view.setY((((View) host.container).getHeight() - host.bottomOffset - view.getHeight() * 2) + host.dp(32));
                break;
            }
            case 2: {
                PanelBuilder host = this.host;
                view.setX((((View) host.container).getWidth() * index / 2f) + ((View) host.container).getWidth() / 4f - view.getWidth() / 2f);
                // This row sits one view height minus dp(32) higher than mode 1. Mode 3 has no
                // dp(32) term, so it sits dp(32) higher than mode 1.
                view.setY((((View) host.container).getHeight() - host.bottomOffset - view.getHeight() * 3) + host.dp(32) * 2);
                break;
            }
            case 3: {
                PanelBuilder host = this.host;
                view.setX((((View) host.container).getWidth() * index / 2f) + ((View) host.container).getWidth() / 4f - view.getWidth() / 2f);
                view.setY((((View) host.container).getHeight() - host.bottomOffset) - view.getHeight() * 2);
                break;
            }
            case 4: {
                PanelBuilder host = this.host;
                // Mode 4 gives the same x and y as mode 0.
                view.setX((((View) host.container).getWidth() * index / 3f) + ((View) host.container).getWidth() / 6f - view.getWidth() / 2f);
                view.setY((((View) host.container).getHeight() - host.bottomOffset - view.getHeight() * 2) + host.dp(32));
                break;
            }
        }
    }
}
