/*
 * Copies the "joke_id" string extra from a JokeCommentActivity's launching intent into its jokeId
 * field, after looking up ARouter's SerializationService.
 */
package com.zentetor.module_joke.joke.comment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class JokeCommentActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    JokeCommentActivity substitute = (JokeCommentActivity)target;
    // The cast assumes the target is a JokeCommentActivity, and a missing extra leaves jokeId
    // null.
    substitute.jokeId = substitute.getIntent().getStringExtra("joke_id");
  }
}
