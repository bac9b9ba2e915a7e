package app.screens;

import android.content.Context;
import android.util.DisplayMetrics;

import u2.E;

/**
 * Mode is fixed at construction. Mode 3 takes both overrides below, and a mode outside 0 to 3
 * keeps both superclass results.
 */
public final class TutorialScroller extends E {

     public final int mode;

     public TutorialScroller(Context context, int mode) {
          super(context);
          this.mode = mode;
     }

     // Modes 0, 1 and 3 snap the target to the start
     @Override
     public int g() {
          switch (mode) {
               case 0: return -1;
               case 1: return -1;
               case 3: return -1;
               default: return super.g();
          }
     }

     // Modes 2 and 3 use a fixed scroll speed per pixel
     @Override
     public float c(DisplayMetrics displayMetrics) {
          switch (mode) {
               // At 400 dpi this gives 100 / 400 = 0.25, so a denser screen gives a smaller value.
               case 2: return 100f / displayMetrics.densityDpi;
               case 3: return 100f / displayMetrics.densityDpi;
               default: return super.c(displayMetrics);
          }
     }
}
