/*
 * Wraps the customer-visit endpoints of Api. Each method packs its arguments into a query map or
 * request body, asks the shared RetrofitManager for an Api instance, calls one endpoint and
 * composes the result with RetryTransformers.defaultRetry(). The only state is the injected
 * helper, so the methods are independent and may be called in any order. The returned Flowable is
 * only built here; nothing in this class subscribes to it, so the caller's subscription drives
 * each request. tagSubmit is the one method with real logic: it translates a tag's resident type
 * code into the code the request body carries.
 */
package com.lorsara.kServiceApp.feature.modle.service;

import com.lorsara.kServiceApp.base.InfoResponse;
import com.lorsara.kServiceApp.feature.modle.Api;
import com.lorsara.kServiceApp.feature.modle.body.CustomerTagBody;
import com.lorsara.kServiceApp.feature.modle.entity.PageData;
import com.lorsara.kServiceApp.feature.modle.entity.TagEntity;
import com.lorsara.kServiceApp.feature.modle.entity.customerVisited.AlreadyVisitedEntity;
import com.lorsara.kServiceApp.feature.modle.entity.customerVisited.TobeVisitedEntity;
import com.lorsara.kServiceApp.feature.modle.entity.customerVisited.VisitedActionBody;
import com.lorsara.kServiceApp.feature.modle.entity.customerVisited.VisitedDetailsEntity;
import com.lorsara.kServiceApp.feature.modle.entity.customerVisited.VisitedItemEntity;

import storage.RetrofitManager;

import app.network.RetryTransformers;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class CustomerVisitedService
{
    /**
     * Set once by the constructor and never reassigned; every request in this class goes through
     * it.
     */
    private RetrofitManager mHttpHelper;
    @Inject
    public CustomerVisitedService(RetrofitManager mHttpHelper)
    {
        this.mHttpHelper = mHttpHelper;
    }

    public Flowable<InfoResponse<PageData<TobeVisitedEntity>>> getTobeVisited(int index,int pageSize){

        // Keys are lowercase query names. index and pageSize are sent as given, with no range
        // check here.
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageindex",index);
        map.put("pagesize", pageSize);
        return mHttpHelper.createWithBuiltClient(Api.class)
                .getTobeVisited(map)
                .compose(RetryTransformers.defaultRetry());
    }

    /**
     * Calls the same endpoint as the two-argument overload but also sends taskid; e.g. (12, 1, 20)
     * sends taskid=12, pageindex=1, pagesize=20.
     */
    public Flowable<InfoResponse<PageData<AlreadyVisitedEntity>>> getAlreadyVisited(int taskId,int index,int pageSize){
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageindex",index);
        map.put("taskid",taskId);
        map.put("pagesize",pageSize);
        return mHttpHelper.createWithBuiltClient(Api.class)
                .getAlreadyVisited(map)
                .compose(RetryTransformers.defaultRetry());
    }
    /**
     * Leaves taskid out of the map entirely rather than sending a placeholder value.
     */
    public Flowable<InfoResponse<PageData<AlreadyVisitedEntity>>> getAlreadyVisited(int index,int pageSize){
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageindex",index);
        map.put("pagesize",pageSize);
        return mHttpHelper.createWithBuiltClient(Api.class)
                .getAlreadyVisited(map)
                .compose(RetryTransformers.defaultRetry());
    }
    /**
     * All four values go into one map as integers; residentId and taskItemId identify the records,
     * and index and pageSize page them.
     */
    public  Flowable<InfoResponse<PageData<VisitedItemEntity>>> getHistoryWorkSheet(int residentId,int taskItemId,int index,int pageSize){
        HashMap<String, Object> map = new HashMap<>();
        map.put("residentid",residentId);
        map.put("taskitemid",taskItemId);
        map.put("pageindex",index);
        map.put("pagesize",pageSize);
        return mHttpHelper.createWithBuiltClient(Api.class)
                .getHistoryWorkSheet(map)
                .compose(RetryTransformers.defaultRetry());
    }

    /**
     * 客访提交
     */
    public Flowable<InfoResponse<Object>> submit(VisitedActionBody actionBody){
        // Passes the body to actionVisited unchanged; nothing is validated or filled in here.
        return mHttpHelper.createWithBuiltClient(Api.class)
                .actionVisited(actionBody)
                .compose(RetryTransformers.defaultRetry());
    }

    public Flowable<InfoResponse<VisitedDetailsEntity>> geVisitedDetail(int id){

        // The id is passed directly as getVisitedDetails' only argument, so no map is built.
        return mHttpHelper.createWithBuiltClient(Api.class)
                .getVisitedDetails(id)
                .compose(RetryTransformers.defaultRetry());
    }
    public Flowable<InfoResponse<ArrayList<TagEntity>>> getCustomerTag(int houseid){

        // This endpoint takes a String map, so the int is turned into text; e.g. houseid 42
        // becomes "42".
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("houseid", houseid + "");
        return mHttpHelper.createWithBuiltClient(Api.class)
                .getCustomerTag(stringMap)
                .compose(RetryTransformers.defaultRetry());
    }
    /**
     * Builds a CustomerTagBody from the raw tag form values and submits it. Ids are sent as
     * strings, caregroyValue goes to vehicleInfo and typeOtherValue to otherInfo, and then the
     * switch may add fields by resident type. propertyCode and propertyRight are copied only for
     * codes "7" and "10", and customerTypeValue is used only for "11". residentType must not be
     * null, because switching on a null String throws NullPointerException.
     */
    public Flowable<InfoResponse<Object>> tagSubmit(int residentId,int houseId,String tagId,String residentType,
                                                      String caregroyValue,String typeOtherValue,String propertyCode,
                                                      String propertyRight,String customerTypeValue,boolean litigation){

        CustomerTagBody tagBody =new CustomerTagBody();
        tagBody.setResidentId(residentId+"");
        tagBody.setHouseId(houseId+"");
        tagBody.setTagType(tagId);
        tagBody.setVehicleInfo(caregroyValue);

        // Set before the switch so that case "11" can overwrite it; for every other code this
        // value stays.
        tagBody.setOtherInfo(typeOtherValue);
        // maps the tag's resident type code to the body's resident type
        switch (residentType){
            // Codes not listed, such as "3", leave residentType unset on the body. Example: "7"
            // becomes "4" and also copies propertyCode into ext1 and propertyRight into ext2.
            case "4":
                tagBody.setResidentType("1");
                break;
            case"5":
                tagBody.setResidentType("2");
                break;
            case "6":
                tagBody.setResidentType("3");
                break;
            case "7":
                tagBody.setResidentType("4");
                tagBody.setExt1(propertyCode);
                tagBody.setExt2(propertyRight);

                break;
            // "10" maps to "5" and, like "7", carries the property code and property right.
            case "10":
                tagBody.setResidentType("5");
                tagBody.setExt1(propertyCode);
                tagBody.setExt2(propertyRight);
                break;
            // The mapping is not sequential: "9" maps to "6" and "8" maps to "7", so keep each
            // pair exactly as written.
            case "9":
                tagBody.setResidentType("6");
                break;
            case "8":
                tagBody.setResidentType("7");
                break;
            // For "11" the body's otherInfo is replaced by customerTypeValue, so typeOtherValue is
            // not sent.
            case "11":
                tagBody.setResidentType("8");
                tagBody.setOtherInfo(customerTypeValue);
            default:
                break;
        }
        // The boolean is sent as text, either "true" or "false".
        tagBody.setIsLitigation(litigation +"");
        return mHttpHelper.createWithBuiltClient(Api.class)
                .tagSubmit(tagBody)
                .compose(RetryTransformers.defaultRetry());
    }

}
