/*
 * Loads the home screen's sort options and filter conditions through WorkItemDataHomeService, each
 * with a loading indicator, and shows them on the view. Sort options go to the view as received.
 * Filter conditions are first flattened by toSectionList into one list, in which each condition
 * group becomes a header entry followed by one entry per value. Failures in either load run the
 * base handling and then showError.
 */
package workitem.presenter;

import com.lorsara.arms.base.BasePresenter;
import com.lorsara.arms.data.net.NetError;
import com.lorsara.kServiceApp.base.LoadingSubscriber;
import com.lorsara.kServiceApp.base.ResponseSubscriber;
import com.lorsara.kServiceApp.feature.modle.entity.WorkItemSortEntity;
import com.lorsara.kServiceApp.feature.modle.entity.worksheet.ScreenConditionsEntity;
import com.lorsara.kServiceApp.feature.modle.entity.worksheet.ScreenConditionsSectionEntity;
import com.lorsara.kServiceApp.feature.modle.entity.worksheet.ScreenConditionsTransformationEntity;
import com.lorsara.kServiceApp.feature.modle.service.WorkItemDataHomeService;

import app.contract.ScreenConditionContract;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 首页筛选条件数据获取
 */
public class WorkItemHomePresenter extends BasePresenter<ScreenConditionContract.ScreenConditionView> implements ScreenConditionContract.ScreenConditionPresenter {

    /**
     * Injected once through the constructor and shared by both load methods.
     */
    private final WorkItemDataHomeService workItemDataHomeService;

    @Inject
    public WorkItemHomePresenter(WorkItemDataHomeService workItemDataHomeService) {
        this.workItemDataHomeService = workItemDataHomeService;
    }

    @Override
    public void loadSortConditions() {

        workItemDataHomeService.getSortCondition()
                .compose(getView().bindLifecycle())
                .subscribe(new ResponseSubscriber<>(
                        new LoadingSubscriber() {
                            @Override
                            public void onSuccess(Object result) {
                                handleResult((List<WorkItemSortEntity>) result);
                            }


                            public void handleResult(List<WorkItemSortEntity> result) {

                                // The list is passed on as is, without any null or empty check.
                                getView().showSortConditions(result);
                            }


                            @Override
                            public void onFail(NetError error) {
                                super.onFail(error);
                                getView().showError(error.getMessage());
                            }
                        }.setShowLaoding(true, getView().getContext2())
                ));

    }

    @Override
    public void loadScreenConditions() {

        workItemDataHomeService.getScreenCoditionData()
                .compose(getView().bindLifecycle())
                .subscribe(new ResponseSubscriber<>(
                        new LoadingSubscriber() {
                            @Override
                            public void onSuccess(Object result) {
                                handleResult((List<ScreenConditionsEntity>) result);
                            }

                            public void handleResult(List<ScreenConditionsEntity> result) {
                                // The flattening runs inside onSuccess, before the view receives
                                // anything.
                                getView().showScreenConditions(toSectionList(result));
                            }

                            @Override
                            public void onFail(NetError error) {
                                super.onFail(error);
                                getView().showError(error.getMessage());
                            }

                        }.setShowLaoding(true, getView().getContext2())
                ));
    }

    /**
     * 转变成可以展示Sectioned 的数据
     */
    private List<ScreenConditionsSectionEntity> toSectionList(List<ScreenConditionsEntity> screenList) {

        List<ScreenConditionsSectionEntity> resultList = new ArrayList<>();

        // screenList must be non-null. The output keeps the input order of the groups.
        for (int i = 0; i < screenList.size(); i++) {
            // Groups with no values are skipped along with their header, so a header is never
            // added without entries under it.
            if (screenList.get(i).getValues() == null
                    || screenList.get(i).getValues().size() <= 0) {
                continue;
            } else {
                // The two-argument constructor with true builds the group's header entry from its
                // name. Example: group A with values x and y, plus group B with none, gives
                // [header A, x, y].
                resultList.add(new ScreenConditionsSectionEntity(true, screenList.get(i).getName()));
                resultList.addAll(
                        toValueSections(screenList.get(i))
                );
            }
        }
        return resultList;
    }

    /**
     * 添加筛选字段
     */
    private List<ScreenConditionsSectionEntity> toValueSections(ScreenConditionsEntity conditionsEntity) {
        List<ScreenConditionsSectionEntity> valueSectionList = new ArrayList<>();
        // Repeats the checks from toSectionList, so a direct call with a null or valueless entity
        // returns an empty list instead of failing.
        if (conditionsEntity != null
                && conditionsEntity.getValues() != null
                && conditionsEntity.getValues().size() > 0) {
            for (int i = 0; i < conditionsEntity.getValues().size(); i++) {
                // Each value entry carries the value's name and value together with its group's
                // name and key, so an entry can be read without looking up its header.
                valueSectionList.add(new ScreenConditionsSectionEntity(
                                new ScreenConditionsTransformationEntity(
                                        conditionsEntity.getValues().get(i).getName(),
                                        conditionsEntity.getValues().get(i).getValue(),
                                        conditionsEntity.getName(),
                                        conditionsEntity.getKey()
                                )
                        )
                );
            }
        }
        return valueSectionList;
    }
}
