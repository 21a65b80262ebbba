/*
 * Contract for objects that their owner detaches through a single call.
 */
package com.example.fansonlib.base;

public interface Detachable {
    public void detach();
}
