package com.zentetor.module_bill;

public class BR {
  /**
   * Variable id 1. ItemBillDetailBindingImpl.setVariable compares against it before it calls setDetail.
   */
  public static final int detail = 1;
}
