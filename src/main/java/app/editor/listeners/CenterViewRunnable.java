/*
 * Places a view centred horizontally along the top edge of the PanelBuilder's container. Every
 * mode value, including ones not listed, runs the same placement. Widths are read when run, so
 * both views must already be measured, or getWidth returns 0 and the result is off.
 */
package app.editor.listeners;

import android.view.View;

import editor.PanelBuilder;

/**
 * Centers the view horizontally at the top of the host's container.
 */
public final class CenterViewRunnable implements Runnable {

    public final int mode;
    public final PanelBuilder host;
    public final View view;

    public CenterViewRunnable(PanelBuilder host, View view, int mode) {
        this.mode = mode;
        this.host = host;
        this.view = view;
    }

    @Override
    public void run() {
        switch (mode) {
            default:
                // X is half the container width minus half the view width. With a container 1080
                // wide and a view 200 wide, 540 − 100 = 440, which puts the view's centre on the
                // container's centre.
                view.setX(((View) host.container).getWidth() / 2f - view.getWidth() / 2f);
                view.setY(0f);
                break;
            case 0:
                view.setX(((View) host.container).getWidth() / 2f - view.getWidth() / 2f);
                view.setY(0f);
                break;
            case 1:
                view.setX(((View) host.container).getWidth() / 2f - view.getWidth() / 2f);
                view.setY(0f);
                break;
            case 2:
                view.setX(((View) host.container).getWidth() / 2f - view.getWidth() / 2f);
                view.setY(0f);
                break;
        }
    }
}
