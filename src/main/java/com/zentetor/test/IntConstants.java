/*
 * Holds two public int constants, with the values 2 and 4, for shared use.
 */
package com.zentetor.test;

public class IntConstants {
    public static final int FIRST_VALUE = 2;
    public static final int SECOND_VALUE = 4;
}
