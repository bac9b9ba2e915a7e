/*
 * Collects a tutorial card's settings through chained setters and direct field writes, and build()
 * turns the few it reads into a new TutorialOverlay. Setters that share a field overwrite each
 * other, so the last call wins: setTarget, setAnchor and setAnchorView all write anchorView, and
 * setShape, setOverlayShapeMode and setMarkerType all write shape. A value of 0 or null counts as
 * not set when build() chooses among alternatives.
 */
package app.tutorial;

import android.content.Context;
import android.view.View;

/**
 * Settings of a TutorialOverlay. Each screen sets them under its own names; build() reads the
 * anchor, the side (Gravity.TOP or below), focus and the card colour (the first colour set; the
 * screens give their two colour settings one value) from whichever name was set, and the other
 * settings are kept as given. prepare() and its other names (prepareContent, useDefaultStyle,
 * validate...) mark where the card layout is taken; the card is always the layout
 * tutorial_overlay, so they change nothing.
 */
public class TutorialOverlayBuilder {
    /**
     * Only build() uses it, to inflate the card's layout.
     */
    private final Context context;

    /**
     * build() takes the first non-null of these, in this order. The setters only write anchorView,
     * so the other three fields can be set only by assigning them directly.
     */
    public View anchorView, anchor, target, targetView;
    /**
     * gravity wins over position, and position over tooltipPosition, each only when non-zero; if
     * all three are 0, the card sits below the anchor.
     */
    public int gravity, position, tooltipPosition;
    public int arrowDirection, arrowPosition, shape, highlightShape, highlightStyle, style, shapeGravity;
    public int offsetDp, shapeRadius, offsetY;
    public Number padding, cornerRadius, radius, blurRadius, arrowHeight, margin, highlightRadius, spacing;
    public Number offsetX, overlayPadding, outlineStrokeWidthDp;
    /**
     * None of the dismiss or touch flags reaches the popup: TutorialOverlay always ignores touches
     * outside the card, whatever outsideTouchable or dismissOnOutsideTouch hold.
     */
    public boolean dismissOnOutsideTouch, dismissOnInsideTouch, modal, animated, showArrow, transparentOverlay;
    public boolean focusable, cancelable, dimBackground, highlight, pulse, closeOnTouch, boppingEffect;
    public boolean highlightTarget, showPointer, dismissOnTargetTouch, clickable, dismissOnClick, animate;
    public boolean dismissOnTouch, rounded, showOverlay, outsideTouchable, highlightAnchor, clickOutsideDismiss;
    public boolean pulseAnimation, touchableInWindow, orientedPositioning, hideShowAction, hideIconAction;
    public boolean overlayWithCircle, arrowEnabled, clickThrough, dismissOnTap, circular, dismissOnOutside;
    public boolean showShadow, autoDismiss, roundedCorners, showDim, touchPassThrough, showRipple, clipToTarget;
    public boolean fadeIn, drawOverlay;
    public int backgroundColor, arrowColor, textColor, primaryColor, accentColor, highlightColor, borderColor;
    public int outlineColor, circleColor, overlayColor, titleColor, descriptionColor;

    public TutorialOverlayBuilder(Context context) {
        this.context = context;
    }

    /**
     * Each call inflates a fresh card, so one builder can produce several overlays with the same
     * settings.
     */
    public TutorialOverlay build() {
        // If none of the four anchor fields is set, a is null and is passed on unchanged.
        View a = anchorView != null ? anchorView : anchor != null ? anchor : target != null ? target : targetView;
        int side = gravity != 0 ? gravity : position != 0 ? position : tooltipPosition;
        int color = 0;
        // The first non-zero colour in this order wins. With backgroundColor 0, overlayColor 0 and
        // primaryColor 0xFF112233, color becomes 0xFF112233 and the later entries are skipped. A
        // colour equal to 0 (fully transparent black) counts as unset, and arrowColor, accentColor
        // and descriptionColor are never read.
        for (int c : new int[] {backgroundColor, overlayColor, primaryColor, highlightColor, outlineColor, circleColor, titleColor, textColor, borderColor}) {
            if (color == 0) color = c;
        }
        return new TutorialOverlay(context, a, side, focusable, color);
    }

    public TutorialOverlayBuilder prepare() { return this; }
    public TutorialOverlayBuilder prepareContent() { return this; }
    public TutorialOverlayBuilder prepareSpotlight() { return this; }
    public TutorialOverlayBuilder useDefaultStyle() { return this; }
    public TutorialOverlayBuilder applyDefaultStyle() { return this; }
    public TutorialOverlayBuilder validate() { return this; }
    /**
     * Despite its name, show() only returns the builder; the card appears when show() is called on
     * the TutorialOverlay that build() returns.
     */
    public TutorialOverlayBuilder show() { return this; }
    public TutorialOverlayBuilder setScrollEnabled() { return this; }
    public TutorialOverlayBuilder setRevealRadius() { return this; }

    public TutorialOverlayBuilder setAnchorView(View v) { anchorView = v; return this; }
    /**
     * setTarget writes anchorView, just as setAnchorView and setAnchor do.
     */
    public TutorialOverlayBuilder setTarget(View v) { anchorView = v; return this; }
    public TutorialOverlayBuilder setAnchor(View v) { anchorView = v; return this; }
    /**
     * anchorPosition and setGravity both set gravity; pass Gravity.TOP to place the card above the
     * anchor.
     */
    public TutorialOverlayBuilder anchorPosition(int g) { gravity = g; return this; }
    public TutorialOverlayBuilder setGravity(int g) { gravity = g; return this; }
    public TutorialOverlayBuilder setAutoDismiss(boolean b) { autoDismiss = b; return this; }
    public TutorialOverlayBuilder setCancelable(boolean b) { cancelable = b; return this; }
    public TutorialOverlayBuilder setRoundedCorners(boolean b) { roundedCorners = b; return this; }
    public TutorialOverlayBuilder setOverlayShapeMode(int s) { shape = s; return this; }
    public TutorialOverlayBuilder setShape(int s) { shape = s; return this; }
    public TutorialOverlayBuilder setMarkerType(int s) { shape = s; return this; }
    public TutorialOverlayBuilder setArrowDirection(int d) { arrowDirection = d; return this; }
    public TutorialOverlayBuilder setAnimated(boolean b) { animated = b; return this; }
    public TutorialOverlayBuilder setShowArrow(boolean b) { showArrow = b; return this; }
    public TutorialOverlayBuilder setHasArrow(boolean b) { showArrow = b; return this; }
    public TutorialOverlayBuilder setOutsideTouchable(boolean b) { outsideTouchable = b; return this; }
    public TutorialOverlayBuilder setShowDim(boolean b) { showDim = b; return this; }
    public TutorialOverlayBuilder setTouchPassThrough(boolean b) { touchPassThrough = b; return this; }
    public TutorialOverlayBuilder setShowRipple(boolean b) { showRipple = b; return this; }
    public TutorialOverlayBuilder setDismissOnTap(boolean b) { dismissOnTap = b; return this; }
    public TutorialOverlayBuilder setClipToTarget(boolean b) { clipToTarget = b; return this; }
    public TutorialOverlayBuilder setFadeIn(boolean b) { fadeIn = b; return this; }
    public TutorialOverlayBuilder setDrawOverlay(boolean b) { drawOverlay = b; return this; }
    public TutorialOverlayBuilder setHighlightTarget(boolean b) { highlightTarget = b; return this; }
    /**
     * setRadius and setCircleRadius share radius, and build() reads none of the radius or shape
     * values.
     */
    public TutorialOverlayBuilder setRadius(float r) { radius = r; return this; }
    public TutorialOverlayBuilder setCornerRadius(float r) { cornerRadius = r; return this; }
    public TutorialOverlayBuilder setCircleRadius(float r) { radius = r; return this; }
    public TutorialOverlayBuilder setTextColor(int c) { textColor = c; return this; }
    public TutorialOverlayBuilder setTitleColor(int c) { titleColor = c; return this; }
    public TutorialOverlayBuilder setDescriptionColor(int c) { descriptionColor = c; return this; }
    public TutorialOverlayBuilder setCircleColor(int c) { circleColor = c; return this; }
    public TutorialOverlayBuilder setBackgroundColor(int c) { backgroundColor = c; return this; }
}
