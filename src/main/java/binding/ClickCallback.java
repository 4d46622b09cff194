/*
 * Adapts ButterKnife's debounced listener: rapid repeat clicks are dropped, then doClick forwards
 * to onViewClick, which does nothing unless it is overridden.
 */
package binding;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The debounced click listener of the *_ViewBinding classes. A binding overrides doClick, or
 * onViewClick, which doClick calls when it is not overridden.
 */
public abstract class ClickCallback extends DebouncingOnClickListener {

    @Override
    public void doClick(View v) {
        onViewClick(v);
    }

    public void onViewClick(View v) {
    }
}
