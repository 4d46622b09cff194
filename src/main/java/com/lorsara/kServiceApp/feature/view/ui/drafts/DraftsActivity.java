/*
 * Lists locally saved drafts and lets the user upload, cancel, delete or reopen each one, keeping
 * the rows in step with a DraftStore. initData fetches the store and registers this activity as
 * its DraftCallback, and only then does the first load, since loading reads from the store.
 * refreshData rebuilds the shared drafts list from the store and runs again on each DraftsEvent,
 * on onFinish and after cancel-all. Progress and error callbacks redraw single rows, deletions go
 * through the database off the main thread, and the title bar's right label serves as the
 * upload-all or cancel-all switch.
 */
package com.lorsara.kServiceApp.feature.view.ui.drafts;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import annotation.BindEventBus;

import butterknife.BindView;

import com.lorsara.arms.base.BaseRefreshRecyclerViewActivity;
import com.lorsara.arms.utils.ToastUtils;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.modle.body.DraftsAuditBody;
import com.lorsara.kServiceApp.feature.modle.body.DraftsWelvoVexBody;
import com.lorsara.kServiceApp.feature.modle.body.DraftsValetMaintenanceBody;
import com.lorsara.kServiceApp.feature.modle.body.DraftsWorkItemAssignBody;
import com.lorsara.kServiceApp.feature.modle.body.DraftsWorkItemDetailBody;
import com.lorsara.kServiceApp.feature.modle.database.AppDatabase;
import com.lorsara.kServiceApp.feature.modle.entity.BaseDraftsEntity;
import com.lorsara.kServiceApp.feature.modle.entity.DraftsEntity;
import com.lorsara.kServiceApp.feature.modle.event.DraftsEvent;
import com.lorsara.kServiceApp.feature.modle.special_task.body.DraftsSpecialTaskItemDetailBody;
import com.lorsara.kServiceApp.feature.upload_file.UploadService;
import com.lorsara.kServiceApp.feature.view.ui.home.WelvoVexActivity;
import com.lorsara.kServiceApp.feature.view.ui.specialTask.SpecialTaskCompleteActivity;
import com.lorsara.kServiceApp.feature.view.ui.specialTask.SpecialTaskModificationActivity;
import com.lorsara.kServiceApp.feature.view.ui.workItem.WorkItemDetailActivity;
import com.lorsara.kServiceApp.feature.view.ui.workItem.WorkItemDispatchActivity;
import com.lorsara.kServiceApp.feature.view.widget.titlebar.widget.CommonTitleBar;

import app.di.ComponentFactory;

import app.dialog.TipDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.ui.TitleBarUtils;

import drafts.DraftCallback;
import drafts.DraftStore;

@BindEventBus
public class DraftsActivity extends BaseRefreshRecyclerViewActivity implements DraftCallback {

    public static int requestCode = 1003;

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;

    /**
     * Null until initData assigns it, so refreshData, the delete dialog and the row buttons all
     * depend on initData having run first.
     */
    private DraftStore uploadManager;

    /**
     * Handed to DraftsAdapter in buildAdapter; the activity clears and refills it, then calls the
     * adapter's notify methods. confirmDelete, onProgress and onError find rows by their place in
     * this list, so its order has to match the adapter's positions.
     */
    private List<BaseDraftsEntity> drafts = new ArrayList<>();

    @Override
    public com.chad.library.adapter.base.BaseQuickAdapter createAdapter() {
        return buildAdapter();
    }

    /**
     * Full reload: the list is emptied before loadDrafts appends the store's current drafts, so
     * repeated calls do not stack duplicate entries.
     */
    @Override
    public void refreshData() {
        if (mRefreshLayout != null) {
            mRefreshLayout.isRefreshing();
        }
        drafts.clear();
        loadDrafts();
    }

    @Override
    public void loadMoreData() {

    }

    /**
     * The row layout is item_drafts, and the activity is passed as the context the adapter uses
     * for strings and thumbnails.
     */
    public DraftsAdapter buildAdapter() {
        return new DraftsAdapter(R.layout.item_drafts, drafts, this);
    }

    @Override
    public int getLayoutId2() {
        return R.layout.activity_drafts;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        TitleBarUtils.enableBackNavigation(this);
        TitleBarUtils.setCenterText(this, getResources().getString(R.string.drafts));
        titleBar.getRightTextView().setText(getResources().getString(R.string.upload_all));
        titleBar.getRightTextView().setVisibility(View.VISIBLE);
        titleBar.getRightTextView().setTextColor(getResources().getColor(R.color.white));
        // Actions 1 and 2 both go back; action 3 passes the clicked view, cast to TextView, to
        // toggleUploadAll; any other action is ignored.
        titleBar.setListener(new CommonTitleBar.TitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                switch (action) {
                    case 1:
                    case 2:
                        onBackPressed();
                        break;
                    case 3:
                        toggleUploadAll((TextView) v);
                        break;
                    default:
                        break;
                }
            }
        });
        // The store must be in place before refreshData below, because loadDrafts reads
        // uploadManager.getDrafts(). Registering this activity as a listener is the route by which
        // onProgress, onError, onDraftSaved and onFinish reach it.
        uploadManager = UploadService.getDraftStore(this);
        uploadManager.addListener(DraftsActivity.this);


        refreshData();
    }

    /**
     * The label text is the only toggle state: text equal to upload_all means start and anything
     * else means cancel. Example: uploadAll queues 3 drafts, so the label becomes cancel_all; the
     * next tap cancels, reloads and puts back upload_all. With an empty list a tap changes
     * nothing.
     */
    private void toggleUploadAll(final TextView v) {
        if (getResources().getString(R.string.upload_all).equals(v.getText().toString())) {

            if (drafts.isEmpty()) {
                return;
            }

            // uploadAll queues every valid draft; the label switches to cancel_all only if it
            // queued any.
            if (uploadManager.uploadAll() > 0) {
                v.setText(getResources().getString(R.string.cancel_all));
            }
            if (mAdapter != null) {
                ((DraftsAdapter) mAdapter).notifyDataSetChanged();
            }
        } else {

            // cancelAll runs before the reload so the rebuilt rows show the store's state after
            // cancelling, not before.
            uploadManager.cancelAll();
            refreshData();

            v.setText(getResources().getString(R.string.upload_all));
        }
    }

    /**
     * Asks for confirmation, then removes the draft at position from the database and the store in
     * the background, and from the list on the main thread. The rows are redrawn after completion.
     */
    private void confirmDelete(final int position) {
        // position comes from the adapter's click, so it must index this list the same way the
        // adapter's data does.
        final BaseDraftsEntity entity = drafts.get(position);
        final TipDialog dialog = new TipDialog(DraftsActivity.this);
        dialog.setTitleVisible(false);
        dialog.setMessage(R.string.sure_to_delete_drafts);
        dialog.setButtons(R.string.cancel, R.string.sure, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                // Only a click with which equal to 2 starts the removal; any other value leaves
                // the draft in place.
                if (which == 2) {
                    // The emitter sends one empty string and completes. An exception thrown by the
                    // delete or the discard instead ends the stream in onError, so onComplete does
                    // not run and the row stays listed.
                    Observable.create(new ObservableOnSubscribe<String>() {
                        @Override
                        public void subscribe(ObservableEmitter<String> e) throws Exception {
                            // entity is the draft taken when the dialog opened. The list entry is
                            // removed on the main thread once these steps have finished.
                            AppDatabase.getDatabase(DraftsActivity.this)
                                    .draftsDao()
                                    .delete(new DraftsEntity(entity.getKeyId()));
                            uploadManager.discard(entity);
                            e.onNext("");
                            e.onComplete();
                        }
                    })
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new Observer<String>() {
                                @Override
                                public void onSubscribe(io.reactivex.disposables.Disposable d) {

                                }

                                @Override
                                public void onNext(String s) {
                                    handleResult(s);
                                }

                                private void handleResult(String s) {

                                }

                                @Override
                                public void onError(Throwable e) {
                                }

                                // The list entry is removed and the adapter redrawn only here, once
                                // the removal has finished; onNext and onError change nothing.
                                @Override
                                public void onComplete() {
                                    drafts.remove(entity);
                                    ((DraftsAdapter) mAdapter).notifyDataSetChanged();
                                }
                            });
                }
            }
        });
        dialog.getDialog().show();
    }

    /**
     * Attaches the row listeners and the empty view each time the activity starts, each call
     * replacing the earlier listeners. mAdapter is cast and used without a null check, so it must
     * exist by now.
     */
    @Override
    protected void onStart() {
        super.onStart();
        ((DraftsAdapter) mAdapter).setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                // Read from the adapter's data at the tapped position; the delete branch passes
                // the position on instead, and confirmDelete reads it again from the drafts field.
                final BaseDraftsEntity entity = (BaseDraftsEntity) ((DraftsAdapter) DraftsActivity.this.mAdapter).getData().get(position);
                switch (view.getId()) {
                    case R.id.button_delete:
                        confirmDelete(position);
                        break;
                    case R.id.button_uploading:
                        // Queues only this draft and does not redraw here, unlike the cancel
                        // branch below.
                        uploadManager.add(entity);
                        break;
                    // Cancelling drops the entity from the store and resets it to 0 bytes written
                    // and progress -1. onError uses the same reset state.
                    case R.id.button_cancel_uploading:
                        uploadManager.remove(entity);
                        entity.setBytesWritten(0L);
                        entity.setmProgress(-1);
                        ((DraftsAdapter) DraftsActivity.this.mAdapter).notifyDataSetChanged();
                        break;
                }
            }
        });
        ((DraftsAdapter) mAdapter).setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                // The item type picks the edit screen: 6 and 7 open special-task screens, 4
                // dispatch, 3 work-item detail, and 1 or 2 WelvoVex. Other types are ignored.
                // Each cast must match the type, or a ClassCastException follows.
                switch (((BaseDraftsEntity) ((DraftsAdapter) mAdapter).getData().get(position)).getItemType()) {
                    case 6:
                        Intent intent5 = new Intent(DraftsActivity.this, SpecialTaskModificationActivity.class);
                        intent5.putExtra("from_drafts", true);
                        intent5.putExtra("task_id", ((DraftsAuditBody) ((DraftsAdapter) mAdapter).getData().get(position)).getTaskId());
                        intent5.putExtra("data_key", (DraftsAuditBody) ((DraftsAdapter) mAdapter).getData().get(position));
                        startActivity(intent5);
                        break;
                    case 7:
                        Intent intent6 = new Intent(DraftsActivity.this, SpecialTaskCompleteActivity.class);
                        intent6.putExtra("/qcs/workitem", (DraftsSpecialTaskItemDetailBody) ((DraftsAdapter) mAdapter).getData().get(position));
                        intent6.putExtra("from_drafts", true);
                        intent6.putExtra("pageNumber", ((DraftsSpecialTaskItemDetailBody) ((DraftsAdapter) mAdapter).getData().get(position)).getPageNumber());
                        intent6.putExtra("task_id", ((DraftsSpecialTaskItemDetailBody) ((DraftsAdapter) mAdapter).getData().get(position)).getTaskId());
                        startActivity(intent6);
                        break;
                    case 4:
                        Intent intent = new Intent(DraftsActivity.this, WorkItemDispatchActivity.class);
                        intent.putExtra("from_drafts", true);
                        intent.putExtra("data_key", (DraftsWorkItemAssignBody) ((DraftsAdapter) mAdapter).getData().get(position));
                        intent.putExtra("type", ((DraftsWorkItemAssignBody) ((DraftsAdapter) mAdapter).getData().get(position)).getTaskType());
                        intent.putExtra("from_drafts", true);
                        startActivity(intent);
                        break;
                    case 3:
                        Intent intent2 = new Intent(DraftsActivity.this, WorkItemDetailActivity.class);
                        intent2.putExtra("/qcs/workitem", (DraftsWorkItemDetailBody) ((DraftsAdapter) mAdapter).getData().get(position));
                        intent2.putExtra("from_drafts", true);
                        intent2.putExtra("pageNumber", ((DraftsWorkItemDetailBody) ((DraftsAdapter) mAdapter).getData().get(position)).getPageNumber());
                        intent2.putExtra("task_id", ((DraftsWorkItemDetailBody) ((DraftsAdapter) mAdapter).getData().get(position)).getTaskId());
                        // In this branch data_key carries the task type, while cases 6 and 4 put
                        // the draft body itself under data_key.
                        intent2.putExtra("data_key", ((DraftsWorkItemDetailBody) ((DraftsAdapter) mAdapter).getData().get(position)).getTaskType());
                        startActivity(intent2);
                        break;
                    case 1:
                    case 2:
                        Intent intent3 = new Intent(DraftsActivity.this, WelvoVexActivity.class);
                        // type is 4 for both item types. Example: type 1 gives select_type 1 and a
                        // DraftsWelvoVexBody under data_key; type 2 gives select_type 0 and a
                        // DraftsValetMaintenanceBody.
                        intent3.putExtra("type", 4);
                        intent3.putExtra("select_type", ((BaseDraftsEntity) ((DraftsAdapter) mAdapter).getData().get(position)).getItemType() == 1 ? 1 : 0);
                        intent3.putExtra("data_key", ((BaseDraftsEntity) ((DraftsAdapter) mAdapter).getData().get(position)).getItemType() == 1
                                ? (Parcelable) (DraftsWelvoVexBody) ((DraftsAdapter) mAdapter).getData().get(position)
                                : (Parcelable) (DraftsValetMaintenanceBody) ((DraftsAdapter) mAdapter).getData().get(position));
                        startActivity(intent3);
                        break;
                    default:
                        break;
                }
            }
        });
        ((DraftsAdapter) mAdapter).setEmptyView(R.layout.layout_nodata);
    }

    /**
     * Appends rather than replaces, so it relies on refreshData clearing the list first; without
     * that clear the store's drafts would be added a second time. An empty result resets the right
     * label to upload_all, and the refresh spinner is stopped when the layout exists.
     */
    private void loadDrafts() {

        drafts.addAll(uploadManager.getDrafts());

        if (mAdapter != null) {
            ((DraftsAdapter) mAdapter).notifyDataSetChanged();
        }
        if (drafts.isEmpty()) {
            titleBar.getRightTextView().setText(getResources().getString(R.string.upload_all));
        }
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }

    }

    @Override
    public void setupComponent(Bundle savedInstanceState) {
        // Builds the activity component from getActivityModule() and has it inject this activity's
        // members.
        ComponentFactory.createActivityComponent(getActivityModule()).inject(this);
    }

    /**
     * Delivered on the main thread because of ThreadMode.MAIN; the event's contents are not read,
     * and each event triggers a full reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DraftsEvent event) {
        refreshData();
    }

    /**
     * The parameter drafts hides the field, so this.drafts is needed to find the row. The float is
     * truncated before storing: 57.8 becomes 57, and only that row is redrawn.
     */
    @Override
    public void onProgress(float progress, BaseDraftsEntity drafts) {
        drafts.setmProgress((int) progress);
        if (mAdapter != null) {
            ((DraftsAdapter) mAdapter).notifyItemChanged(this.drafts.indexOf(drafts));
        }
    }

    @Override
    public void onDraftSaved(final BaseDraftsEntity entity) {
        if (entity == null) {
            return;
        }
        // The database row is deleted on a plain new thread so the caller is not blocked; the
        // drafts list and the adapter are not changed here.
        new Thread(new Runnable() {
            @Override
            public void run() {
                AppDatabase.getDatabase(DraftsActivity.this)
                        .draftsDao()
                        .delete(new DraftsEntity(entity.getKeyId()));
            }
        }).start();
    }

    /**
     * A null entity returns before the toast, so no message shows for it. Otherwise the message is
     * shown, the counters are reset and only that entity's row is redrawn.
     */
    @Override
    public void onError(String error, BaseDraftsEntity drafts) {
        if (drafts == null) {
            return;
        }
        ToastUtils.show(error);

        drafts.setBytesWritten(0L);
        drafts.setmProgress(-1);
        if (mAdapter != null) {
            ((DraftsAdapter) mAdapter).notifyItemChanged(this.drafts.indexOf(drafts));
        }
    }


    /**
     * Rebuilds the whole list, and through loadDrafts resets the right label to upload_all when no
     * drafts remain.
     */
    @Override
    public void onFinish() {
        refreshData();
    }

}
