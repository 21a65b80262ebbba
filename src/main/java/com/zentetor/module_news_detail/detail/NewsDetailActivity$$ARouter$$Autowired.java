/*
 * Fills NewsDetailActivity's newsId and classifyId from the "news_id" and "classify_id" string
 * extras of the launching intent when ARouter.inject is called. The target must be a
 * NewsDetailActivity, or the cast throws.
 */
package com.zentetor.module_news_detail.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NewsDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NewsDetailActivity substitute = (NewsDetailActivity)target;
    substitute.newsId = substitute.getIntent().getStringExtra("news_id");
    substitute.classifyId = substitute.getIntent().getStringExtra("classify_id");
  }
}
