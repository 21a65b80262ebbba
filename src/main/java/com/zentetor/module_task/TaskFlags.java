/*
 * Three integer constants, 2, 3 and 4, shared as flag values.
 */
package com.zentetor.module_task;

public class TaskFlags {
	public static final int FIRST_VALUE = 2;
	public static final int SECOND_VALUE = 3;
	public static final int THIRD_VALUE = 4;

}
