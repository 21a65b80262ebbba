package com.zentetor.module_bill;

public class BR {
  /**
   * Variable id 1. ItemBillDetailBindingImpl.a compares against it before it calls setDetail.
   */
  public static final int detail = 1;
}
