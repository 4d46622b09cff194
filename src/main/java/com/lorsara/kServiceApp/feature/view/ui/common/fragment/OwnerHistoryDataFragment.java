/*
 * Shows five collapsible history sections for one house: resident tags, work sheets, visits,
 * revisits and survey answers. Each section loads only when its header is first tapped. A tap on a
 * header whose cached list is empty asks the presenter to load that kind of data for houseId.
 * showMediaList, the view callback, takes a flag naming the section; it fills that section's list,
 * builds a fresh adapter and expands the section. Later taps only toggle visibility and the arrow
 * icon. resetHistory empties every list and collapses every section, so the next tap on any header
 * loads again.
 */
package com.lorsara.kServiceApp.feature.view.ui.common.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import app.contract.ItemAttachmentContract;
import app.di.ComponentFactory;

import com.lorsara.arms.base.XDaggerFragment;
import com.lorsara.arms.utils.ToastUtils;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.modle.entity.oderSheet.ResidentTagOwnerEntity;
import com.lorsara.kServiceApp.feature.modle.entity.oderSheet.RevisitsOwnerHistoryEntity;
import com.lorsara.kServiceApp.feature.modle.entity.oderSheet.SurveyAnswerOwnerHistoryEntity;
import com.lorsara.kServiceApp.feature.modle.entity.oderSheet.TaskItemOwnerHistoryEntity;
import com.lorsara.kServiceApp.feature.modle.entity.oderSheet.WorkSheetOwnerHistoryEntity;
import com.lorsara.kServiceApp.feature.view.ui.common.adapter.RevisitsOwnerHistoryAdapter;
import com.lorsara.kServiceApp.feature.view.ui.common.adapter.SurveyAnswerOwnerHistoryAdapter;
import com.lorsara.kServiceApp.feature.view.ui.common.adapter.TaskItemOwnerHistoryAdapter;
import com.lorsara.kServiceApp.feature.view.ui.common.adapter.WorkSheetOwnerHistoryAdapter;
import com.lorsara.kServiceApp.feature.view.ui.customerVisit.VisitedDetailsActivity;
import com.lorsara.kServiceApp.feature.view.ui.orderSheet.DispatchDetailActivity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import workitem.presenter.OwnerHistoryPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * The generic parameter types the inherited presenter as OwnerHistoryPresenter, which supplies the
 * load calls made in onClick.
 */
public class OwnerHistoryDataFragment extends XDaggerFragment<OwnerHistoryPresenter> implements ItemAttachmentContract.View2 {
    /**
     * Each section has a header row (rl*), a content view and an arrow icon (iv*); arrow up marks
     * the section expanded and arrow down marks it collapsed.
     */
    @BindView(R.id.rl_tag)
    RelativeLayout rlTag;
    @BindView(R.id.tag_flow_layout)
    TagFlowLayout tagFlowLayout;

    @BindView(R.id.rl_history_work_sheet)
    RelativeLayout rlHistoryWorkSheet;
    @BindView(R.id.rv_history_worksheet)
    RecyclerView rvHistoryWorkSheet;

    @BindView(R.id.rl_history_visited)
    RelativeLayout rlHistoryVisited;
    @BindView(R.id.rv_history_visited)
    RecyclerView rvHistoryVisited;

    @BindView(R.id.rl_history_return_visited)
    RelativeLayout rlHistoryReturnVisited;
    @BindView(R.id.rv_history_return_visited)
    RecyclerView rvHistoryReturnVisited;

    @BindView(R.id.rl_history_survey)
    RelativeLayout rlHistorySurvey;
    @BindView(R.id.rv_history_survey)
    RecyclerView rvHistorySurvey;

    @BindView(R.id.iv_tag)
    ImageView ivTag;
    @BindView(R.id.iv_history_work_sheet)
    ImageView ivHistoryWorkSheet;
    @BindView(R.id.iv_history_visited)
    ImageView ivHistoryVisited;
    @BindView(R.id.iv_history_return_visited)
    ImageView ivHistoryReturnVisited;
    @BindView(R.id.iv_history_survey)
    ImageView ivHistorySurvey;


    /**
     * These per-section caches double as load flags: an empty list means "not loaded yet", and
     * onClick checks exactly that to choose between loading and toggling.
     */
    private List<ResidentTagOwnerEntity> tagList = new ArrayList<>();//住户标签
    private List<WorkSheetOwnerHistoryEntity> workSheetList = new ArrayList<>();//历史工单
    private List<TaskItemOwnerHistoryEntity> visitedList = new ArrayList<>();//历史走访
    private List<RevisitsOwnerHistoryEntity> returnVisitedList = new ArrayList<>();//复访
    private List<SurveyAnswerOwnerHistoryEntity> surveyList = new ArrayList<>();//调查问卷

    /**
     * Read once in initData and passed unchanged to every presenter load call.
     */
    private long houseId;

    @Override
    public int getLayoutId2() {
        return R.layout.fragment_history_message;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Arguments must be present and should hold a long under "houseId"; if the key is missing,
        // Bundle.getLong returns 0, and if the arguments are null this line throws.
        houseId = getArguments().getLong("houseId");
    }

    @Override
    public void setupFragmentComponent(Bundle savedInstanceState) {
        // Builds the injection component from the fragment module and injects this fragment, which
        // is how the presenter gets set.
        ComponentFactory.createActivityComponent(getFragmentModule()).inject(this);
    }

    @Override
    public void showMediaList(String flag, List entity) {
        // A null or empty result leaves the section collapsed and its list empty, so the next
        // header tap asks the presenter again rather than toggling.
        if (entity == null || entity.size() == 0) return;
        // Flags must match these strings exactly; any other flag falls through to default and
        // changes nothing.
        switch (flag) {
            case "tag":
                // Clearing before addAll makes a repeated delivery replace the cached items rather
                // than append to them. entity is a raw List, so its elements must be of this
                // section's entity type; a mismatch only shows up when an item is read.
                tagList.clear();
                tagList.addAll(entity);
                ivTag.setBackgroundResource(R.mipmap.icon_history_arrow_up);
                tagFlowLayout.setVisibility(View.VISIBLE);

                // A new TagAdapter is set on every delivery; getView inflates item_tag without
                // attaching it (false) so the flow layout adds each tag view itself.
                tagFlowLayout.setAdapter(new TagAdapter<ResidentTagOwnerEntity>(tagList) {
                    @Override
                    public View getView(FlowLayout parent, int position, ResidentTagOwnerEntity tag) {
                        TextView tv = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.item_tag,
                                tagFlowLayout, false);
                        tv.setText(tag.getTagName());
                        return tv;
                    }
                });
                break;

            case "history_work_sheet":
                ivHistoryWorkSheet.setBackgroundResource(R.mipmap.icon_history_arrow_up);
                rvHistoryWorkSheet.setVisibility(View.VISIBLE);

                workSheetList.clear();
                workSheetList.addAll(entity);
                // Each delivery creates a new layout manager and adapter over the shared
                // workSheetList, replacing whatever the RecyclerView held before.
                rvHistoryWorkSheet.setLayoutManager(new LinearLayoutManager(getActivity()));
                final WorkSheetOwnerHistoryAdapter workSheetAdapter = new WorkSheetOwnerHistoryAdapter(R.layout.item_owner_history_message, workSheetList);
                workSheetAdapter.bindToRecyclerView(rvHistoryWorkSheet);
                rvHistoryWorkSheet.setAdapter(workSheetAdapter);

                workSheetAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                        // The tapped row's id is looked up at the click position in the adapter's
                        // data and passed to DispatchDetailActivity together with the fixed 0 and
                        // "DispatchCenter" arguments.
                        startActivity(DispatchDetailActivity.buildTypedIntent(getActivity(),
                                workSheetAdapter.getData().get(position).getId(), 0, "DispatchCenter"));
                    }
                });
                break;

            case "history_visited":
                ivHistoryVisited.setBackgroundResource(R.mipmap.icon_history_arrow_up);
                rvHistoryVisited.setVisibility(View.VISIBLE);

                visitedList.clear();
                visitedList.addAll(entity);
                rvHistoryVisited.setLayoutManager(new LinearLayoutManager(getActivity()));
                final TaskItemOwnerHistoryAdapter taskItemAdapter = new TaskItemOwnerHistoryAdapter(R.layout.item_owner_history_message, visitedList);
                taskItemAdapter.bindToRecyclerView(rvHistoryVisited);
                rvHistoryVisited.setAdapter(taskItemAdapter);

                taskItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                        // The visit detail screen receives the tapped task item's id under the
                        // extra key "id".
                        Intent intent = new Intent(getActivity(), VisitedDetailsActivity.class);
                        intent.putExtra("id", taskItemAdapter.getData().get(position).getId());
                        startActivity(intent);
                    }
                });
                break;

            case "history_return_visited":
                ivHistoryReturnVisited.setBackgroundResource(R.mipmap.icon_history_arrow_up);
                rvHistoryReturnVisited.setVisibility(View.VISIBLE);

                returnVisitedList.clear();
                returnVisitedList.addAll(entity);
                rvHistoryReturnVisited.setLayoutManager(new LinearLayoutManager(getActivity()));
                // Unlike work sheets and visits, revisit rows get no click listener, so tapping
                // them does nothing.
                final RevisitsOwnerHistoryAdapter returnVisitedAdapter = new RevisitsOwnerHistoryAdapter(R.layout.item_owner_history_message, returnVisitedList);
                returnVisitedAdapter.bindToRecyclerView(rvHistoryReturnVisited);
                rvHistoryReturnVisited.setAdapter(returnVisitedAdapter);
                break;

            case "history_survey":
                ivHistorySurvey.setBackgroundResource(R.mipmap.icon_history_arrow_up);
                rvHistorySurvey.setVisibility(View.VISIBLE);

                surveyList.clear();
                surveyList.addAll(entity);
                rvHistorySurvey.setLayoutManager(new LinearLayoutManager(getActivity()));
                // Survey rows also get no click listener; this section is display only.
                final SurveyAnswerOwnerHistoryAdapter surveyAdapter = new SurveyAnswerOwnerHistoryAdapter(R.layout.item_owner_history_message, surveyList);
                surveyAdapter.bindToRecyclerView(rvHistorySurvey);
                rvHistorySurvey.setAdapter(surveyAdapter);
                break;

            default:
                break;
        }

    }

    /**
     * Only surfaces the message as a toast; no section state changes.
     */
    @Override
    public void showUploadSuccess(String message) {
        ToastUtils.show(message);
    }

    /**
     * All five headers follow one rule. With an empty list, the presenter is asked to load, and
     * expansion happens later in showMediaList. With a loaded list, the section flips. For
     * example, if the work sheet list is visible, its arrow becomes down and the list becomes
     * GONE; if it is hidden, the arrow becomes up and the list becomes VISIBLE.
     */
    @OnClick({R.id.rl_tag, R.id.rl_history_work_sheet, R.id.rl_history_visited, R.id.rl_history_return_visited, R.id.rl_history_survey})
    public void onClick(View view) {
        int arrowUp = R.mipmap.icon_history_arrow_up;

        switch (view.getId()) {
            case R.id.rl_tag: //住户标签
                if (tagList.size() == 0) {
                    presenter.loadResidentTags(houseId);
                } else {
                    // The arrow is chosen from the visibility before it is flipped on the next
                    // line; swapping these two lines would pair each arrow with the wrong state.
                    ivTag.setBackgroundResource(tagFlowLayout.getVisibility() == View.VISIBLE ? R.mipmap.icon_history_arrow_down : arrowUp);
                    tagFlowLayout.setVisibility(tagFlowLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
                break;

            case R.id.rl_history_work_sheet://历史工单
                if (workSheetList.size() == 0) {
                    presenter.loadWorkSheetHistory(houseId);
                } else {
                    // Same read-then-flip order as the tag section: the icon is computed from the
                    // old visibility.
                    ivHistoryWorkSheet.setBackgroundResource(rvHistoryWorkSheet.getVisibility() == View.VISIBLE ? R.mipmap.icon_history_arrow_down : arrowUp);
                    rvHistoryWorkSheet.setVisibility(rvHistoryWorkSheet.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
                break;

            case R.id.rl_history_visited://历史走访
                if (visitedList.size() == 0) {
                    presenter.loadTaskItemHistory(houseId);
                } else {
                    ivHistoryVisited.setBackgroundResource(rvHistoryVisited.getVisibility() == View.VISIBLE ? R.mipmap.icon_history_arrow_down : arrowUp);
                    rvHistoryVisited.setVisibility(rvHistoryVisited.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
                break;

            case R.id.rl_history_return_visited://复访
                if (returnVisitedList.size() == 0) {
                    presenter.loadRevisitHistory(houseId);
                } else {
                    ivHistoryReturnVisited.setBackgroundResource(rvHistoryReturnVisited.getVisibility() == View.VISIBLE ? R.mipmap.icon_history_arrow_down : arrowUp);
                    rvHistoryReturnVisited.setVisibility(rvHistoryReturnVisited.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
                break;

            case R.id.rl_history_survey://调查问卷
                if (surveyList.size() == 0) {
                    presenter.loadSurveyHistory(houseId);
                } else {
                    ivHistorySurvey.setBackgroundResource(rvHistorySurvey.getVisibility() == View.VISIBLE ? R.mipmap.icon_history_arrow_down : arrowUp);
                    rvHistorySurvey.setVisibility(rvHistorySurvey.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
                break;

            default:
                break;
        }
    }

    //清空已加载的历史数据并收起所有列表
    public void resetHistory() {
        // Must run while views are bound, because the binding's unbind sets these view fields to
        // null. After this runs, every header's next tap takes the load path again.
        visitedList.clear();
        tagList.clear();
        workSheetList.clear();
        visitedList.clear();
        returnVisitedList.clear();
        surveyList.clear();

        // Setting every arrow down and hiding every content view keeps the display consistent with
        // the now-empty caches.
        ivTag.setBackgroundResource(R.mipmap.icon_history_arrow_down);
        tagFlowLayout.setVisibility(View.GONE);
        ivHistoryWorkSheet.setBackgroundResource(R.mipmap.icon_history_arrow_down);
        rvHistoryWorkSheet.setVisibility(View.GONE);
        ivHistoryVisited.setBackgroundResource(R.mipmap.icon_history_arrow_down);
        rvHistoryVisited.setVisibility(View.GONE);
        ivHistoryReturnVisited.setBackgroundResource(R.mipmap.icon_history_arrow_down);
        rvHistoryReturnVisited.setVisibility(View.GONE);
        ivHistorySurvey.setBackgroundResource(R.mipmap.icon_history_arrow_down);
        rvHistorySurvey.setVisibility(View.GONE);
    }
}
