/*
 * Fetches duty people from the server and turns them into a two-level list of department groups,
 * each holding its members. getAssistingPeople builds the query map and returns a Flowable with
 * retry applied. getAssistingPeopleRequest subscribes to that Flowable, fills a list through
 * getDataListEntities and hands the list to the listener. The same list object is also returned to
 * the caller, and it is filled only inside the success callback.
 */
package com.lorsara.kServiceApp.feature.modle.worksheet;

import android.support.annotation.NonNull;

import com.lorsara.arms.data.net.NetError;
import com.lorsara.kServiceApp.base.InfoResponse;
import com.lorsara.kServiceApp.base.LoadingSubscriber;
import com.lorsara.kServiceApp.base.ResponseSubscriber;
import com.lorsara.kServiceApp.feature.modle.Api;
import com.lorsara.kServiceApp.feature.modle.entity.DutyPersonEntity;
import com.lorsara.kServiceApp.feature.modle.entity.PageData;
import com.lorsara.lib_ui.widget.wheelpicker.data.DataListEntity;

import storage.RetrofitManager;

import app.network.RetryTransformers;

import app.worksheet.contract.AssistingPeopleContracts;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class AssistingPeopleService implements AssistingPeopleContracts.AssistingPeopleApi {
    /**
     * The service proxy is requested from this helper on every call rather than stored.
     */
    private RetrofitManager mHttpHelper;

    @Inject
    public AssistingPeopleService(RetrofitManager httpHelper) {
        this.mHttpHelper = httpHelper;
    }

    @Override
    public Flowable<InfoResponse<PageData<DutyPersonEntity>>> getAssistingPeople(String ppid, String id, int statesId, int type) {
        Map<String, Object> params = new HashMap<>();
        // Page size 1000 and page index 0 are sent on every call. The id argument goes out under
        // the key "source" and statesId under "sourceid".
        params.put("pagesize", 1000);
        params.put("pageindex", 0);
        params.put("ppid", ppid);
        params.put("type", type);
        params.put("source", id);
        params.put("sourceid",statesId);
        return mHttpHelper.createService(Api.class)
            .getDutyPerson(params)
            .compose(RetryTransformers.defaultRetry());
    }

    /**
     * The returned list and the list passed to the listener are one object. On success the grouped
     * entries are appended before the listener runs. On failure the listener still runs, with the
     * list as it was, which is empty unless success already filled it.
     */
    public ArrayList<DataListEntity> getAssistingPeopleRequest(String ppid, String id, int statesId, int type,
        AssistingPeopleListener assistingPeopleListener) {

        ArrayList<DataListEntity> dataListEntities=new ArrayList<>();
        getAssistingPeople(ppid,id,statesId,type).subscribe(new ResponseSubscriber<>(new LoadingSubscriber<PageData<DutyPersonEntity>>() {
            @Override
            public void onSuccess(PageData<DutyPersonEntity> data) {

                // data.getEntities() is read with no null check, so the response must carry a
                // list. Its people are grouped before being appended.
                dataListEntities.addAll(getDataListEntities(data.getEntities()));
                assistingPeopleListener.getAssistingPeopleSuccess(dataListEntities);
            }

            @Override
            public void onFail(NetError err) {
                // The base subscriber's failure handling runs first, and then the listener is
                // told.
                super.onFail(err);
                assistingPeopleListener.getAssistingPeopleSuccess(dataListEntities);
            }
        }));

        return  dataListEntities;
    }

    @NonNull
    private ArrayList<DataListEntity> getDataListEntities(List<DutyPersonEntity> params) {
        Map<String,DataListEntity> map=new HashMap();
        for (int i = 0; i < params.size(); i++) {
            DutyPersonEntity dutyPersonEntity=params.get(i);
            String deptName= dutyPersonEntity.getDepartmentName();
            // A null department name would throw here. String.split drops trailing empty strings,
            // so "A-" gives ["A"] and "--" gives an empty array.
            String[] names = deptName.split("-");

            String last="";
            // Guards the empty-array case, such as a name made only of dashes. In that case last
            // stays "", and such people share a group with an empty name.
            if(names.length>0){
                last=names[names.length-1];
            }
            String name = dutyPersonEntity.getName();

            // When the group already exists, only a member entry is added. A person whose
            // department id differs still joins a group that was keyed by the same last segment.
            if(map.containsKey(last)){
                DataListEntity entity3=new DataListEntity();
                entity3.setId(""+dutyPersonEntity.getId());
                entity3.setArrange_status(""+dutyPersonEntity.getOnDuty());
                entity3.setName(name);
                entity3.setDepartid(String.valueOf(dutyPersonEntity.getDepartmentId()));
                map.get(last).getUserList().add(entity3);
            }else{
                //子组
                DataListEntity entity2=new DataListEntity();
                // The group takes its id from this first person's department id and its name from
                // the segment; members carry the person id, duty status and department id.
                entity2.setId(""+dutyPersonEntity.getDepartmentId());
                entity2.setName(last);
                map.put(last,entity2);
                //组员
                DataListEntity entity3=new DataListEntity();
                entity3.setId(""+dutyPersonEntity.getId());
                entity3.setArrange_status(""+dutyPersonEntity.getOnDuty());
                entity3.setName(name);
                entity3.setDepartid(String.valueOf(dutyPersonEntity.getDepartmentId()));
                map.get(last).getUserList().add(entity3);
            }
        }

        ArrayList<DataListEntity> cars = new ArrayList();

        // A HashMap is iterated here, so the order of the groups does not follow the input order
        // and can differ between runs with different data.
        Iterator<Map.Entry<String, DataListEntity>> entries = map.entrySet().iterator();

        while (entries.hasNext()) {

            Map.Entry<String, DataListEntity> entry = entries.next();

            cars.add(entry.getValue());

        }

       return  cars;
    }
}
