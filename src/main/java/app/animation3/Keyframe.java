/*
 * Describes one animation segment: a start and end value, the frame span it covers, and either one
 * shared interpolator or separate x and y interpolators. When a composition is attached, the
 * getters convert the frame span into progress fractions of the composition's frame range on first
 * call and cache them in startProgress and endProgress. Without a composition the progress getters
 * report the full range, 0 to 1.
 */
package app.animation3;

import app.model.KeyframeValue;
import app.task2.Composition;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import androidx.annotation.Nullable;

/**
 * Holds a keyframe, including its start frame, interpolators, and values
 */
public class Keyframe {
  public final Composition composition;
  public final float startFrame;
  /**
   * Nullable and not final: a null endFrame makes getEndProgress report 1, so the keyframe runs to
   * the end of the composition.
   */
  public Float endFrame;

  @Nullable
  public final Interpolator interpolator;
  @Nullable
  public final Interpolator xInterpolator;
  @Nullable
  public final Interpolator yInterpolator;

  /**
   * Value to be animated from.
   */
  @Nullable
  public final Object startValue;

  /**
   * Value to be animated to.
   */
  @Nullable
  public Object endValue;

  /*
   * Cached float and int forms of the start and end values; the odd defaults mark them as unset.
   */
  public float floatStartValue = -3987645.8f;
  public float floatEndValue = -3987645.8f;
  public int intStartValue = 784923401;
  public int intEndValue = 784923401;

  /*
   * Keyframe progress values normalized between the composition start and end frames.
   * ONLY used if a composition is set.
   */
  public float startProgress = Float.MIN_VALUE;
  public float endProgress = Float.MIN_VALUE;

  // Optional start and end points.
  @Nullable
  public PointF pathStartPoint = null;
  @Nullable
  public PointF pathEndPoint = null;

  /**
   * Single-interpolator form; the x and y interpolators stay null.
   */
  public Keyframe(Composition composition, @Nullable Object startValue, @Nullable Object endValue,
      @Nullable Interpolator interpolator, float startFrame, @Nullable Float endFrame) {
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = interpolator;
    this.xInterpolator = null;
    this.yInterpolator = null;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }

  /**
   * Split-axis form with separate x and y interpolators; the shared interpolator and endFrame are
   * left null.
   */
  public Keyframe(Composition composition, @Nullable Object startValue, @Nullable Object endValue,
      @Nullable Interpolator xInterpolator, @Nullable Interpolator yInterpolator,
      float startFrame) {
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = null;
    this.xInterpolator = xInterpolator;
    this.yInterpolator = yInterpolator;
    this.startFrame = startFrame;
    this.endFrame = null;
  }

  public Keyframe(Composition composition, @Nullable Object startValue, @Nullable Object endValue,
      @Nullable Interpolator interpolator, @Nullable Interpolator xInterpolator,
      @Nullable Interpolator yInterpolator, float startFrame,
      @Nullable Float endFrame) {
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = interpolator;
    this.xInterpolator = xInterpolator;
    this.yInterpolator = yInterpolator;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }

  /**
   * Constant keyframe: start and end hold the same value and there is no composition or
   * interpolator, so isStatic is true and the progress getters return 0 and 1.
   */
  public Keyframe(Object value) {
    this.composition = null;
    this.startValue = value;
    this.endValue = value;
    this.interpolator = null;
    this.xInterpolator = null;
    this.yInterpolator = null;
    this.startFrame = Float.MIN_VALUE;
    this.endFrame = Float.MAX_VALUE;
  }

  /**
   * Uses the same open frame bounds as the single-value constructor, but with distinct start and
   * end values.
   */
  @SuppressWarnings("WeakerAccess")
  public Keyframe(KeyframeValue startValue, KeyframeValue endValue) {
    this.composition = null;
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = null;
    this.xInterpolator = null;
    this.yInterpolator = null;
    this.startFrame = Float.MIN_VALUE;
    this.endFrame = Float.MAX_VALUE;
  }

  /**
   * True when the keyframe has no interpolators.
   */
  public final boolean isStatic() {
    // A keyframe built with any interpolator, shared or per axis, is not static.
    return interpolator == null && xInterpolator == null && yInterpolator == null;
  }

  public final float getEndProgress() {
    if (composition == null) {
      return 1f;
    }
    // Float.MIN_VALUE marks the value as not yet computed, so the result is worked out once and
    // then cached.
    if (endProgress == Float.MIN_VALUE) {
      if (endFrame == null) {
        endProgress = 1f;
      } else {
        float startProgress = getStartProgress();
        float frameRange = endFrame - startFrame;
        // Converts the frame span to a fraction of the composition length, e.g. composition frames
        // 0 to 100 and keyframe frames 20 to 50 give start 0.2, span 0.3 and end 0.5.
        float progressRange = frameRange / (composition.endFrame - composition.startFrame);
        endProgress = startProgress + (progressRange);
      }
    }
    return endProgress;
  }

  public final float getStartProgress() {
    if (composition == null) {
      return 0f;
    }
    if (startProgress == Float.MIN_VALUE) {
      // Same scale as getEndProgress: keyframe startFrame 20 in a composition running from 0 to
      // 100 gives 0.2.
      startProgress = (startFrame - composition.startFrame) / (composition.endFrame - composition.startFrame);
    }
    return startProgress;
  }

  @Override
  public final String toString() {
    // Prints only the shared interpolator; the x and y interpolators are not included.
    return "Keyframe{" + "startValue=" + startValue + ", endValue=" + endValue
        + ", startFrame=" + startFrame + ", endFrame=" + endFrame + ", interpolator="
        + interpolator + '}';
  }
}
