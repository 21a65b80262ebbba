/*
 * Unlike the library, every setter here returns void instead of the view, so the calls cannot be
 * chained.
 */
package com.ittianyu.bottomnavigationviewex;

import android.content.Context;
import android.support.design.bottomnavigation.LabelVisibilityMode;
import android.support.design.internal.BottomNavigationItemView;
import android.support.design.internal.BottomNavigationMenuView;
import android.support.design.widget.BottomNavigationView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import java.lang.reflect.Field;

/**
 * Stands in for BottomNavigationViewEx (com.ittianyu) over support design 28's
 * BottomNavigationView: item views by index, selecting by index, and switching off shifting and
 * the label scaling.
 */
public class BottomNavigationViewEx extends BottomNavigationView {

    public BottomNavigationViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private BottomNavigationMenuView getBottomNavigationMenuView() {
        return (BottomNavigationMenuView) getChildAt(0);
    }

    public BottomNavigationItemView getBottomNavigationItemView(int position) {
        return (BottomNavigationItemView) getBottomNavigationMenuView().getChildAt(position);
    }

    public void setCurrentItem(int index) {
        setSelectedItemId(getMenu().getItem(index).getItemId());
    }

    /** Labels always shown when false, shown on the selected item only when true. */
    public void enableShiftingMode(boolean enable) {
        setLabelVisibilityMode(enable ? LabelVisibilityMode.LABEL_VISIBILITY_SELECTED : LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
    }

    public void enableItemShiftingMode(boolean enable) {
        setItemHorizontalTranslationEnabled(enable);
    }

    /** With false, the selected label keeps the size of the others and nothing moves. */
    public void enableAnimation(boolean enable) {
        // Passing true returns at once and does not undo an earlier disable, whereas the library
        // restores the recorded shift amount, scale factors and large label size.
        if (enable) {
            return;
        }
        BottomNavigationMenuView menuView = getBottomNavigationMenuView();
        for (int i = 0; i < menuView.getChildCount(); i++) {
            BottomNavigationItemView item = (BottomNavigationItemView) menuView.getChildAt(i);
            try {
                TextView smallLabel = (TextView) field("smallLabel").get(item);
                TextView largeLabel = (TextView) field("largeLabel").get(item);
                largeLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, smallLabel.getTextSize());
                field("shiftAmount").setFloat(item, 0f);
                field("scaleUpFactor").setFloat(item, 1f);
                field("scaleDownFactor").setFloat(item, 1f);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        menuView.updateMenuView();
    }

    private static Field field(String name) throws NoSuchFieldException {
        Field field = BottomNavigationItemView.class.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
