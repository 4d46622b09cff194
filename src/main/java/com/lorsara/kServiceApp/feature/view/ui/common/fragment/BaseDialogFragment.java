/*
 * Base for this app's dialog fragments. onAttach stores the host context, and onCreate reads the
 * arguments (an empty Bundle if there are none) and applies the cancelable flag. onCreateDialog
 * then applies the touch-outside and back-key flags to the dialog. onCreateView inflates the
 * subclass layout, binds it, and calls the view hooks and then the listener hooks. onDestroyView
 * releases the binding, and every cancel is forwarded to the no-argument onCancel hook.
 */
package com.lorsara.kServiceApp.feature.view.ui.common.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the filter, screen, search and list-search dialogs. It inflates getLayoutId(), binds the
 * views with ButterKnife, then runs the view hooks and the listener hooks.
 * Arguments read here: "dialog_back" (the back key closes the dialog, default true),
 * "dialog_cancelable" (default true) and "dialog_cancelable_touch_out_side" (default true).
 */
public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * The arguments, under both names the dialogs use. Never null once onCreate has run.
     */
    protected Bundle arguments;
    protected Bundle bundle;
    /**
     * The host context, under both names the dialogs use. Set in onAttach.
     */
    protected Context mContext;
    protected Context context;

    /**
     * Kept from onCreateView so the same binding can be released in onDestroyView.
     */
    private Unbinder unbinder;

    /**
     * Builds a dialog of the given class with bundle as its arguments.
     */
    public static <T extends BaseDialogFragment> T newInstanceWithArgs(Class<T> c, Bundle bundle) {
        // Class.newInstance needs a public no-argument constructor on the subclass; if it has
        // none, the checked exception is rethrown as an unchecked IllegalArgumentException.
        T fragment;
        try {
            fragment = c.newInstance();
        } catch (java.lang.InstantiationException e) {
            throw new IllegalArgumentException(e);
        } catch (IllegalAccessException e) {
            throw new IllegalArgumentException(e);
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Same result as newInstanceWithArgs; both names lead to one path.
     */
    public static <T extends BaseDialogFragment> T newInstance(Class<T> c, Bundle bundle) {
        return newInstanceWithArgs(c, bundle);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments an empty Bundle is used, so every later getBoolean falls back to its
        // default of true and never hits null.
        arguments = getArguments() != null ? getArguments() : new Bundle();
        bundle = arguments;
        setCancelable(arguments.getBoolean("dialog_cancelable", true));
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // onCreateDialog runs after onCreate, so arguments is already set when the flags are read
        // here.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The title feature has to be requested before any content is placed in the dialog's
        // window.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(arguments.getBoolean("dialog_cancelable_touch_out_side", true));
        // The flag is read once into a final local so the anonymous listener can capture it.
        final boolean backCloses = arguments.getBoolean("dialog_back", true);
        // Every key that is not back returns false, as does back while backCloses is true, so the
        // dialog's normal key handling still runs for them.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface d, int keyCode, KeyEvent event) {
                // With "dialog_back" false the back key is swallowed and the dialog stays.
                return keyCode == KeyEvent.KEYCODE_BACK && !backCloses;
            }
        });
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the DialogFragment puts the returned view into the dialog
        // itself.
        View contentView = inflater.inflate(getLayoutId(), container, false);
        // Binding comes before the hooks so that fields bound with ButterKnife are already set
        // when the subclasses use them.
        unbinder = ButterKnife.bind(this, contentView);
        initView(contentView);
        initViews(contentView);
        initListeners();
        bindListeners();
        return contentView;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Runs after the framework's own cancel handling; dismissing the dialog directly does not
        // go through here.
        onCancel();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and the reset mean the binding is released only once, and the old views
        // are not kept after the view is destroyed.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Layout resource inflated in onCreateView for this dialog's content.
     */
    protected abstract int getLayoutId();

    /**
     * View hook, under both names the dialogs use; both run, in this order.
     */
    protected void initView(View view) {
    }

    protected void initViews(View contentView) {
    }

    /**
     * Listener hook, under both names the dialogs use; both run after the view hooks.
     */
    protected void initListeners() {
    }

    protected void bindListeners() {
    }

    /**
     * Called when the dialog is cancelled (back key, touch outside).
     */
    protected void onCancel() {
    }
}
