// Stand-in for ARouter 1.5.x (com.alibaba.android.arouter, arouter-api): only the members this app calls.
package com.alibaba.android.arouter.facade.service;

/**
 * The service that turns @Autowired object fields to and from JSON. The app's injectors only look
 * it up and keep it; they call none of its members.
 */
public interface SerializationService {
}
