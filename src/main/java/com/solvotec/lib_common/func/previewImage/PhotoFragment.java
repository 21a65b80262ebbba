/*
 * One page of the photo viewer. createView inflates the page and sends image taps to
 * PhotoActivity.toggleToolbar; lazyLoad loads the image when LazyFragment calls it. transformIn,
 * transformOut and changeBackground forward to views created in createView, and before that they
 * do nothing. The one exception is that transformOut still reports completion.
 */
package com.solvotec.lib_common.func.previewImage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.solvotec.lib_common.R;

/**
 * PhotoActivity的一页：显示参数"key_path"的图片，点击切换工具栏
 */
public class PhotoFragment extends LazyFragment {

    private View rootView;
    private SmoothImageView imageView;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_photo, container, false);
        imageView = rootView.findViewById(R.id.iv_photo);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In any other host activity, taps on the image are ignored.
                if (getActivity() instanceof PhotoActivity) {
                    ((PhotoActivity) getActivity()).toggleToolbar();
                }
            }
        });
        return rootView;
    }

    @Override
    protected void lazyLoad() {
        // Needs an arguments bundle with the image under key_path.
        Glide.with(this).load(getArguments().getSerializable("key_path")).into(imageView);
    }

    public void transformIn() {
        if (imageView != null) {
            imageView.transformIn();
        }
    }

    public void transformOut(SmoothImageView.OnTransformOutListener listener) {
        if (imageView != null) {
            imageView.transformOut(listener);
        } else {
            // With no view yet, the listener is told at once that the exit finished, so the
            // caller's closing flow still continues.
            listener.onTransformCompleted(SmoothImageView.Status.STATE_OUT);
        }
    }

    public void changeBackground(int color) {
        if (rootView != null) {
            rootView.setBackgroundColor(color);
        }
    }
}
