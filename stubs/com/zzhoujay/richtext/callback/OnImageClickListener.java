package com.zzhoujay.richtext.callback;

import java.util.List;

/** Stands in for RichText's OnImageClickListener: all image sources and the clicked index. */
public interface OnImageClickListener {
    void imageClicked(List<String> imageUrls, int position);
}
