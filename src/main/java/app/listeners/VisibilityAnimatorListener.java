/*
 * Sets the target view's visibility when an animation ends: kind 0 makes it VISIBLE and any other
 * kind INVISIBLE, which keeps its layout space, unlike GONE. Start, repeat and cancel do nothing.
 */
package app.listeners;

import android.animation.Animator;
import android.view.View;

public final class VisibilityAnimatorListener implements Animator.AnimatorListener {
    public final int kind;
    public final View target;

    public VisibilityAnimatorListener(View view, int kind) {
        this.kind = kind;
        this.target = view;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        switch (this.kind) {
            default: return;
        }
    }
    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0: this.target.setVisibility(View.VISIBLE); return;
            default: this.target.setVisibility(View.INVISIBLE); return;
        }
    }
    @Override
    public final void onAnimationRepeat(Animator animator) {
        switch (this.kind) {
            default: return;
        }
    }
    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.kind) {
            default: return;
        }
    }
}
