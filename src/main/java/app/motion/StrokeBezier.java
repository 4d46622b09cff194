/*
 * Describes one cubic Bézier stroke segment whose width depends on drawing speed. addPoint stores
 * the four points and updates the smoothed speed and width, which carry over between calls, so
 * segments must arrive in stroke order. pointAt then returns a point on the curve with its
 * interpolated width in z.
 */
package app.motion;

public class StrokeBezier {

    public TimedPoint startPoint;

    public TimedPoint controlPoint1;

    public TimedPoint controlPoint2;

    public TimedPoint endPoint;  //finish mPoint

    private int minWidth = 8; //最小宽度

    private int maxWidth = 16; //最大宽度

    /**
     * Weight of the newest speed; the previous smoothed speed keeps the remaining 0.1.
     */
    private float velocityFilter = 0.9f; //滤镜

    private float width; //width

    private float lastWidth; //last width

    private float widthDelta;

    private float smoothedSpeed; //smoothed Speed

    /**
     * Shared by all pointAt calls, so a returned point must be copied before the next call.
     */
    private Point3F tempPoint = new Point3F();

    public void setWidthRange(int minWidth, int maxWidth) {
        this.minWidth = minWidth;
        this.maxWidth = maxWidth;
    }

    public StrokeBezier addPoint(TimedPoint startPoint, TimedPoint controlPoint1, TimedPoint controlPoint2, TimedPoint endPoint) {
        this.startPoint = startPoint;
        this.controlPoint1 = controlPoint1;
        this.controlPoint2 = controlPoint2;
        this.endPoint = endPoint;
        float velocity = this.startPoint.velocityTo(this.endPoint);
        // NaN
        velocity = velocity != velocity ? 0 : velocity;
        velocity = this.velocityFilter * velocity + (1 - this.velocityFilter) * this.smoothedSpeed;

        //根据笔迹移动速度设置的宽度[minWidth,maxWidth]
        float newWidth = this.minWidth + ((this.maxWidth - this.minWidth) / Math.max(1, velocity));
        this.smoothedSpeed = velocity;
        this.widthDelta = newWidth - this.width;
        // The old width starts this segment's width ramp; it is 0 on the first segment.
        this.lastWidth = this.width;
        this.width = newWidth;
        return this;
    }

    public float getLength() {
        int steps = 10;
        double x;
        double y;
        double lastX = 0;
        double lastY = 0;
        float length = 0;
        double delta = 0;
        // Sums the chords between 11 samples, so the result never exceeds the true arc length.
        for (int i = 0; i <= steps; i++) {
            float t = (float) i / steps;
            x = cubicCoord(t, this.startPoint.x, this.controlPoint1.x, this.controlPoint2.x, this.endPoint.x);
            y = cubicCoord(t, this.startPoint.y, this.controlPoint1.y, this.controlPoint2.y, this.endPoint.y);
            if (i > 0) {
                delta = Math.sqrt((x - lastX) * (x - lastX) + (y - lastY) * (y - lastY));
                length += delta;
            }
            lastX = x;
            lastY = y;
        }
        return (float) length;
    }

    public double cubicCoord(float t, float a, float d, float f, float b) {
        double u = 1.0 - t;
        double x = (a * u * u * u) + (d * 3.0 * u * u * t) + (f * 3.0 * u * t * t) + (b * t * t * t);
        return x;
    }

    public Point3F pointAt(float t) {
        float tt = t * t;
        float ttt = tt * t;
        float u = 1 - t;
        float uu = u * u;
        float uuu = uu * u;
        float x = (this.startPoint.x * uuu);
        x += (3 * uu * t * this.controlPoint1.x);
        x += (3 * u * tt * this.controlPoint2.x);
        x += (this.endPoint.x * ttt);
        float y = (this.startPoint.y * uuu);
        y += (3 * uu * t * this.controlPoint1.y);
        y += (3 * u * tt * this.controlPoint2.y);
        y += (this.endPoint.y * ttt);
        // z goes from lastWidth at t = 0 to the new width at t = 1, following t cubed.
        return this.tempPoint.set(x, y, ((this.lastWidth + (ttt * this.widthDelta))));
    }

}
