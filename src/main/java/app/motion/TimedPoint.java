/*
 * Stores a 2D point with the wall-clock time in milliseconds of its creation or last set, and
 * derives distance and speed between two such points.
 */
package app.motion;

public class TimedPoint {
    public float x;
    public float y;
    public long time;

    public TimedPoint(float x, float y) {
        this.x = x;
        this.y = y;
        this.time = System.currentTimeMillis();
    }

    public TimedPoint set(float x, float y) {
        this.x = x;
        this.y = y;
        this.time = System.currentTimeMillis();
        return this;
    }
    /**
     * Returns the distance between this point and the given point.
     */
    public float distanceTo(TimedPoint start) {
        return (float) Math.sqrt(Math.pow(start.x - this.x, 2) + Math.pow(start.y - this.y, 2));
    }

    public float velocityTo(TimedPoint secondPoint) {
        long dt = secondPoint.time - this.time;
        // Points stamped in the same millisecond give speed 0 instead of dividing by zero.
        if (dt == 0)return 0f;
        return (float) this.distanceTo(secondPoint) / dt;
    }
}
