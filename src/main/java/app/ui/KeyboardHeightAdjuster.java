/*
 * Resizes the first child of a window's content frame so it stays above the soft keyboard. A
 * global layout listener records the child's height on the first layout, then on each layout
 * compares the visible window frame with the root view height. When more than a quarter of the
 * root is hidden, the keyboard is taken as shown and the child is fitted to the visible part;
 * otherwise the first-layout height is restored.
 */
package app.ui;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.FrameLayout;

import app.statusbar.ImmersiveUtil;

public class KeyboardHeightAdjuster {
    private View contentView;
    private int fullHeight;//之前布局高度
    private int lastVisibleHeight;//上次记录的可显示高度
    private FrameLayout.LayoutParams contentParams;
    private boolean firstLayout = true;//为了获取之前布局的高度
    private int statusBarOffset;

    /**
     * The instance needs no reference kept, as the layout listener it registers holds it.
     */
    public static void attach(Window window) {
        new KeyboardHeightAdjuster(window);
    }

    private KeyboardHeightAdjuster(Window window) {
        //获取之前activity页面高度
        FrameLayout content = (FrameLayout) window.findViewById(android.R.id.content);
        contentView = content.getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (firstLayout) {
                            fullHeight = contentView.getHeight();
                            firstLayout = false;
                        }
                        onLayoutChanged();
                    }
                });
        contentParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
        //android4.4以上半透明状态栏时状态栏高度
        statusBarOffset = ImmersiveUtil.getStatusBarHeight(window.getContext());
    }

    private void onLayoutChanged() {
        //获取当前页面可显示高度
        int currentVisibleHeight = getVisibleHeight();
        // Acting only when the visible height changes keeps the requestLayout below from resetting
        // the height on every layout pass.
        if (currentVisibleHeight != lastVisibleHeight) {
            //与根（rootview，看成一个容器）比较
            int screenHeight = contentView.getRootView().getHeight();
            int softKeypadHeight = screenHeight - currentVisibleHeight;
            // With a root of 1920 and a visible height of 1000, 920 is hidden, above 480, so the
            // child gets height 1000, plus the status bar offset on API 19 and later.
            if (softKeypadHeight > (screenHeight / 4)) {
                //softH2可显示高度 = 根视图高度 - 软键盘高度
                int softH2 = screenHeight - softKeypadHeight;
                if (Build.VERSION.SDK_INT >= 19) {
                    contentParams.height = softH2 + statusBarOffset;
                } else {
                    contentParams.height = softH2;
                }
            } else {
                contentParams.height = fullHeight;
            }
            contentView.requestLayout();
            lastVisibleHeight = currentVisibleHeight;
        }
    }

    //获取目前可显示高度
    private int getVisibleHeight() {
        Rect rect = new Rect();
        //获取当前内容可显示区域,去除状态栏等
        contentView.getWindowVisibleDisplayFrame(rect);
        return rect.bottom - rect.top;
    }
}
