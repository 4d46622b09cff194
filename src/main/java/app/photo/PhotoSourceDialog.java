/*
 * Bottom dialog that lists photo-source choices in a RecyclerView and reports a tapped row through
 * the caller's item-click listener. The cancel text, an outside touch and a back press all close
 * it, and a cancelClicked flag shared by onClick and cancel() decides which of them reports to the
 * optional cancel listener. The two shorter constructors fill in the two default choices, while
 * the third shows the caller's list.
 */
package app.photo;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class PhotoSourceDialog extends Dialog implements View.OnClickListener {
    
    /**
     * These values equal the positions of the two default items: take photo at 0 and choose
     * picture at 1.
     */
    public static final int TYPE_CAMERA = 0;
    public static final int TYPE_ALBUM = 1;

    private RecyclerView recyclerView;
    private List<String> items=new ArrayList<>();
    private Context context;
    private PhotoSourceAdapter adapter;
    private WindowManager.LayoutParams windowParams;
    private BaseQuickAdapter.OnItemClickListener itemClickListener;
    /**
     * True once onCancel has been reported by the cancel text, so that cancel() does
     * not report it a second time. cancel() and the cancel text's dismissal reset it.
     */
    private boolean cancelClicked = false;
    private PhotoDialogCancelListener cancelListener;

    public PhotoSourceDialog(Context context,BaseQuickAdapter.OnItemClickListener itemClickListener) {
        super(context, R.style.dialog_bottom);
        this.context = context;
        this.itemClickListener = itemClickListener;

        items.add("拍照");
        items.add("选择图片");
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_common_bottom, null);
        initView(view);
    }

    /**
     * Same as the first constructor, but with a listener that cancel() and the cancel text report
     * to.
     */
    public PhotoSourceDialog(Context context, BaseQuickAdapter.OnItemClickListener itemClickListener, PhotoDialogCancelListener cancelListener) {
        super(context, R.style.dialog_bottom);
        this.context = context;
        this.itemClickListener = itemClickListener;
        this.cancelListener = cancelListener;

        items.add("拍照");
        items.add("选择图片");
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_common_bottom, null);
        initView(view);
    }

    /**
     * Uses the caller's list itself as the adapter data and sets no cancel listener, so cancels
     * from this dialog are not reported.
     */
    public PhotoSourceDialog(Context context, List<String> items, BaseQuickAdapter.OnItemClickListener itemClickListener) {
        super(context, R.style.dialog_bottom);
        this.context = context;
        this.items = items;
        this.itemClickListener = itemClickListener;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_common_bottom, null);
        initView(view);
    }

    private void initView(View view) {
        setContentView(view);
        setCanceledOnTouchOutside(true);
        recyclerView = findView(R.id.rv_select_file_resouce);
        TextView tvCancel = findView(R.id.tv_dialog_cancel);
        // The adapter is built over the items list the constructor chose, so that list must be
        // filled before initView runs.
        adapter = new PhotoSourceAdapter(R.layout.item_dialog, items);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        // Row clicks go straight to the caller's listener; the dialog does not close itself when a
        // row is tapped.
        adapter.setOnItemClickListener(itemClickListener);

        tvCancel.setOnClickListener(this);

        Window dialogWindow = getWindow();
        windowParams = dialogWindow.getAttributes();
        windowParams.alpha = 1f; //设置对话框的透明度
        dialogWindow.setAttributes(windowParams);

        if (windowParams != null) {

            // 设置窗口高度为包裹内容
            windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

            // 设置窗口宽度为包裹内容
            windowParams.width= WindowManager.LayoutParams.WRAP_CONTENT;

            windowParams.gravity=Gravity.BOTTOM;
        }
    }

    /**
     * Generic wrapper, so the view type is inferred at the call site without a cast.
     */
    public <T extends View> T findView(int id) {
        return findViewById(id);
    }

    @Override
    public void onClick(View v) {
        v.getId();
        // Only the cancel text view registers this listener, so every click here means cancel. The
        // flag is cleared after dismissal so that a later showing reports its cancel again.
        if (isShowing()){
            // Without a cancel listener the text still closes the dialog, but nothing is reported.
            if (cancelListener != null) {
                cancelClicked = true;
                cancelListener.onCancel();
            }
            dismiss();
            cancelClicked = false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch that closes the dialog goes through cancel(), which reports onCancel itself.
        return super.onTouchEvent(event);
    }

    @Override
    public void cancel() {
        // Back presses and outside touches end up here; the report comes before super.cancel(), so
        // the listener runs while the dialog is still showing.
        if (!cancelClicked && cancelListener != null) {
            cancelListener.onCancel();
        }
        cancelClicked = false;
        super.cancel();
    }
}
