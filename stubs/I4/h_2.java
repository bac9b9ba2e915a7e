// MPAndroidChart's Entry under the decompiled name the code calls: one (x, y) value; a() is x,
// b() is y.
package I4;

public class h_2 {
    private float x;
    private float y;
    private Object data;

    public h_2(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float a() {
        return x;
    }

    public float b() {
        return y;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
