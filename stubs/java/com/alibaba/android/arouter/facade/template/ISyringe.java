// Stand-in for ARouter 1.5.x (com.alibaba.android.arouter, arouter-api): only the members this app calls.
package com.alibaba.android.arouter.facade.template;

/**
 * The generated "&lt;class&gt;$$ARouter$$Autowired" injector: fills the target's @Autowired fields.
 */
public interface ISyringe {

    void inject(Object target);
}
