/*
 * Uses LifecycleTestActivity to check two things about BaseActivity. The first is the order in
 * which it runs its hooks during setup. The second is that a page marked @BindEventBus is
 * registered on the default EventBus from creation until destruction and no longer after it.
 */
package com.lorsara.arms.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseActivityLifecycleTest {

    @Test
    public void layoutThenContentThenBindingThenBundleHooks() {
        LifecycleTestActivity activity = Robolectric.buildActivity(LifecycleTestActivity.class).setup().get();

        // "content:true" shows the layout was set before initData() ran. "bind" after it means
        // binding happens after the content is inflated. "initData(Bundle):true" shows the bound
        // field was already set when the Bundle hooks started.
        assertEquals(Arrays.asList("content:true", "bind", "initData(Bundle):true", "initView(Bundle)", "initViews(Bundle)"),
                activity.calls);
    }

    @Test
    public void markedPageReceivesEventsWhileItLives() {
        ActivityController<LifecycleTestActivity> controller = Robolectric.buildActivity(LifecycleTestActivity.class).setup();
        LifecycleTestActivity activity = controller.get();

        assertTrue(EventBus.getDefault().isRegistered(activity));
        // EventBus delivers to a @Subscribe method without a thread mode on the posting thread, so
        // the list is filled before the assertion runs.
        EventBus.getDefault().post("refresh");
        assertEquals(Collections.singletonList("refresh"), activity.events);

        // Goes through the full pause, stop and destroy path before checking that the page was
        // unregistered.
        controller.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(activity));
    }
}
