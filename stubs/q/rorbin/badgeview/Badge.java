package q.rorbin.badgeview;

import android.view.View;

/** Stands in for BadgeView's Badge: a number or text badge drawn over a target view. */
public interface Badge {
    Badge setBadgeNumber(int badgeNum);

    int getBadgeNumber();

    Badge setBadgeText(String badgeText);

    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);

    Badge setBadgePadding(float padding, boolean isDpValue);

    Badge setBadgeTextSize(float size, boolean isSpValue);

    Badge bindTarget(View view);

    void hide(boolean animate);
}
