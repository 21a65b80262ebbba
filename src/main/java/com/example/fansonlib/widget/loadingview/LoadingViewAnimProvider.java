package com.example.fansonlib.widget.loadingview;

/**
 * ViewSwitchAnim的另一个名字
 */
public class LoadingViewAnimProvider extends ViewSwitchAnim {
}
