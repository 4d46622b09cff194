/*
 * A BaseActivity subclass that writes each hook into calls and each EventBus String into events.
 * Its shell layout is tab_viewpager. initData() adds default_dialog into the parent of the tabs
 * view, so views from that content exist only after this hook. The matching _ViewBinding then
 * binds textView_message and notes "bind", which lets the test read the order of layout, content,
 * binding and Bundle hooks.
 */
package com.lorsara.arms.base;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorsara.arms.R;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import annotation.BindEventBus;

/**
 * A page built the way the app's pages are: a shell layout, content inflated into it by the no-arg
 * hook, a bound view, and the Bundle hooks that use it. Each step is written down in calls.
 */
@BindEventBus
public class LifecycleTestActivity extends BaseActivity {

    final List<String> calls = new ArrayList<>();
    final List<String> events = new ArrayList<>();
    TextView message;

    @Override
    public int getLayoutId2() {
        return R.layout.tab_viewpager;
    }

    @Override
    protected void initData() {
        // True here shows the shell layout was already set when this hook ran.
        calls.add("content:" + (findViewById(R.id.tabs) != null));
        ViewGroup shell = (ViewGroup) findViewById(R.id.tabs).getParent();
        // Inflates with the parent but without attaching, so the new view gets layout params of
        // the shell's type; addView then places it after the tabs' existing siblings.
        shell.addView(getLayoutInflater().inflate(R.layout.default_dialog, shell, false));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // True only if the binding ran before this hook and assigned the field.
        calls.add("initData(Bundle):" + (message != null));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        calls.add("initView(Bundle)");
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        calls.add("initViews(Bundle)");
    }

    /**
     * No thread mode, so posts are delivered on the posting thread.
     */
    @Subscribe
    public void onEvent(String event) {
        events.add(event);
    }
}
