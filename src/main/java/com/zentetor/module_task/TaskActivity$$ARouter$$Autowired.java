/*
 * Fills the @Autowired fields of TaskActivity. inject first fetches a SerializationService through
 * ARouter, then casts the target and reads the Parcelable extra "task_detail" from its launching
 * intent into taskDetail.
 */
package com.zentetor.module_task;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TaskActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TaskActivity substitute = (TaskActivity)target;
    substitute.taskDetail = substitute.getIntent().getParcelableExtra("task_detail");
  }
}
