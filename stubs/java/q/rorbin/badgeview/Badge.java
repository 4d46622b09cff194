// Stand-in for BadgeView 1.1.x (q.rorbin.badgeview): only the members this app calls.
package q.rorbin.badgeview;

import android.view.View;

/**
 * A number drawn over the top-right corner of a target view.
 */
public interface Badge {

    Badge bindTarget(View target);

    /**
     * 0 hides the badge; numbers above 99 show as "99+".
     */
    Badge setBadgeNumber(int badgeNumber);

    int getBadgeNumber();

    Badge setBadgeTextSize(float size, boolean isSpValue);

    /**
     * How far the badge sits inside from the target's right edge (offsetX) and below its top edge
     * (offsetY), in dp or in pixels.
     */
    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);
}
