package com.noober.background;

import android.content.Context;

/**
 * Stands in for BackgroundLibrary (com.noober.background): the real one builds view backgrounds
 * from bl_ layout attributes; the app's layouts use none, so there is nothing to install.
 */
public class BackgroundLibrary {

    /**
     * Installs nothing here; BackgroundLibrary sets a LayoutInflater factory on the context to
     * build backgrounds from bl_ attributes.
     */
    public static void inject(Context context) {
    }
}
