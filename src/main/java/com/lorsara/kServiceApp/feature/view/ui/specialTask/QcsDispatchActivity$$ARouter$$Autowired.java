/*
 * When ARouter.inject is called, copies the launching intent's extras into QcsDispatchActivity's
 * @Autowired fields, matching each extra key to its field name.
 */
package com.lorsara.kServiceApp.feature.view.ui.specialTask;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class QcsDispatchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    QcsDispatchActivity substitute = (QcsDispatchActivity)target;
    substitute.taskType = substitute.getIntent().getStringExtra("taskType");
    // An absent int extra keeps the field's current value, 0 unless set earlier, while an absent
    // string extra sets the field to null.
    substitute.taskDispatch = substitute.getIntent().getIntExtra("taskDispatch", substitute.taskDispatch);
    substitute.taskDes = substitute.getIntent().getStringExtra("taskDes");
    substitute.taskId = substitute.getIntent().getIntExtra("taskId", substitute.taskId);
    substitute.taskItemDivisionId = substitute.getIntent().getIntExtra("taskItemDivisionId", substitute.taskItemDivisionId);
  }
}
