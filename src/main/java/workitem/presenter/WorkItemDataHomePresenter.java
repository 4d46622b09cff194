/*
 * Presenter for the work-item home screen's sort and filter panels. loadFilterConditions fetches
 * sort options and shows them as they are. loadScreenConditions fetches filter conditions and
 * flattens them through buildConditionSections into a sectioned list of headers and items before
 * showing them. Both requests bind to the view's lifecycle and read the view's context while being
 * built, so a view must be attached first.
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

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.contract.SortFilterContract.Presenter;
import app.contract.SortFilterContract.View2;

/**
 *描述：中问题单的调用的展示层逻辑转化
 */
public class WorkItemDataHomePresenter extends BasePresenter<View2> implements Presenter {
     private final WorkItemDataHomeService dataService;

     @Inject
     public WorkItemDataHomePresenter(WorkItemDataHomeService dataService){
          this.dataService=dataService;
     }

    /** 加载排序的条件内容 **/
    @Override
    public void loadFilterConditions() {
              // setShowLaoding is called with true and the view's context, and the subscriber it
              // returns is what ResponseSubscriber wraps.
              dataService.getSortCondition().compose(getView().bindLifecycle()).subscribe(new ResponseSubscriber<>(new LoadingSubscriber<Object>(){
                  @Override
                  public void onSuccess(Object o) {
                      // This generic cast is unchecked, so only a non-List payload fails here; a
                      // list holding other element types fails later, when the view uses an
                      // element.
                      handleSortOptions((List<WorkItemSortEntity>) o);
                  }
                  public void handleSortOptions(List<WorkItemSortEntity> data){
                        getView().showSortOptions(data);
                  }
                  @Override
                  public void onFail(NetError error) {
                      super.onFail(error);
                      getView().showError(error.getMessage());
                  }
              }.setShowLaoding(true,getView().getContext2())));
    }

    /** 加载筛选各个条件内容 **/
    public void loadScreenConditions(){
          dataService.getScreenCoditionData().compose(getView().bindLifecycle()).subscribe(new ResponseSubscriber<>(new LoadingSubscriber<Object>(){
              @Override
              public void onSuccess(Object o) {
                  handleScreenConditions((List<ScreenConditionsEntity>) o);
              }
              public void handleScreenConditions(List<ScreenConditionsEntity> data){
                    getView().showFilterConditions(buildConditionSections(data));
              }
              @Override
              public void onFail(NetError error) {
                  super.onFail(error);
                  getView().showError(error.getMessage());
              }
          }.setShowLaoding(true,getView().getContext2())));
    }

   /** 构建筛选条件的分组Section的数据类型 **/
    private List<ScreenConditionsSectionEntity> buildConditionSections(List<ScreenConditionsEntity> data) {
        // Conditions whose value list is null or empty are dropped entirely, header included, so
        // the view never gets an empty group; data itself must not be null.
        List<ScreenConditionsSectionEntity> sections=new ArrayList<>();
        for (int i=0;i<data.size();i++){
              if(data.get(i).getValues()!=null&& data.get(i).getValues().size()>0){
                   // Each kept condition produces a header section followed by its value items, so
                   // condition A with values x and y plus condition B with none yields [header A,
                   // x, y].
                   ScreenConditionsSectionEntity headerSection=new ScreenConditionsSectionEntity(true,data.get(i).getName());
                   sections.add(headerSection);
                   sections.addAll(buildValueSections(data.get(i)));
              }
        }
        return sections;
    }

    /** 构建筛选条件中的子条件内容-- 非分组类型 **/
    private List<ScreenConditionsSectionEntity> buildValueSections(ScreenConditionsEntity value) {
            List<ScreenConditionsSectionEntity> valueSections=new ArrayList<>();
            // Returns an empty list for a null condition or one without values, so callers can add
            // the result unconditionally.
            if(value!=null&&value.getValues()!=null&&value.getValues().size()>0){
                for (int i=0;i<value.getValues().size();i++){
                       // Each item carries its parent condition's name and key alongside its own
                       // name and value, so a selected item can be traced back to the condition it
                       // filters on.
                       ScreenConditionsTransformationEntity transformEntity=new ScreenConditionsTransformationEntity(value.getValues().get(i).getName(),value.getValues().get(i).getValue(),value.getName(),value.getKey());
                       ScreenConditionsSectionEntity sectionEntity=new ScreenConditionsSectionEntity(transformEntity);
                       valueSections.add(sectionEntity);
                }
            }
        return valueSections;
    }
}
