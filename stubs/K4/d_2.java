// MPAndroidChart's IHighlighter under the decompiled name the code implements: the highlight at a
// touch point, or null.
package K4;

public interface d_2 {
    c_2 h(float x, float y);
}
