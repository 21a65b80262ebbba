/*
 * Model whose detach only calls an empty onDetach hook that subclasses can override.
 */
package com.example.fansonlib.base;

public class DefaultDetachable implements BaseModel {

    private static final String TAG = DefaultDetachable.class.getSimpleName();

    @Override
    public void detach() {
        onDetach();
    }

    protected void onDetach() {
    }


}
