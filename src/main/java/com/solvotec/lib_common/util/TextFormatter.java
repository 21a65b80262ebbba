package com.solvotec.lib_common.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;

import java.text.DecimalFormat;

/**
 * 文本格式化
 */
public class TextFormatter {

    /**
     * Amounts come in hundredths (fen): 1234 gives "12.34".
     */
    public static String formatPrice(double cents) {
        return new DecimalFormat("0.00").format(cents / 100);
    }

    /**
     * Shows the part after the first separator 1.5 times larger; text without it is unchanged.
     */
    public static CharSequence enlargeText(String text, String separator) {
        int index = text.indexOf(separator);
        if (index < 0) {
            return text;
        }
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new RelativeSizeSpan(1.5f), index + separator.length(), text.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }
}
