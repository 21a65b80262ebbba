/*
 * Constant ids 1 to 3 for the binding variables; a setVariable call passes one of these to name
 * the variable it sets.
 */
package com.zentetor.module_task;

/**
 * Variable ids of this module's bindings, as the binding compiler numbers them (0 is _all).
 */
public class BR {
  public static final int subTask = 1;

  public static final int taskDetail = 2;

  public static final int taskItem = 3;
}
