/*
 * Shows a paged list of check-standard suggestion records, each with its creation time,
 * description and attached pictures, inside a pull-to-refresh list. loadRecords sends pageIndex to
 * the service, and its handleResult fills the shared recordList that backs the adapter. The
 * refreshing flag tells handleResult whether to replace the list or append to it. When a row's
 * entity has no media list, the adapter fetches the media on its own and stores it on the entity.
 * initApiClient must run before loadRecords, because every request goes through apiClient.
 */
package com.lorsara.kServiceApp.feature.view.ui.workItem;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.lorsara.arms.base.BaseActivity;
import com.lorsara.arms.data.net.NetError;
import com.lorsara.arms.utils.ToastUtils;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.base.LoadingSubscriber;
import com.lorsara.kServiceApp.base.ResponseSubscriber;
import com.lorsara.kServiceApp.feature.modle.Api;
import com.lorsara.kServiceApp.feature.modle.entity.ItemCheckStandardRecordEntity;
import com.lorsara.kServiceApp.feature.modle.entity.ItemCheckStandardRecordMediaEntity;
import com.lorsara.kServiceApp.feature.modle.entity.PageData;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemAllTextView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemPhotoView;
import com.lorsara.kServiceApp.feature.view.widget.titlebar.widget.CommonTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.network.RetryTransformers;
import app.ui.TitleBarUtils;
import cache.LruMemoryCache;
import divider.DividerDecoration;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import recycler.EmptyAwareAdapter;
import recycler.ItemHolder;
import storage.RetrofitManager;
import storage.ServiceProvider;
import display.ScreenUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功 能: 标准建议记录
 */

public class CheckStandardUpRecordActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Wraps recordList itself rather than a copy, so clearing or appending to that list followed
     * by notifyDataSetChanged is how rows change.
     */
    private EmptyAwareAdapter<ItemCheckStandardRecordEntity> adapter;
    private List<ItemCheckStandardRecordEntity> recordList = new ArrayList<>();
    //加载中需要用到
    private boolean refreshing;
    // 页码
    private int pageIndex;
    //网络层
    private RetrofitManager apiClient;

    @Override
    public int getLayoutId2() {
        return R.layout.layout_smartrefresh_title_content;
    }

    /**
     * Looks up the refresh container by id and inflates the recycler layout into it with no
     * parent. Both the pull-down and the pull-up gestures are switched on here.
     */
    @Override
    protected void initData() {
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        refreshLayout.addView(getLayoutInflater().inflate(R.layout.layout_recycleview, null));
        refreshLayout.setEnableLoadMore(true);//是否启用下拉刷新功能
        refreshLayout.setEnableRefresh(true);//是否启用上拉加载功能
    }

    /**
     * The adapter is built in initSwipeBack and only uses apiClient later, during binding.
     * loadRecords needs apiClient at once, so it runs after initApiClient; the first call uses
     * pageIndex 0 with refreshing false.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        initSwipeBack();
        initApiClient();
        loadRecords();
    }


    private void initSwipeBack() {
        TitleBarUtils.enableBackNavigation(this);
        TitleBarUtils.setCenterText(this, "标准建议记录");
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh restarts at page 0 and sets refreshing so that handleResult
                // clears the old rows before adding the new page.
                refreshing = true;
                pageIndex = 0;
                loadRecords();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more keeps pageIndex, which handleResult already advanced after the last
                // non-empty page, so the next page is requested and appended.
                refreshing = false;
                loadRecords();
            }
        });

        // Vertical list with a divider whose height comes from the common divider dimension passed
        // through ScreenUtil.toPx.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.addItemDecoration(new DividerDecoration(
                mActivity,
                LinearLayoutManager.VERTICAL,
                ScreenUtil.toPx(mActivity, getResources().getDimension(R.dimen.common_divider_hight)),
                getResources().getColor(R.color.common_bg)
        ));

        // Binds each record into item_suggestion_record, showing its created time, description and
        // pictures.
        adapter = new EmptyAwareAdapter<ItemCheckStandardRecordEntity>(R.layout.item_suggestion_record, recordList) {
            @Override
            public void convert(ItemHolder holder, ItemCheckStandardRecordEntity entity, int position) {
                ItemAllTextView itemAllTextView = (ItemAllTextView) holder.getView(R.id.itv_upload_time);
                ItemPhotoView itemPhotoView = (ItemPhotoView) holder.getView(R.id.ipv_upload_pic);
                ItemAllTextView tvDes = (ItemAllTextView) holder.getView(R.id.itv_upload_des);
                // Tags the photo view with the entity it is bound to, so an async media response
                // can tell whether the view has since been recycled for another row.
                itemPhotoView.setTag(R.id.ipv_upload_pic, entity);
                itemAllTextView.setContent(entity.getMetaCreated());
                tvDes.setContent(entity.getDescription());
                if (entity.getMediaEntities() != null) {
                    List<ItemCheckStandardRecordMediaEntity> data = entity.getMediaEntities();
                    ArrayList<String> pictures = new ArrayList<>();
                    // The picture type starts at 2 and ends as the type of the last media item.
                    // For example, items of types 1 then 3 give 3, and an empty list keeps 2.
                    int type = 2;
                    for (int i = 0; i < data.size(); i++) {
                        type = data.get(i).getType();
                        pictures.add(data.get(i).getUrl());
                    }
                    itemPhotoView.setPictures(mActivity, type, pictures);
                    // The photo view is hidden when there are no URLs, so rows without media take
                    // no space.
                    if (pictures.size() > 0) {
                        itemPhotoView.setVisibility(View.VISIBLE);
                    } else {
                        itemPhotoView.setVisibility(View.GONE);
                    }
                } else {
                    // media not cached on the entity yet: fetch it and remember it
                    apiClient.createService(Api.class)
                            .getCheckStandardRecordMediaData(buildMediaParams(entity))
                            .compose(RetryTransformers.defaultRetry())
                            .compose(bindToLifecycle())
                            .subscribe(new ResponseSubscriber(new LoadingSubscriber() {

                                @Override
                                public void onSuccess(Object o) {
                                    // The subscriber hands back an untyped Object, which is cast
                                    // to a page of media entities.
                                    handleResult((PageData<ItemCheckStandardRecordMediaEntity>) o);
                                }

                                public void handleResult(PageData<ItemCheckStandardRecordMediaEntity> itemSuggestionMediaEntities) {
                                    // Copies the returned entities into a new list, and turns a
                                    // null result into an empty list, so the loop below and
                                    // setMediaData always get a non-null list.
                                    List<ItemCheckStandardRecordMediaEntity> data = itemSuggestionMediaEntities.getEntities() == null
                                            ? new ArrayList<ItemCheckStandardRecordMediaEntity>()
                                            : new ArrayList<ItemCheckStandardRecordMediaEntity>(itemSuggestionMediaEntities.getEntities());
                                    // If the view now carries a different entity, it was rebound
                                    // while this request ran. The data is still stored on this
                                    // entity, but the view is left for its new row.
                                    if (itemPhotoView.getTag(R.id.ipv_upload_pic) != entity) {
                                        entity.setMediaData(data);
                                        return;
                                    }
                                    ArrayList<String> pictures = new ArrayList<>();
                                    int type = 2;
                                    for (int i = 0; i < data.size(); i++) {
                                        type = data.get(i).getType();
                                        pictures.add(data.get(i).getUrl());
                                    }
                                    itemPhotoView.setPictures(mActivity, type, pictures);
                                    if (pictures.size() > 0) {
                                        itemPhotoView.setVisibility(View.VISIBLE);
                                    } else {
                                        itemPhotoView.setVisibility(View.GONE);
                                    }
                                    // Stores the fetched media on the entity after the view has
                                    // been updated.
                                    entity.setMediaData(data);
                                }

                                @Override
                                public void onFail(NetError e) {
                                    // After the base failure handling, the error message is shown
                                    // as a toast, and the entity's media is left as it was.
                                    super.onFail(e);
                                    ToastUtils.showToast(e.getMessage());
                                }
                            }));
                }

            }

            // Requests the first page of up to 10 media items for one record, keyed by the record
            // id under "tidaid".
            private Map<String, Object> buildMediaParams(ItemCheckStandardRecordEntity itemSuggestionEntity) {
                Map<String, Object> params = new HashMap<>();
                params.put("pagesize", 10);
                params.put("pageindex", 0);
                params.put("tidaid", itemSuggestionEntity.getId());
                return params;
            }
        };


        recyclerview.setAdapter(adapter);
    }

    /**
     * Builds the network client over the shared LruMemoryCache instance and applies the default
     * NetConfig.
     */
    private void initApiClient() {
        apiClient = new RetrofitManager(this, LruMemoryCache.getInstance());
        apiClient.setConfig(new ServiceProvider.NetConfig());
    }

    /**
     * Fetches one page of records. The response is applied to recordList and the refresh layout in
     * handleResult.
     */
    private void loadRecords() {
        apiClient.createService(Api.class)
                .getCheckStandardRecordData(buildPageParams())
                .compose(RetryTransformers.defaultRetry())
                .compose(bindToLifecycle())
                .subscribe(new ResponseSubscriber(new LoadingSubscriber() {

                    @Override
                    public void onSuccess(Object o) {

                        handleResult((PageData<ItemCheckStandardRecordEntity>) o);
                    }

                    public void handleResult(PageData<ItemCheckStandardRecordEntity> data) {
                        // Only a pull-to-refresh clears the list, so load-more results are
                        // appended to what is already shown.
                        if (refreshing) {
                            recordList.clear();
                            adapter.notifyDataSetChanged();
                        }
                        // Whichever indicator started this request, refresh or load-more, is
                        // stopped before the data is checked, so it also stops on an empty page.
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.finishRefresh();
                        }
                        if (refreshLayout.isLoading()) {
                            refreshLayout.finishLoadMore();
                        }
                        // A null or empty page returns here without notifying the adapter again or
                        // advancing pageIndex, so the next request asks for the same page again.
                        if (data.getEntities() == null || data.getEntities().size() == 0) {
                            return;
                        }

                        // Example: page 0 returns 10 records, so recordList holds 10 and pageIndex
                        // becomes 1, and the next load-more asks for pageindex 1.
                        recordList.addAll(data.getEntities());

                        adapter.notifyDataSetChanged();
                        pageIndex++;
                    }

                    @Override
                    public void onFail(NetError e) {
                        super.onFail(e);
                        ToastUtils.showToast(e.getMessage());
                    }
                }));

    }

    /**
     * Builds the paging parameters: a fixed page size of 10 and the current pageIndex.
     */
    private Map<String, Object> buildPageParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("pagesize", 10);
        params.put("pageindex", pageIndex);
        return params;
    }
}
