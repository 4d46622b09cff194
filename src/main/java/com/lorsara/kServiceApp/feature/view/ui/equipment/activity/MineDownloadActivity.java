/*
 * Lists work sheets in a recycler view and uploads a chosen one. After injection in handleBundle,
 * initData sets up the title bar and dialog, obtains the UploadTaskDispatcher and asks the
 * presenter for work sheets; showWorkSheets copies them into worksheets. A row's submit button
 * checks the network, then has the presenter load local task data or work sheet tasks depending on
 * origin type. showResult passes a non-empty result to the uploader behind a loading dialog.
 * RefreshEvent messages on the main thread then remove the uploaded sheet and close the dialog.
 */
package com.lorsara.kServiceApp.feature.view.ui.equipment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lorsara.arms.base.BaseRecyclerViewActivity;
import com.lorsara.arms.utils.ToastUtils;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.modle.entity.eaf.EafWorkSheet;
import com.lorsara.kServiceApp.feature.modle.entity.eaf.LocalTask;
import com.lorsara.kServiceApp.feature.modle.event.RefreshEvent;
import com.lorsara.kServiceApp.feature.upload_file.task.UploadTaskDispatcher;
import com.lorsara.lib_ui.widget.loadingdialog.LoadingDialog;

import annotation.BindEventBus;
import app.worksheet.callback.BatchCallback;
import app.workorder.EafWorkSheetListContract;
import db.SpUtils;
import app.imaging.DeviceUtils;
import app.di.ComponentFactory;
import app.zaldavel.EafWorkSheetPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import equipment.task.WorkSheetAdapter;
import app.ui.TitleBarUtils;
import app.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class MineDownloadActivity extends BaseRecyclerViewActivity implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, EafWorkSheetListContract.View2, BatchCallback {
    private List<EafWorkSheet> worksheets = new ArrayList<>();
    private List<Object> pendingObjects = new ArrayList<>();
    private LoadingDialog loadingDialog;
    private UploadTaskDispatcher uploader;

    public BaseQuickAdapter getRecyclerAdapter() {

        return createAdapter();
    }

    public WorkSheetAdapter createAdapter() {
        return new WorkSheetAdapter(MineDownloadActivity.this, "", R.layout
                .item_eaf_mine_download, this.worksheets);
    }

    @Override
    public int getLayoutId2() {
        return R.layout.base_titlebar_recycler;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Listeners are attached only if mAdapter is non-null after super.onCreate; otherwise row
        // taps and submit taps are not handled.
        if (mAdapter != null) {
            ((WorkSheetAdapter) mAdapter).setOnItemClickListener(this);
            ((WorkSheetAdapter) mAdapter).setOnItemChildClickListener(this);

        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        initView();
        initUploader();
        // This event carries no object, so if it reaches onMessageEvent it stops at the null
        // check; it serves other subscribers.
        EventBus.getDefault().post(new RefreshEvent("eaf_task_refresh"));
    }


    private void initView() {
        TitleBarUtils.enableBackNavigation(this);
        TitleBarUtils.setCenterText(this, MineDownloadActivity.this.getString(R.string.eaf_download_center));
        loadingDialog = new LoadingDialog(this);
    }

    private void initUploader() {
        // The dispatcher is tied to this activity's lifecycle; refreshData runs only after it
        // exists, so results that lead to uploads always find an uploader.
        uploader = UploadTaskDispatcher.getInstance(this, bindToLifecycle());
        refreshData();
    }

    private void refreshData() {
        ((EafWorkSheetPresenter) presenter).fetchWorkSheets();
    }

    @Override
    public void handleBundle(Bundle savedInstanceState) {
        ComponentFactory.createActivityComponent(getAppComponent()).inject(this);
    }


    @Override
    public void showWorkSheets(List list) {

        // Clearing first means a null or empty result shows the no-data view instead of stale
        // rows.
        worksheets.clear();
        if (ListUtils.isNullOrEmpty(list)) {
            refreshAdapter();
        } else {
            worksheets.addAll(list);
            refreshAdapter();
        }
    }

    @Override
    public void showMessage(String message) {
        worksheets.clear();
        refreshAdapter();
    }


    @Override
    public void showResult(Object object) {

        // Only a non-empty List or a LocalTask is uploaded; null, an empty list or any other type
        // ends at the no-submit toast.
        if (object != null
                && object instanceof List
                && ((List) object).size() > 0) {
            submitObject(object);
            return;
        }

        if (object != null
                && object instanceof LocalTask) {
            submitObject(object);
            return;
        }
        ToastUtils.showShortRes(R.string.eaf_task_no_sumbit);
    }

    private void submitObject(Object object) {
        // The dialog stays up until an upload RefreshEvent reaches onMessageEvent, the only place
        // that dismisses it.
        loadingDialog.show();
        uploader.submit(object);
    }

    @Override
    public void showNotice(String msg) {
        ToastUtils.showShortRes(R.string.eaf_task_no_sumbit);
    }

    /**
     * 提交工单
     */
    private void submitWorkSheet(EafWorkSheet worksheet) {
        if (worksheet == null) {
            ToastUtils.showShortRes(R.string.db_data_error);
            return;
        }
        openWorkSheet(worksheet.getWorksheetId(), worksheet.getOriginType());

    }

    private void openWorkSheet(long id, int originType) {


        // Origin types 1 and 2 load the sheet's tasks through loadWorkSheetTasks; any other value,
        // for example 0 or 3, loads a local task with the same id.
        if (originType != 1 && originType != 2) {
            ((EafWorkSheetPresenter) presenter).loadLocalTask(id);
        } else {
            ((EafWorkSheetPresenter) presenter).loadWorkSheetTasks(id);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent event) {

        if ("eaf_task_refresh".equals(event.getRefreshType())) {
            if ((event.getObject()) == null) {
                return;
            }
            // The object must be a Long holding the uploaded sheet's id; for id 42 the loop
            // removes the first entry with worksheetId 42 and stops, and breaking right after
            // remove avoids iterating a modified list.
            long id = (long) event.getObject();
            //删除数据
            for (EafWorkSheet worksheet : worksheets) {
                if (id == worksheet.getWorksheetId()) {
                    worksheets.remove(worksheet);
                    break;
                }
            }
            refreshAdapter();
            loadingDialog.dismiss();
            ToastUtils.showShortRes(R.string.standard_submit_success);
            // The rebroadcast carries no object, so this handler ignores it at the null check
            // instead of looping.
            EventBus.getDefault().post(new RefreshEvent("eaf_task_refresh"));
        } else if ("EAF_UP_FAILURE".equals(event.getRefreshType())) {
            loadingDialog.dismiss();
        } else if ("EAF_UP_SUCCESS_HIDE_DIALOG".equals(event.getRefreshType())) {
            loadingDialog.dismiss();
            ToastUtils.showShortText(getResources().getString(R.string.standard_submit_success));
        }
    }


    /**
     * The empty view is set before notifying, so an empty worksheets list shows layout_nodata.
     */
    private void refreshAdapter() {
        ((WorkSheetAdapter) mAdapter).setEmptyView(R.layout.layout_nodata);
        ((WorkSheetAdapter) mAdapter).notifyDataSetChanged();

    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // handle task click
        EafWorkSheet sheet = ((EafWorkSheet) adapter.getItem(position));
        if (sheet == null) {
            ToastUtils.showShortRes(R.string.data_empty);
            return;
        }
        Intent intent = new Intent(this, EquipmentWebViewActivity.class);
        String webUrl = "file:///android_asset/www/index.html?id=" +
                sheet.getWorksheetId() +
                "&origintype=" +
                sheet.getOriginType()
                + "&token=" + SpUtils.getInstance().getString("k-saas-token");
        intent.putExtra("url", webUrl);
        intent.putExtra("id", sheet.getWorksheetId());
        // The whole sheet travels with its id; this putExtra overload accepts it only as a
        // Parcelable or Serializable.
        intent.putExtra("eaf_task", sheet);
        startActivity(intent);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // The network is checked before any load starts, so an offline tap only shows a
                // toast.
                if (!DeviceUtils.isNetworkConnected((this))) {
                    ToastUtils.showShortText(getResources().getString(R.string.common_network_error));
                    return;
                }
                submitWorkSheet((EafWorkSheet) adapter.getItem(position));
                break;
        }
    }

    @Override
    public void onResult(List<Object> objects, Object result) {
        if (pendingObjects.isEmpty()) {
            return;
        }

    }

}
