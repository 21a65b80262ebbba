/*
 * Full-screen image preview. start passes a list of pictures and a starting index, onCreate builds
 * one PhotoFragment per picture, and a ViewPager pages through them with a page counter. The
 * pictures list and the fragments list are kept parallel by index, and delete removes the same
 * index from both. returnResult hands the remaining pictures back to the caller. The toolbar can
 * be switched off by the start flag or toggled together with full-screen mode.
 */
package com.solvotec.lib_common.func.previewImage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.fansonlib.utils.DensityUtil;
import com.example.fansonlib.utils.StatusBarUtil;
import com.solvotec.lib_common.R;
import com.solvotec.lib_common.bean.PictureBean;

import java.util.ArrayList;
import java.util.List;

public class PhotoActivity extends FragmentActivity {

    public static String NEED_TOOLBAR_EXTRA = "isNeedToolbar";

    private ArrayList<PictureBean> pictures;
    private int currentPosition;

    private Toolbar toolbar;
    private ImageView backButton;
    private ImageView deleteButton;
    private TextView pageIndicator;
    private PhotoViewPager viewPager;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private PhotoPagerAdapter pagerAdapter;
    private boolean exitStarted = false; // 标记退出开始
    private List<PhotoFragment> fragments = new ArrayList<>();

    /**
     * These intent keys must match the ones read back in loadFragments and initViews. The result
     * arrives in the caller's onActivityResult under requestCode.
     */
    public static void start(Activity activity, ArrayList<PictureBean> picturePathList, int currentPosition, boolean isNeedToolbar, int requestCode) {
        Intent intent = new Intent(activity, PhotoActivity.class);
        intent.putParcelableArrayListExtra("imagePaths", picturePathList);
        intent.putExtra(NEED_TOOLBAR_EXTRA, isNeedToolbar);
        intent.putExtra("position", currentPosition);
        activity.startActivityForResult(intent, requestCode);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imge_preview);
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.black1), 0);
        loadFragments();
        // When the list extra is missing, loadFragments has already called finish; returning here
        // skips view setup that uses the list.
        if (pictures == null) {
            return;
        }
        initViews();
        bindListeners();
        setFullScreen(false);
    }

    private void loadFragments() {
        pictures = getIntent().getParcelableArrayListExtra("imagePaths");
        currentPosition = getIntent().getIntExtra("position", -1);

        if (pictures != null) {
            for (int i = 0; i < pictures.size(); i++) {
                PhotoFragment photoFragment = new PhotoFragment();
                Bundle bundle = new Bundle();
                // Each fragment gets its picture's path under key_path, with is_trans_photo set to
                // false, so fragment i shows pictures.get(i).
                bundle.putSerializable("key_path", pictures.get(i).getPath());
                bundle.putBoolean("is_trans_photo", false);
                photoFragment.setArguments(bundle);
                fragments.add(photoFragment);
            }
        } else {
            finish();
        }
    }

    private void initViews() {
        toolbar = (Toolbar) findViewById(R.id.rl_preview_picture_head);
        backButton = (ImageView) findViewById(R.id.iv_product_back);
        deleteButton = (ImageView) findViewById(R.id.iv_product_delete);
        viewPager = (PhotoViewPager) findViewById(R.id.viewPager);
        pageIndicator = (TextView) findViewById(R.id.ltAddDot);
        // The counter is 1-based: index 2 of 5 pictures reads 3/5.
        pageIndicator.setText((currentPosition + 1) + "/" + pictures.size());
        if (!getIntent().getBooleanExtra(NEED_TOOLBAR_EXTRA, true)) {
            hideToolbar();
        }
        //设置ViewPager
        pagerAdapter = new PhotoPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        pageChangeListener = new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (pageIndicator != null) {
                    pageIndicator.setText((position + 1) + "/" + fragments.size());
                }
                // Tracks the selected page so that delete, exit and the layout listener act on the
                // visible fragment.
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        };
        viewPager.addOnPageChangeListener(pageChangeListener);
        //跳转到指定位置
        viewPager.setCurrentItem(currentPosition);

        viewPager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                // Runs only after the first layout. The listener removes itself and then plays the
                // entry transform on the starting fragment, which needs the pager to be laid out
                // first.
                viewPager.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                PhotoFragment photoFragment = fragments.get(currentPosition);
                photoFragment.transformIn();
            }
        });
    }

    private void bindListeners() {
        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                returnResult();
            }
        });
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deleting the only picture empties the list and exits. Because pictures is then
                // empty, the index check in exitPreview fails and the empty list is returned at
                // once.
                if (fragments.size() <= 1) {
                    pictures.clear();
                    exitPreview();
                } else {
                    // Both lists are shortened at the same index to keep them parallel. Since the
                    // adapter reports POSITION_NONE, notifyDataSetChanged rebuilds every page.
                    fragments.remove(currentPosition);
                    pictures.remove(currentPosition);
                    pagerAdapter.notifyDataSetChanged();
                    if (currentPosition > 0) {
                        viewPager.setCurrentItem(currentPosition, true);
                        // ViewPager fires onPageSelected only when the item index changes, and
                        // after a delete the index usually stays the same. The counter is
                        // therefore updated by hand: deleting page 3 of 5 shows 3/4.
                        pageChangeListener.onPageSelected(currentPosition);
                    } else {
                        viewPager.setCurrentItem(0, true);
                        pageChangeListener.onPageSelected(0);
                    }
                }
            }
        });
    }

    public void exitPreview() {
        // 当前页
        if (!exitStarted) {
            // The flag makes repeated calls do nothing, so the result is returned only once even
            // if exit is triggered again during the animation.
            exitStarted = true;
            int curItem = viewPager.getCurrentItem(); // 当前加载页
            if (curItem < pictures.size()) {
                PhotoFragment curFragment = fragments.get(curItem);
                pageIndicator.setVisibility(View.GONE); // 隐藏页面标记
                // The page background is cleared and the image is animated out. The result is
                // returned only when that animation completes.
                curFragment.changeBackground(0);
                curFragment.transformOut(new SmoothImageView.OnTransformOutListener() {
                    public void onTransformCompleted(SmoothImageView.Status status) {
                        returnResult();
                    }
                });
            } else {
                returnResult();
            }
        }
    }

    private void returnResult() {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("imageUrls", pictures);
        Intent intent = new Intent();
        intent.putExtras(bundle); // 回传图片路径
        // The caller receives result code 108 with the remaining pictures under imageUrls. After
        // the last picture is deleted, that list is empty.
        setResult(108, intent);
        finish();
        // Called after finish with 0, 0 to suppress the default activity transition.
        PhotoActivity.this.overridePendingTransition(0, 0);
    }

    private class PhotoPagerAdapter extends FragmentStatePagerAdapter {
        PhotoPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        //让Adapter的getItemPosition方法每次都返回POSITION_NONE；
        @Override
        public int getItemPosition(Object object) {
            // With POSITION_NONE the pager discards every page on notifyDataSetChanged and asks
            // getItem again, so pages for removed fragments are not kept.
            return POSITION_NONE;
        }

        public int getCount() {
            return fragments.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }
    }

    public void toggleToolbar() {
        // When the start flag turned the toolbar off, this closes the preview through finish
        // without setting a result.
        if (getIntent().getBooleanExtra(NEED_TOOLBAR_EXTRA, true)) {
            if (toolbar.isShown()) {
                toolbar.setVisibility(View.GONE);
                setFullScreen(true);
            } else {
                toolbar.setVisibility(View.VISIBLE);
                setFullScreen(false);
            }
        } else {
            finish();
        }
    }

    private void setFullScreen(boolean isChecked) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) toolbar.getLayoutParams();
        // The top margin equals the status bar height, which keeps the toolbar below the status
        // bar. setLayoutParams reapplies it when the bar is shown.
        params.setMargins(0, DensityUtil.getStatusBarHeight(this), 0, 0);

        if (isChecked) {
            //隐藏状态栏
            hideSystemUi(this);
        } else {
            //显示状态栏
            showSystemUi(this);
            toolbar.setLayoutParams(params);
        }
    }

    /**
     * FULLSCREEN hides the status bar, while LAYOUT_FULLSCREEN keeps content laid out beneath it,
     * so the layout does not shift when the bar returns.
     */
    public static void hideSystemUi(Activity context) {
        //隐藏状态栏
        context.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    /**
     * Keeps LAYOUT_FULLSCREEN and LAYOUT_STABLE but drops FULLSCREEN. The status bar then shows
     * over the content, and the toolbar clears it through its top margin.
     */
    public static void showSystemUi(Activity context) {
        //显示状态栏
        context.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    public void hideToolbar() {
        toolbar.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // Back closes without setResult, so the caller gets no result data and deletions made here
        // are not passed back.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (fragments != null) {
            // Clearing and nulling the list drops this activity's references to the fragments.
            fragments.clear();
            fragments = null;
        }
    }
}
