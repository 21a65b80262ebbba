package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * Stands in for FlycoTabLayout's CommonTabLayout: a row of equal-width tabs, each with an optional
 * icon above its title, that reports taps and marks the current tab.
 */
public class CommonTabLayout extends LinearLayout {

    /**
     * Selected and unselected title colours are fixed here, and no indicator is drawn;
     * FlycoTabLayout reads these colours, the indicator and other styling from the view's XML
     * attributes, which this stub ignores.
     */
    private static final int SELECT_COLOR = Color.parseColor("#ffffff");
    private static final int UNSELECT_COLOR = Color.parseColor("#AAffffff");

    private final ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private OnTabSelectListener listener;
    private int currentTab;

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * A null list fails here with a NullPointerException, and an empty list just gives no tabs;
     * FlycoTabLayout throws IllegalStateException for either.
     */
    public void setTabData(ArrayList<CustomTabEntity> tabEntitys) {
        tabEntities.clear();
        tabEntities.addAll(tabEntitys);
        removeAllViews();
        for (int i = 0; i < tabEntities.size(); i++) {
            addView(createTab(i), new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        updateTabSelection();
    }

    private View createTab(final int position) {
        LinearLayout tab = new LinearLayout(getContext());
        tab.setOrientation(VERTICAL);
        tab.setGravity(Gravity.CENTER);
        CustomTabEntity entity = tabEntities.get(position);
        if (entity.getTabUnselectedIcon() != 0) {
            tab.addView(new ImageView(getContext()));
        }
        TextView title = new TextView(getContext());
        title.setText(entity.getTabTitle());
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tab.addView(title);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentTab != position) {
                    setCurrentTab(position);
                    if (listener != null) {
                        listener.onTabSelect(position);
                    }
                } else if (listener != null) {
                    listener.onTabReselect(position);
                }
            }
        });
        return tab;
    }

    private void updateTabSelection() {
        for (int i = 0; i < getChildCount(); i++) {
            LinearLayout tab = (LinearLayout) getChildAt(i);
            boolean selected = i == currentTab;
            CustomTabEntity entity = tabEntities.get(i);
            View last = tab.getChildAt(tab.getChildCount() - 1);
            ((TextView) last).setTextColor(selected ? SELECT_COLOR : UNSELECT_COLOR);
            if (tab.getChildCount() > 1) {
                ((ImageView) tab.getChildAt(0)).setImageResource(
                        selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon());
            }
        }
    }

    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        updateTabSelection();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }
}
