/*
 * Base class for detachable objects: detach forwards to an empty onDetach hook that subclasses
 * override.
 */
package com.example.fansonlib.base;

public abstract class AbstractDetachable implements Detachable  {

    private static final String TAG = AbstractDetachable.class.getSimpleName();
    @Override
    public void detach() {
        onDetach();
    }

    protected void onDetach() {
    }
}
