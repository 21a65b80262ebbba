/*
 * Holds a name and a count, exposed only through getters.
 */
package com.example.fansonlib.model;

public class NameCountPair {

    private String name;
    private int count;

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

}
