/*
 * Mutable x, y, z holder whose set call returns itself for chaining.
 */
package app.motion;

public class Point3F {
    public float x, y, z;

    public Point3F set(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
        return this;
    }
}
