/*
 * Sets an Activity's layout from the @ContentView annotation on its class by calling
 * setContentView(int) through reflection with the annotation's value; bind only delegates to
 * applyContentView.
 */
package view;

import android.app.Activity;

import annotation.ContentView;

import java.lang.reflect.Method;

public class ContentViewBinder {

    public static final String SET_CONTENT_VIEW ="setContentView";


    public static void bind(Activity activity){

        applyContentView(activity);
    }

    public static void applyContentView(Activity activity){

        Class<? extends Activity> clz = activity.getClass();/*获取该activity的class类型*/
        ContentView viewAnnotation = clz.getAnnotation(ContentView.class);
        if (viewAnnotation != null) {
            int viewId = viewAnnotation.value();

            try {
                // getMethod finds the public setContentView(int) that Activity provides; any
                // reflection failure is only printed, and this call then sets no content view.
                Method method = clz.getMethod("setContentView", int.class);
                method.setAccessible(true);
                method.invoke(activity, viewId);
            }catch (Exception e){

                e.printStackTrace();
            }
        }
    }

}
