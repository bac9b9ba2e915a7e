/*
 * Maps an int type to one float value kept on the object that Oc.a_2.f returns for a
 * MaterialEditText, with a getter a and a setter b that mirror each other case by case. Types 0 to
 * 10 each pick one field, and every other type, including negative ones, falls to the default
 * branch for field v. Types 1 and 2 work in absolute coordinates built from the view's left or top
 * plus the stored x or y, while types 6 and 7 touch that same x and y directly, so both pairs
 * share state.
 */
package app.animation.path;

import android.view.View;

import com.rengwuxian.materialedittext.MaterialEditText;

public final class EditTextValueAccessor extends Nc.a_2 {
    /**
     * Fixed at construction; it selects the branch in both a and setValue on every call.
     */
    public final int type;

    public EditTextValueAccessor(String property, int type) {
        super(property);
        this.type = type;
    }

    @Override
    public final Object a(MaterialEditText target) {
        switch (type) {
            case 0:
                {
                    Oc.a_2 state = Oc.a_2.f(target);
                    return state.w;
                }
            case 1:
                {
                    Oc.a_2 state = Oc.a_2.f(target);
                    View view = (View) state.a.get();
                    // Absolute x is the view's left plus the stored x; with left 100 and x 50 this
                    // returns 150. Without a view it is 0.
                    float position = view == null ? 0.0f : (view.getLeft() + state.x);
                    return position;
                }
            case 2:
                {
                    Oc.a_2 state = Oc.a_2.f(target);
                    View view = (View) state.a.get();
                    // Same as type 1 on the vertical axis, using top and y.
                    float position = view == null ? 0.0f : (view.getTop() + state.y);
                    return position;
                }
            case 3:
                {
                    Oc.a_2 state = Oc.a_2.f(target);
                    return state.d;
                }
            case 4:
                {
                    Oc.a_2 state = Oc.a_2.f(target);
                    return state.e;
                }
            case 5:
                {
                    Oc.a_2 state = Oc.a_2.f(target);
                    return state.f;
                }
            case 6:
                {
                    Oc.a_2 state = Oc.a_2.f(target);
                    return state.x;
                }
            case 7:
                {
                    Oc.a_2 state = Oc.a_2.f(target);
                    return state.y;
                }
            case 8:
                {
                    Oc.a_2 state = Oc.a_2.f(target);
                    return state.u;
                }
            case 9:
                {
                    Oc.a_2 state = Oc.a_2.f(target);
                    return state.i;
                }
            case 10:
                {
                    Oc.a_2 state = Oc.a_2.f(target);
                    return state.t;
                }
            default:
                {
                    Oc.a_2 state = Oc.a_2.f(target);
                    return state.v;
                }
        }
    }

    @Override
    public final void b(MaterialEditText target, Float value) {
        // Unboxes the Float through setValue, so a null value throws NullPointerException.
        setValue(target, value);
    }

    /**
     * For every type but 3, a change is made only when the new value differs, and it is placed
     * between a call to state.d() before and state.b() after; an equal value skips both calls.
     */
    public final void setValue(MaterialEditText target, float value) {
        switch (type) {
            case 0:
                {
                    Oc.a_2 state = Oc.a_2.f(target);
                    if (state.w != value) {
                        state.d();
                        state.w = value;
                        state.b();
                    }
                    break;
                }
            case 1:
                {
                    Oc.a_2 state = Oc.a_2.f(target);
                    View view = (View) state.a.get();
                    if (view != null) {
                        float left = view.getLeft();
                        // Turns the absolute position back into the stored offset: value 150 with
                        // left 100 stores 50, so reading type 1 again gives 150. With no view
                        // nothing is written.
                        float newTranslationX = value - left;
                        if (state.x != newTranslationX) {
                            state.d();
                            state.x = newTranslationX;
                            state.b();
                        }
                    }
                    break;
                }
            case 2:
                {
                    Oc.a_2 state = Oc.a_2.f(target);
                    View view = (View) state.a.get();
                    if (view != null) {
                        float top = view.getTop();
                        // Mirror of type 1: value minus top becomes y.
                        float newTranslationY = value - top;
                        if (state.y != newTranslationY) {
                            state.d();
                            state.y = newTranslationY;
                            state.b();
                        }
                    }
                    break;
                }
            case 3:
                {
                    Oc.a_2 state = Oc.a_2.f(target);
                    // Type 3 only stores d and asks the view, if any, to redraw; it does not call
                    // state.d() or state.b().
                    if (state.d != value) {
                        state.d = value;
                        View view = (View) state.a.get();
                        if (view != null) {
                            view.invalidate();
                        }
                    }
                    break;
                }
            case 4:
                {
                    Oc.a_2 state = Oc.a_2.f(target);
                    // Writes when c is still false even if e already equals value, and sets c to
                    // true, so the first write always goes through; type 5 shares the same c.
                    if (!state.c || state.e != value) {
                        state.d();
                        state.c = true;
                        state.e = value;
                        state.b();
                    }
                    break;
                }
            case 5:
                {
                    Oc.a_2 state = Oc.a_2.f(target);
                    if (!state.c || state.f != value) {
                        state.d();
                        state.c = true;
                        state.f = value;
                        state.b();
                    }
                    break;
                }
            case 6:
                {
                    Oc.a_2 state = Oc.a_2.f(target);
                    // Sets x directly, the same field type 1 derives from, so a later type 1 read
                    // reflects this.
                    if (state.x != value) {
                        state.d();
                        state.x = value;
                        state.b();
                    }
                    break;
                }
            case 7:
                {
                    Oc.a_2 state = Oc.a_2.f(target);
                    // Same for y, which type 2 reads.
                    if (state.y != value) {
                        state.d();
                        state.y = value;
                        state.b();
                    }
                    break;
                }
            case 8:
                {
                    Oc.a_2 state = Oc.a_2.f(target);
                    if (state.u != value) {
                        state.d();
                        state.u = value;
                        state.b();
                    }
                    break;
                }
            case 9:
                {
                    Oc.a_2 state = Oc.a_2.f(target);
                    if (state.i != value) {
                        state.d();
                        state.i = value;
                        state.b();
                    }
                    break;
                }
            case 10:
                {
                    Oc.a_2 state = Oc.a_2.f(target);
                    if (state.t != value) {
                        state.d();
                        state.t = value;
                        state.b();
                    }
                    break;
                }
            default:
                {
                    Oc.a_2 state = Oc.a_2.f(target);
                    // Reached for 11 and for any type outside 0 to 10.
                    if (state.v != value) {
                        state.d();
                        state.v = value;
                        state.b();
                    }
                    break;
                }
        }
    }
}
