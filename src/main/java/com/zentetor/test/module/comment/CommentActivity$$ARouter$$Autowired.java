/*
 * Copies the "news_id" intent extra into the target CommentActivity's newsId field when ARouter
 * injects into it. The object passed to inject must be a CommentActivity, or the cast fails.
 */
package com.zentetor.test.module.comment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CommentActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CommentActivity substitute = (CommentActivity)target;
    substitute.newsId = substitute.getIntent().getStringExtra("news_id");
  }
}
