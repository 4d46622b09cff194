/*
 * Declares the app's HTTP endpoints as a Retrofit service interface. Each method binds one verb
 * and server path to a Flowable of the shared InfoResponse envelope, whose type argument names the
 * model the payload is parsed into. Retrofit generates the implementation from these annotations,
 * and each returned Flowable is cold: the request goes out only on subscription, and again for
 * every new subscription. Reads take a caller-filled parameter map, writes send a body object
 * through the registered converter, and ids fill {id} placeholders in the URL. Several paths are
 * declared more than once under different names or result types, so one endpoint can be parsed
 * into different models.
 */
package com.lorsara.kServiceApp.feature.modle;

import com.lorsara.kServiceApp.base.InfoResponse;
import com.lorsara.kServiceApp.feature.modle.body.ApplicationInvalidComplaintBody;
import com.lorsara.kServiceApp.feature.modle.body.ApprovalBody;
import com.lorsara.kServiceApp.feature.modle.body.CloseWorkSheetBody;
import com.lorsara.kServiceApp.feature.modle.body.CompleteItemWorkBody;
import com.lorsara.kServiceApp.feature.modle.body.CompleteItemWorksheetBody;
import com.lorsara.kServiceApp.feature.modle.body.CustomerTagBody;
import com.lorsara.kServiceApp.feature.modle.body.DelayAuditBody;
import com.lorsara.kServiceApp.feature.modle.body.DispatchBody;
import com.lorsara.kServiceApp.feature.modle.body.FeedBackBody;
import com.lorsara.kServiceApp.feature.modle.body.ModifyPasswordBody;
import com.lorsara.kServiceApp.feature.modle.body.OrderReportBody;
import com.lorsara.kServiceApp.feature.modle.body.UpCheckStandardBody;
import com.lorsara.kServiceApp.feature.modle.body.WelvoVexBody;
import com.lorsara.kServiceApp.feature.modle.body.ValetMaintenanceBody;
import com.lorsara.kServiceApp.feature.modle.body.WorkItemAssignBody;
import com.lorsara.kServiceApp.feature.modle.body.eaf.BatckCompleteWorkSheetBody;
import com.lorsara.kServiceApp.feature.modle.body.eaf.WorksheetCompleteBody;
import com.lorsara.kServiceApp.feature.modle.entity.AssignDepartEntity;
import com.lorsara.kServiceApp.feature.modle.entity.AssignUserEntity;
import com.lorsara.kServiceApp.feature.modle.entity.CheckStandardEntity;
import com.lorsara.kServiceApp.feature.modle.entity.CommonMediaEntity;
import com.lorsara.kServiceApp.feature.modle.entity.CompanyOrgFramePathEntity;
import com.lorsara.kServiceApp.feature.modle.entity.DutyPersonEntity;
import com.lorsara.kServiceApp.feature.modle.entity.ItemCheckStandardEntity;
import com.lorsara.kServiceApp.feature.modle.entity.ItemCheckStandardListEntity;
import com.lorsara.kServiceApp.feature.modle.entity.ItemCheckStandardRecordEntity;
import com.lorsara.kServiceApp.feature.modle.entity.ItemCheckStandardRecordMediaEntity;
import com.lorsara.kServiceApp.feature.modle.entity.JurisdictionEntity;
import com.lorsara.kServiceApp.feature.modle.entity.LoginUserEntity;
import com.lorsara.kServiceApp.feature.modle.entity.MainEntity;
import com.lorsara.kServiceApp.feature.modle.entity.OrderScheduleEntity;
import com.lorsara.kServiceApp.feature.modle.entity.PageData;
import com.lorsara.kServiceApp.feature.modle.entity.PersonCenterEntity;
import com.lorsara.kServiceApp.feature.modle.entity.StaffInfoEntity;
import com.lorsara.kServiceApp.feature.modle.entity.TagEntity;
import com.lorsara.kServiceApp.feature.modle.entity.WorkItemDataEntity;
import com.lorsara.kServiceApp.feature.modle.entity.WorkItemDetailDataEntity;
import com.lorsara.kServiceApp.feature.modle.entity.WorkItemMediaEntity;
import com.lorsara.kServiceApp.feature.modle.entity.WorkItemSortEntity;
import com.lorsara.kServiceApp.feature.modle.entity.checkTask.BrightSpotsEntity;
import com.lorsara.kServiceApp.feature.modle.entity.checkTask.CheckTaskEntity;
import com.lorsara.kServiceApp.feature.modle.entity.checkTask.ChildCheckTaskEntity;
import com.lorsara.kServiceApp.feature.modle.entity.checkTask.ThirdCheckTaskEntity;
import com.lorsara.kServiceApp.feature.modle.entity.customerVisited.AlreadyVisitedEntity;
import com.lorsara.kServiceApp.feature.modle.entity.customerVisited.TobeVisitedEntity;
import com.lorsara.kServiceApp.feature.modle.entity.customerVisited.VisitedActionBody;
import com.lorsara.kServiceApp.feature.modle.entity.customerVisited.VisitedDetailsEntity;
import com.lorsara.kServiceApp.feature.modle.entity.customerVisited.VisitedItemEntity;
import com.lorsara.kServiceApp.feature.modle.entity.eaf.BatchCompleteResult;
import com.lorsara.kServiceApp.feature.modle.entity.eaf.EafWorkSheet;
import com.lorsara.kServiceApp.feature.modle.entity.equipment.ZaldaVelEntity;
import com.lorsara.kServiceApp.feature.modle.entity.equipment.ZaldaVelItemDataEntity;
import com.lorsara.kServiceApp.feature.modle.entity.oderSheet.ApprovalComplainEntity;
import com.lorsara.kServiceApp.feature.modle.entity.oderSheet.ComplainApprovalProgressEntity;
import com.lorsara.kServiceApp.feature.modle.entity.oderSheet.ComplainSheetApprovalEntity;
import com.lorsara.kServiceApp.feature.modle.entity.oderSheet.ComplainSheetDetailsEntity;
import com.lorsara.kServiceApp.feature.modle.entity.oderSheet.ComplainSheetEntity;
import com.lorsara.kServiceApp.feature.modle.entity.oderSheet.DistributeLeafletsEntity;
import com.lorsara.kServiceApp.feature.modle.entity.oderSheet.MyPublishTaskEntity;
import com.lorsara.kServiceApp.feature.modle.entity.oderSheet.OrderDetailsEntity;
import com.lorsara.kServiceApp.feature.modle.entity.oderSheet.PrjOrderTaskEntity;
import com.lorsara.kServiceApp.feature.modle.entity.oderSheet.ProjectWorkApprovalEntity;
import com.lorsara.kServiceApp.feature.modle.entity.oderSheet.ProjectWorkOrderEntity;
import com.lorsara.kServiceApp.feature.modle.entity.oderSheet.ResidentTagOwnerEntity;
import com.lorsara.kServiceApp.feature.modle.entity.oderSheet.RevisitsOwnerHistoryEntity;
import com.lorsara.kServiceApp.feature.modle.entity.oderSheet.RobWorkSheetDetailEntity;
import com.lorsara.kServiceApp.feature.modle.entity.oderSheet.RobWorkSheetEntity;
import com.lorsara.kServiceApp.feature.modle.entity.oderSheet.SurveyAnswerOwnerHistoryEntity;
import com.lorsara.kServiceApp.feature.modle.entity.oderSheet.TaskItemOwnerHistoryEntity;
import com.lorsara.kServiceApp.feature.modle.entity.oderSheet.WorkSheetOwnerHistoryEntity;
import com.lorsara.kServiceApp.feature.modle.entity.org.PositionMessage;
import com.lorsara.kServiceApp.feature.modle.entity.satisfaction_survery.ClientTag;
import com.lorsara.kServiceApp.feature.modle.entity.satisfaction_survery.Detail;
import com.lorsara.kServiceApp.feature.modle.entity.welvoVex.BuildingEntity;
import com.lorsara.kServiceApp.feature.modle.entity.welvoVex.ChildProblemCategoryEntity;
import com.lorsara.kServiceApp.feature.modle.entity.welvoVex.GroupEntity;
import com.lorsara.kServiceApp.feature.modle.entity.welvoVex.HouseEntity;
import com.lorsara.kServiceApp.feature.modle.entity.welvoVex.OwnerInformationEntity;
import com.lorsara.kServiceApp.feature.modle.entity.welvoVex.ParentProblemCategoryEntity;
import com.lorsara.kServiceApp.feature.modle.entity.welvoVex.SearchRoomNumberEntity;
import com.lorsara.kServiceApp.feature.modle.entity.welvoVex.SecondChildProblemCategoryEntity;
import com.lorsara.kServiceApp.feature.modle.entity.welvoVex.WelvoVexResult;
import com.lorsara.kServiceApp.feature.modle.entity.worksheet.ScreenConditionsEntity;
import com.lorsara.kServiceApp.feature.modle.entity.worksheet.WorkSheetDetailEntity;
import com.lorsara.kServiceApp.feature.modle.entity.worksheet.WorkSheetEntity;
import com.lorsara.kServiceApp.feature.modle.special_task.body.AllocationItemBody;
import com.lorsara.kServiceApp.feature.modle.special_task.body.AuditBody;

import app.constants.ApiUrls;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * 请求接口
 */
public interface Api {

    /**
     * Interface fields are implicitly public static final, so this value cannot be reassigned.
     * Retrofit resolves every path below that begins with '/' against the host root of a base URL,
     * dropping any path segment the base URL carries.
     */
    static final String baseURL = ApiUrls.apiHost;

    @POST("/maapi/cim/taskitem")
    Flowable<InfoResponse<Object>> actionVisited(@Body VisitedActionBody visitedActionBody);

    //登录
    @FormUrlEncoded
    @POST("/Kaisa/login/login")
    Flowable<InfoResponse<LoginUserEntity>> login(@Field("username") String userName,
                                             @Field("password") String password);

    //获取实际被访者
    @GET("/maapi/cim/taskitems")
    Flowable<InfoResponse<PageData<AlreadyVisitedEntity>>> getAlreadyVisited(@QueryMap HashMap<String, Object> map);

    //获取区域信息
    @GET("/maapi/pbf/groups")
    Flowable<InfoResponse<PageData<GroupEntity>>> getGroupList(@QueryMap HashMap<String, Object> map);

    //获取楼栋信息
    @GET("/maapi/pbf/buildings")
    Flowable<InfoResponse<PageData<BuildingEntity>>> getBuildingList(@QueryMap HashMap<String, Object> map);

    /**
     * Each map entry becomes one query parameter, with its value converted to a string. Retrofit
     * throws IllegalArgumentException for a null map, a null key or a null value, so callers must
     * drop absent filters instead of putting null. For example, a map of page=1 and size=20 yields
     * "?page=1&size=20".
     */
    @GET("/maapi/pbf/cmn/houses")
    Flowable<InfoResponse<PageData<HouseEntity>>> getHouseList(@QueryMap HashMap<String, Object> map);

    //业主遇到问题上报
    @POST("/maapi/qcs/task")
    Flowable<InfoResponse> welvoVex(@Body WelvoVexBody body);

    //巡检
    @GET("/maapi/qcs/tasks")
    Flowable<InfoResponse<CheckTaskEntity>> getCheckTask(@QueryMap HashMap<String, Object> map);

    /**
     * Takes no arguments, so the filter list is fixed by the server. It parses into the same
     * ScreenConditionsEntity list as wasSearchBy, which serves worksheets rather than work items.
     */
    @GET("/maapi/qcs/workitem-ex-searchby")
    Flowable<InfoResponse<List<ScreenConditionsEntity>>> getScreenData();

    /**
     * Returns the same WorkItemSortEntity list shape as wasOrderBy, but this work-item variant
     * accepts query parameters and the worksheet variant accepts none.
     */
    @GET("/maapi/qcs/workitemorderby")
    Flowable<InfoResponse<List<WorkItemSortEntity>>> getSortCondition(@QueryMap HashMap<String, Object> map);

    /**
     * The "-ex" variant of taskitemdivisioncategories parses into ChildCheckTaskEntity. The plain
     * path declared further down returns a paged ItemCheckStandardEntity list instead, so the two
     * must not be swapped.
     */
    @GET("/maapi/qcs/taskitemdivisioncategories-ex")
    Flowable<InfoResponse<ChildCheckTaskEntity>> getChildCheckTask(@QueryMap HashMap<String, Object> map);

    /**
     * Uses the qas service prefix, unlike the qcs workitems endpoints below, and parses into
     * ThirdCheckTaskEntity rather than WorkItemDataEntity.
     */
    @GET("/maapi/qas/workitems")
    Flowable<InfoResponse<ThirdCheckTaskEntity>> getThirdCheckTask(@QueryMap HashMap<String, Object> map);

    /**
     * Shares its workitemdetail/{id} path with both getWorkItemDetailData overloads. Here the id
     * fills the path segment and the map adds query parameters on top of it.
     */
    @GET("/maapi/qcs/workitemdetail/{id}")
    Flowable<InfoResponse<WorkItemDetailDataEntity>> getCheckTaskDetail(@Path("id") String id, @QueryMap Map<String,Object> map);

    //提交亮点
    @PUT("/maapi/qas/workitem-ex-bright/{id}")
    Flowable<InfoResponse<String>> brightSpots(@Path("id") String id, @Body BrightSpotsEntity entity);

    // 关闭巡查
    @PUT("/maapi/qcs/workitem/close/{id}")
    Flowable<InfoResponse<String>> closeTaskOperate(@Path("id") String id);

    /**
     * Completed, initiated and pending workflow lists all parse into ComplainSheetEntity. A single
     * list model can therefore hold any of the three, and only the path decides which set the
     * server returns.
     */
    @GET("/maapi/wfs/workflow/completes")
    Flowable<InfoResponse<ComplainSheetEntity>> getComplainSheetApprovedList(@QueryMap HashMap<String, Object> map);

    /**
     * Unlike its neighbours, this path has no leading slash. Retrofit therefore resolves it
     * relative to the base URL's own path, not the host root; the two give the same URL only when
     * the base URL has no path segment.
     */
    @GET("maapi/wfs/workflow/records")
    Flowable<InfoResponse<ComplainApprovalProgressEntity>> getComplainSheetApprovalProgress(@QueryMap HashMap<String, Object> map);

    /**
     * Returns the workflows the current user applied for, parsed into the same ComplainSheetEntity
     * as the completed and pending lists.
     */
    @GET("/maapi/wfs/workflow/applies")
    Flowable<InfoResponse<ComplainSheetEntity>> getComplainSheetInitiatedList(@QueryMap HashMap<String, Object> map);

    /**
     * GET on the bare workflow path reads one workflow's details, chosen by query parameters. A
     * POST to the same path, declared just below, creates a new workflow.
     */
    @GET("/maapi/wfs/workflow")
    Flowable<InfoResponse<ComplainSheetDetailsEntity>> getComplainSheetDetails(@QueryMap HashMap<String, Object> map);

    /**
     * This pending list is the source of entries that approvalComplainSheet later audits through a
     * PUT to workflow/auditing.
     */
    @GET("/maapi/wfs/workflow/auditings")
    Flowable<InfoResponse<ComplainSheetEntity>> getComplainSheetPendingApprovalList(@QueryMap HashMap<String, Object> map);

    /**
     * POSTs to the same workflow path that getComplainSheetDetails reads. The Object result type
     * leaves the payload unparsed into any specific model.
     */
    @POST("/maapi/wfs/workflow")
    Flowable<InfoResponse<Object>> applicationINvalidComplaint(@Body ApplicationInvalidComplaintBody body);

    // 审批无效投诉/审批转单
    @PUT("/maapi/wfs/workflow/auditing")
    Flowable<InfoResponse<ApprovalComplainEntity>> approvalComplainSheet(@Body ComplainSheetApprovalEntity entity);

    /**
     * Parses into a paged TobeVisitedEntity list from cim/tasks. Entries already visited come from
     * cim/taskitems instead, through getAlreadyVisited.
     */
    @GET("/maapi/cim/tasks")
    Flowable<InfoResponse<PageData<TobeVisitedEntity>>> getTobeVisited(@QueryMap HashMap<String, Object> map);

    @GET("/maapi/cim/taskitem/{id}")
    Flowable<InfoResponse<VisitedDetailsEntity>> getVisitedDetails(@Path("id") int id);


    /**
     * 工单相关
     */
    @GET("/maapi/was/worksheets")
    Flowable<InfoResponse<WorkSheetEntity>> getWorkSheets(@QueryMap HashMap<String, Object> map);

    //工单排序条件
    @GET("/maapi/was/worksheet-ex-orderby")
    Flowable<InfoResponse<List<WorkItemSortEntity>>> wasOrderBy();

    //工单筛选条件
    @GET("/maapi/was/worksheet-ex-searchby")
    Flowable<InfoResponse<List<ScreenConditionsEntity>>> wasSearchBy();

    /**
     * 抢单
     */
    @GET("/maapi/was/grab/worksheet/{id}")
    Flowable<InfoResponse<RobWorkSheetDetailEntity>> robWorkSheetDetail(@Path("id")String id);

    /**
     * Takes a plain Map where most list calls take HashMap, so callers may pass any Map
     * implementation. The result is paged RobWorkSheetEntity entries.
     */
    @GET("/maapi/was/worksheet/grab/worksheets")
    Flowable<InfoResponse<PageData<RobWorkSheetEntity>>> robWorkSheetList(@QueryMap Map<String, Object> map);

    /**
     * PUT on the same grab/worksheet/{id} path that robWorkSheetDetail reads with GET. No body is
     * sent; the id alone identifies the worksheet being grabbed.
     */
    @PUT("/maapi/was/grab/worksheet/{id}")
    Flowable<InfoResponse<Object>> robWorkSheet(@Path("id") String id);
    /**
     * 工单概算和工单结束
     */
    @Headers("Content-Type: application/json")
    @PUT("/maapi/was/worksheet/complete/{id}")
    Flowable<InfoResponse<List<MediaEntity>>> setComplete(@Path("id") String id, @Body CompleteItemWorksheetBody body);

    /**
     * 工单延期
     */
    @Headers("Content-Type: application/json")
    @PUT("/maapi/was/worksheet/delay/{id}")
    Flowable<InfoResponse<Object>> setOrderDelay(@Path("id") String id, @Body OrderReportBody body);

    /**
     * 工单转单
     */
    @Headers("Content-Type: application/json")
    @PUT("/maapi/was/worksheet/transfer/{id}")
    Flowable<InfoResponse<Object>> setOrderTransfer(@Path("id") String id, @Body OrderReportBody body);
    /**
     * 工单汇报
     */
    @Headers("Content-Type: application/json")
    @PUT("/maapi/was/worksheet/report/{id}")
    Flowable<InfoResponse<Object>> setOrderReport(@Path("id") String id, @Body OrderReportBody body);


    /**
     * 制单
     */
    @POST("/maapi/was/worksheet")
    Flowable<InfoResponse<WelvoVexResult>> valetMaintenance(@Body ValetMaintenanceBody body);

    /**
     * Same path as getChildProblemCategoryList, parsed here into ParentProblemCategoryEntity.
     * Which category level the server returns depends only on the query parameters the caller
     * supplies.
     */
    @GET("/maapi/was/worksheetdivisioncategories")
    Flowable<InfoResponse<PageData<ParentProblemCategoryEntity>>> getParentProblemCategoryList(@QueryMap HashMap<String, Object> map);

    /**
     * The worksheetdivisions path supplies the level below the categories, parsed into
     * SecondChildProblemCategoryEntity pages.
     */
    @GET("/maapi/was/worksheetdivisions")
    Flowable<InfoResponse<PageData<SecondChildProblemCategoryEntity>>> getSecondChildProblemCategoryList(@QueryMap HashMap<String, Object> map);

    /**
     * Identical request to getParentProblemCategoryList except for the model it parses into.
     * Changing one path does not change the other.
     */
    @GET("/maapi/was/worksheetdivisioncategories")
    Flowable<InfoResponse<PageData<ChildProblemCategoryEntity>>> getChildProblemCategoryList(@QueryMap HashMap<String, Object> map);

    /**
     * Companies and projects both parse into CompanyOrgFramePathEntity.DataBean lists, so one
     * picker model can show either level. The result is a plain list, not paged.
     */
    @GET("/maapi/org/companies")
    Flowable<InfoResponse<List<CompanyOrgFramePathEntity.DataBean>>> getCityList(@QueryMap HashMap<String, Object> map);

    /**
     * Project list for the organisation tree, typically narrowed by a company parameter in the
     * map.
     */
    @GET("/maapi/org/projects")
    Flowable<InfoResponse<List<CompanyOrgFramePathEntity.DataBean>>> getCityProjectList(@QueryMap HashMap<String, Object> map);

    /**
     * Paged search over house-owner views; the caller's map carries the room-number filter.
     */
    @GET("/maapi/pbf/houseownerviews")
    Flowable<InfoResponse<PageData<SearchRoomNumberEntity>>> searchRoomNumber(@QueryMap Map<String, Object> map);

    /**
     * Both detail endpoints parse into WorkSheetDetailEntity. This one inserts "detail" before the
     * id, while getWorkSheetDetail takes the id directly after "worksheet".
     */
    @GET("/maapi/was/worksheet/detail/{id}")
    Flowable<InfoResponse<WorkSheetDetailEntity>> getDispatchWorkSheetDetail(@Path("id") String id);

    /**
     * Plain worksheet lookup by id, sharing its result model with getDispatchWorkSheetDetail.
     */
    @GET("/maapi/was/worksheet/{id}")
    Flowable<InfoResponse<WorkSheetDetailEntity>> getWorkSheetDetail(@Path("id") String id);

    /**
     * No-map overload of getWorkItemDetailData. Java tells the two overloads apart by parameter
     * count, and Retrofit builds a separate request for each method.
     */
    @GET("/maapi/qcs/workitemdetail/{id}")
    Flowable<InfoResponse<WorkItemDetailDataEntity>> getWorkItemDetailData(@Path("id") String id);

    /**
     * The reminder arrives as a String payload rather than a structured entity.
     */
    @GET("/maapi/was/worksheet/project/remind")
    Flowable<InfoResponse<String>> getProjectRemind(@QueryMap HashMap<String, Object> map);

    /**
     * Shares its POST auth/login path with loginMap. The two differ only in body and result type,
     * and how a String body goes on the wire depends on the converter registered for String.
     */
    @POST("/maapi/auth/login")
    Flowable<InfoResponse<String>> loginString(@Body String body);

    /**
     * A Map body is serialized as one object whose keys are the map's keys. The Object result
     * leaves the response untyped.
     */
    @POST("/maapi/auth/login")
    Flowable<InfoResponse<Object>> loginMap(@Body Map<String, Object> bbb);

    /**
     * Same employee path as getEmployee, but this variant sends query parameters and parses into
     * StaffInfoEntity. getEmployee sends none and parses into PositionMessage.
     */
    @GET("/maapi/org/employee")
    Flowable<InfoResponse<StaffInfoEntity>> getStaffInfo(@QueryMap Map<String, String> bbb);

    /**
     * Equipment dispatch-center, audit-center and full task lists all parse into
     * ZaldaVelItemDataEntity.
     */
    @GET("/maapi/eaf/worksheet-ex-dispatch-center")
    Flowable<InfoResponse<ZaldaVelItemDataEntity>> getEquipmentDispatchCenterTaskList(@QueryMap Map<String, String> map);

    /**
     * No parameters; returns the counts model ZaldaVelEntity, separate from the list model the
     * three task-list calls share.
     */
    @GET("/maapi/eaf/worksheet-ex-count")
    Flowable<InfoResponse<ZaldaVelEntity>> getZaldaVelCount();

    /**
     * The long id becomes its decimal text in the path, so 123 yields "worksheet-ex-complete/123".
     * The raw InfoResponse carries no type argument for its payload.
     */
    @PUT("/maapi/eaf/worksheet-ex-complete/{id}")
    Flowable<InfoResponse> worksheetComplete(@Path("id")long id, @Body WorksheetCompleteBody worksheetCompleteBody);

    /**
     * Audit-center list; shares ZaldaVelItemDataEntity with the dispatch-center and full-list
     * calls.
     */
    @GET("/maapi/eaf/worksheet-audit-center")
    Flowable<InfoResponse<ZaldaVelItemDataEntity>> getEquipmentAuditCenterTaskList(@QueryMap Map<String, String> map);

    /**
     * Full equipment worksheet list, filtered only by the caller's string map.
     */
    @GET("/maapi/eaf/worksheets")
    Flowable<InfoResponse<ZaldaVelItemDataEntity>> getZaldaVelList(@QueryMap Map<String, String> map);

    // 巡检任务审核提交
    @Headers("Content-Type: application/json")
    @PUT("/maapi/qcs/workitem/audit/{id}")
    Flowable<InfoResponse<String>> auditTaskOperate(@Path(value = "id") String id, @Body AuditBody body);

    //巡检任务批量完成工单
    @PUT("/maapi/eaf/worksheet-ex-batch-complete")
    Flowable<InfoResponse<List<BatchCompleteResult>>> worksheetBatchComplete(@Body List<BatckCompleteWorkSheetBody> list);

    //巡检任务待分派-我发布的任务
    @GET("/maapi/qcs/workitems-ex-mypub")
    Flowable<InfoResponse<MyPublishTaskEntity>> getMyPublishTaskList(@QueryMap HashMap<String, Object> map);

    //工单详情
    @GET("/maapi/was/worksheet/project/worksheets")
    Flowable<InfoResponse<OrderDetailsEntity>> getOrderDetails(@QueryMap HashMap<String, Object> map);

    //楼栋业主信息
    @GET("/maapi/pbf/cmn/house/{id}")
    Flowable<InfoResponse<OwnerInformationEntity>> getOwnerInformation(@Path("id") int id);

    //客户接待项目工单-我发布的任务
    @GET("/maapi/was/worksheet-ex-mypub")
    Flowable<InfoResponse<PrjOrderTaskEntity>> getPrjOrderTaskList(@QueryMap HashMap<String, Object> map);

    //客户接待项目工单审核
    @PUT("/maapi/was/worksheet-ex-audit/{id}")
    @Headers("Content-Type: application/json")
    Flowable<InfoResponse<String>> approvalProjectWorkOrder(@Path(value = "id") int id,@Body ProjectWorkApprovalEntity projectWorkApprovalEntity);

    //客户接待项目工单延期审核
    @PUT("/maapi/was/worksheet-ex-delay-audit/{id}")
    Flowable<InfoResponse<String>> delayAudit(@Path(value = "id") String id,@Body DelayAuditBody delayAuditBody);

    //项目工单-派单中心
    @GET("/maapi/was/worksheet/project/worksheets")
    Flowable<InfoResponse<ProjectWorkOrderEntity>> getProjectWorkOrderList(@QueryMap HashMap<String, Object> map);

    //项目工单-派单中心
    @PUT("/maapi/was/worksheet/dispatch/{id}")
    Flowable<InfoResponse<Object>> dispatch(@Path(value = "id") int id,@Body DispatchBody dispatchBody);

    //客户接待派发传单中心
    @GET("/maapi/was/worksheet/dispatchcenter")
    Flowable<InfoResponse<DistributeLeafletsEntity>> getDistributeLeafletsList(@QueryMap HashMap<String, Object> map);

    /**
     * Worksheet history is parsed into VisitedItemEntity pages, the same item type as visit
     * records.
     */
    @GET("/maapi/was/worksheet/history")
    Flowable<InfoResponse<PageData<VisitedItemEntity>>> getHistoryWorkSheet(@QueryMap HashMap<String, Object> map);

    // 根据项目获取值班人员
    @GET("/maapi/org/employees")
    Flowable<InfoResponse<PageData<DutyPersonEntity>>> getDutyPerson(@QueryMap Map<String, Object> bodyMap);

    //根据项目获取值班人员新接口
    @GET("/maapi/org/employee")
    Flowable<InfoResponse<PositionMessage>> getEmployee();

    //工单任务下载
    @GET("/maapi/was/cache-ex")
    Flowable<InfoResponse<List<EafWorkSheet>>> downLoadWorkSheet(@QueryMap Map<String, String> map);

    /**
     * POSTs a new advice to the path that getCheckStandardRecordData reads with GET, so a
     * submitted record appears in that paged list.
     */
    @POST("/maapi/qcs/taskitemdivisionadvices")
    Flowable<InfoResponse<Object>> upCheckStandard(@Body UpCheckStandardBody upCheckStandardBody);

    // 修改密码
    @PUT("/maapi/sec/user/resetpassword/{id}")
    Flowable<InfoResponse<Object>> modifyPassword(@Path(value = "id") String id, @Body ModifyPasswordBody body);

    /**
     * The only path here outside the /maapi prefix. Because it starts with '/', it still resolves
     * against the host root of the base URL.
     */
    @POST("/zuul/icb/maapi/app/feedback")
    Flowable<InfoResponse<Object>> feedBack(@Body FeedBackBody feedBackBody);

    /**
     * Profile data for the personal-centre screen, selected by the query map.
     */
    @GET("/maapi/sec/user")
    Flowable<InfoResponse<PersonCenterEntity>> getPersonData(@QueryMap HashMap<String, Object> map);

    /**
     * Returns a plain list of JurisdictionEntity for the "-ex" sysframes view; the map chooses
     * whose permissions are returned.
     */
    @GET("/maapi/sec/sysframes-ex")
    Flowable<InfoResponse<List<JurisdictionEntity>>> getJurisdiction(@QueryMap Map<String, Object> map);

    /**
     * The owner-history calls share one pattern: a string map selects the owner, and the result is
     * a paged list of that history type.
     */
    @GET("/maapi/cim/taskitems-owner")
    Flowable<InfoResponse<PageData<TaskItemOwnerHistoryEntity>>> taskItemsOwnerHistory(@QueryMap Map<String, String> map);

    /**
     * Revisit history for one owner, paged like the task-item and worksheet histories beside it.
     */
    @GET("/maapi/cim/revisits-owner")
    Flowable<InfoResponse<PageData<RevisitsOwnerHistoryEntity>>> revisitsOwnerHistory(@QueryMap Map<String, String> map);

    /**
     * Worksheet history for one owner, paged like its siblings.
     */
    @GET("/maapi/was/worksheets-owner")
    Flowable<InfoResponse<PageData<WorkSheetOwnerHistoryEntity>>> workSheetOwnerHistory(@QueryMap Map<String, String> map);

    //获取自然信息
    @GET("/maapi/srv/surveyanswer-owner")
    Flowable<InfoResponse<PageData<SurveyAnswerOwnerHistoryEntity>>> surveyAnswnerOwnerHistory(@QueryMap Map<String, String> map);

    //业主客户标签
    @GET("/maapi/own/residenttag-owner")
    Flowable<InfoResponse<List<ResidentTagOwnerEntity>>> residentTagOwner(@QueryMap Map<String, String> map);

    /**
     * 满意度调查相关
     */
    @GET("/maapi/srv/surveyMessages")
    Flowable<InfoResponse<PageData<ClientTag>>> surveyMessages(@QueryMap Map<String, String> map);

    /**
     * An int id fills the path, so 7 yields "surveyMessage/7". The detail parses into Detail,
     * unlike the paged ClientTag list above it.
     */
    @GET("/maapi/srv/surveyMessage/{id}")
    Flowable<InfoResponse<Detail>> surveyMessagesDetail(@Path(value = "id") int id);

    /**
     * Posts the approval decision; the raw InfoResponse gives the payload no type argument.
     */
    @POST("/maapi/srv/surveyMessage/approval")
    Flowable<InfoResponse> approval(@Body ApprovalBody body);

    /**
     * 客户标签
     */
    @POST("/maapi/own/residentTag")
    Flowable<InfoResponse<Object>> tagSubmit(@Body CustomerTagBody CustomerTagBody);

    /**
     * Same path as residentTagOwner, parsed here into an ArrayList of TagEntity instead of a List
     * of ResidentTagOwnerEntity. The concrete ArrayList lets callers use ArrayList-only APIs
     * directly.
     */
    @GET("/maapi/own/residenttag-owner")
    Flowable<InfoResponse<ArrayList<TagEntity>>> getCustomerTag(@QueryMap Map<String, String> map);

    /**
     * getZaldaVelMenuList uses this same path. Callers tell the menus apart only by the query
     * map.
     */
    @GET("/maapi/sec/permission/views/app_mst_menu")
    Flowable<InfoResponse<List<MainEntity>>> getMainData(@QueryMap Map<String, String> map);

    /**
     * Declared identically to getMainData apart from its name. A path change made to one method
     * does not carry over to the other.
     */
    @GET("/maapi/sec/permission/views/app_mst_menu")
    Flowable<InfoResponse<List<MainEntity>>> getZaldaVelMenuList(@QueryMap Map<String, String> map);

    /**
     * Same qcs/workitems path as getAssignList with the same result model; only the map's value
     * type differs, String here and Object there.
     */
    @GET("/maapi/qcs/workitems")
    Flowable<InfoResponse<WorkItemDataEntity>> getWorkItemData(@QueryMap Map<String, String> map);

    /**
     * Overload of getWorkItemDetailData that adds query parameters to the id path. It matches
     * getCheckTaskDetail's request exactly.
     */
    @GET("/maapi/qcs/workitemdetail/{id}")
    Flowable<InfoResponse<WorkItemDetailDataEntity>> getWorkItemDetailData(@Path("id") String id, @QueryMap Map<String, Object> map);

    /**
     * Must carry a different name from getWorkItemDetailMediaDatas. After erasure, Map<String,
     * Object> and Map<String, String> are the same parameter type, so Java cannot overload on
     * them.
     */
    @GET("/maapi/qcs/workitemmedias")
    Flowable<InfoResponse<WorkItemMediaEntity>> getWorkItemDetailMediaData(@QueryMap Map<String, Object> map);

    /**
     * String-valued twin of getWorkItemDetailMediaData, hitting the same path with the same result
     * model.
     */
    @GET("/maapi/qcs/workitemmedias")
    Flowable<InfoResponse<WorkItemMediaEntity>> getWorkItemDetailMediaDatas(@QueryMap Map<String, String> map);

    /**
     * Overloaded with the map variant below. This one reads a single reference standard by id,
     * while the other reads paged categories from a different path.
     */
    @GET("/maapi/qcs/getreferstandard/{id}")
    Flowable<InfoResponse<CheckStandardEntity>> getCheckStandardData(@Path(value = "id") String id);

    /**
     * Paged ItemCheckStandardEntity categories from the plain taskitemdivisioncategories path,
     * separate from the "-ex" path behind getChildCheckTask.
     */
    @GET("/maapi/qcs/taskitemdivisioncategories")
    Flowable<InfoResponse<PageData<ItemCheckStandardEntity>>> getCheckStandardData(@QueryMap Map<String, Object> map);

    /**
     * The check-standard calls form a chain: categories, then divisions here, then their media,
     * then advice records and their media. Each step takes the parent's identifier through the
     * query map.
     */
    @GET("/maapi/qcs/taskitemdivisions")
    Flowable<InfoResponse<PageData<ItemCheckStandardListEntity>>> getCheckStandardListData(@QueryMap Map<String, Object> map);

    /**
     * Media attached to a check standard, paged as CommonMediaEntity.
     */
    @GET("/maapi/qcs/taskitemdivisionmedias")
    Flowable<InfoResponse<PageData<CommonMediaEntity>>> getCheckStandardMediaData(@QueryMap Map<String, Object> map);

    /**
     * Reads back the advice records that upCheckStandard creates with POST on the same path.
     */
    @GET("/maapi/qcs/taskitemdivisionadvices")
    Flowable<InfoResponse<PageData<ItemCheckStandardRecordEntity>>> getCheckStandardRecordData(@QueryMap Map<String, Object> map);

    /**
     * Media attached to advice records, the last step of the check-standard chain.
     */
    @GET("/maapi/qcs/taskitemdivisionadvicemedias")
    Flowable<InfoResponse<PageData<ItemCheckStandardRecordMediaEntity>>> getCheckStandardRecordMediaData(@QueryMap Map<String, Object> map);

    /**
     * Parses into the nested OrderScheduleEntity.DataBean directly, not into a PageData wrapper.
     */
    @GET("/maapi/qcs/workitemassignrecords")
    Flowable<InfoResponse<OrderScheduleEntity.DataBean>> getWordRecord(@QueryMap Map<String, Object> map);

    /**
     * Assignment list from the same workitems endpoint as getWorkItemData; an Object-valued map
     * lets callers put numbers without converting them.
     */
    @GET("/maapi/qcs/workitems")
    Flowable<InfoResponse<WorkItemDataEntity>> getAssignList(@QueryMap Map<String, Object> map);

    /**
     * POST with the id in the path and a body; the raw InfoResponse gives the payload no type
     * argument.
     */
    @POST("/maapi/qcs/completeworkitem/{id}")
    Flowable<InfoResponse> completeWorkItemData(@Path("id") String id, @Body CompleteItemWorkBody completeItemWorkBody);

    /**
     * A PUT that sends a whole list as a JSON array body. An empty list still produces a request
     * with an empty array.
     */
    @PUT("/maapi/qcs/workitemassign-ex-report")
    Flowable<InfoResponse> taskReport(@Body List<WorkItemAssignBody> body);

    //任务批量分派
    @POST("/maapi/qcs/workitemassign")
    Flowable<InfoResponse<WorkItemDetailDataEntity>> workitemassign2(@Body List<WorkItemAssignBody> body);

    //巡检任务分配
    @POST("/maapi/qcs/workitemassign")
    Flowable<InfoResponse> workitemassign(@Body List<WorkItemAssignBody> body);

    //巡检任务分配-撤销
    @PUT("/maapi/qcs/workitem/close/{id}")
    Flowable<InfoResponse> closeWorkSheet(@Path("id") String id, @Body CloseWorkSheetBody body);

    //组织架构
    //专项任务分配人搜索
    @GET("/maapi/org/employees")
    Flowable<InfoResponse<PageData<AssignUserEntity>>> getWorkitemAssignUser(@QueryMap Map<String, Object> map);

    //专项任务分配部门搜索
    @GET("/maapi/org/departments")
    Flowable<InfoResponse<PageData<AssignDepartEntity>>> getWorkitemAssignDepart(@QueryMap Map<String, Object> map);

    //专项任务分派双人接口
    @POST("/maapi/qcs/workitemassign")
    Flowable<InfoResponse> allocationTask(@Body List<AllocationItemBody> allocationItemBodies);

}
