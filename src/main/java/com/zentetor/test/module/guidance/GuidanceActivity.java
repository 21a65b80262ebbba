/*
 * Shows a three-page swipeable intro of banner images that leads to the login screen. initView
 * fills the flipper with one inflated page per banner drawable. onTouchEvent turns horizontal
 * swipes into flipper moves and changes the page counter with each move, and updateButtons shows
 * the start button only on the last page. Tapping start opens LoginActivity and finishes this
 * activity.
 */
package com.zentetor.test.module.guidance;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.example.fansonlib.image.ImageLoader2;
import com.solvotec.lib_common.base.MyBaseActivity;
import com.zentetor.test.R;
import com.zentetor.test.databinding.BaseFlipperBinding;
import com.zentetor.test.module.login.login.LoginActivity;

/**
 * 功能：应用引导页
 */
public class GuidanceActivity extends MyBaseActivity<BaseFlipperBinding> {
    /**
     * Drawable ids for the pages; their count matches the page limit of 3 used in onTouchEvent and
     * updateButtons.
     */
    private Integer[] banners;
    /**
     * Touch x positions for the current gesture: downX is set on ACTION_DOWN and compared with upX
     * on ACTION_UP.
     */
    private float downX, upX;
    /**
     * 1-based index of the page on screen. It changes only together with showNext and
     * showPrevious, which keeps it in step with the flipper.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guidance;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The window feature and fullscreen flag are set before super.onCreate because
        // requestWindowFeature throws once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    protected void initView() {
        //初始化Banner
        initBanners();
    }

    private void initBanners(){
        ImageLoader2.init();
        banners = new Integer[]{
                R.mipmap.bg_banner1,
                R.mipmap.bg_banner2,
                R.mipmap.bg_banner3};

        int size =banners.length;
        for (int i = 0; i <size ; i++) {
            // Each banner gets its own inflated page, added in array order, so the first banner is
            // the first page shown.
            View view = LayoutInflater.from(this).inflate(R.layout.layout_guidance_flipper,null);
            ImageView imageView = view.findViewById(R.id.iv);
            ImageLoader2.getInstance().loadImage(this,imageView,banners[i]);
            binding.viewFlipper.addView(view);
        }
    }

    @Override
    protected void loadData() {

        binding.sbStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateTo(LoginActivity.class);
                // finish removes the guide from the back stack, so pressing back on the login
                // screen does not reopen it.
                finish();
            }
        });
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                break;
            case MotionEvent.ACTION_UP:
                upX = event.getX();
                // A swipe counts only if it moves more than 50 pixels. Example: down at 300 and up
                // at 220 gives 80, so page 1 moves to page 2; up at 260 gives 40 and nothing
                // happens. The page != 3 test stops a forward move past the last banner.
                if (downX - upX > 50 && page!= 3) {
                    binding.viewFlipper.setInAnimation(AnimationUtils.loadAnimation(
                            this, R.anim.slide_from_right));
                    binding.viewFlipper.setOutAnimation(AnimationUtils.loadAnimation(
                            this, R.anim.slide_to_left));
                    binding.viewFlipper.showNext();
                    page++;
                    updateButtons();
                } else if (downX - upX < -50 && page != 1) {
                    binding.viewFlipper.setInAnimation(AnimationUtils.loadAnimation(
                            this, R.anim.slide_from_left));
                    binding.viewFlipper.setOutAnimation(AnimationUtils.loadAnimation(
                            this, R.anim.slide_to_right));
                    binding.viewFlipper.showPrevious();
                    page--;
                    updateButtons();
                }
                break;
        }

        return true;
    }
    //根据页码切换按钮的显示
    private void updateButtons(){
        if(page == 3 ){
            //切换到第三页，显示开始按钮
            binding.sbStart .setVisibility(View.VISIBLE);
        }else{
            binding.sbStart .setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the flipper's pages and the id array frees the inflated image views once the
        // activity is destroyed.
        binding.viewFlipper.removeAllViews();
        banners = null;
    }
}
