/*
 * Shared string and number constants that separate parts of the app must agree on: key names under
 * which values are stored or passed, status words, numeric state and type codes, short in-app
 * route paths, event names, and task codes held as digit strings. Sender and receiver match only
 * by exact string or number, so changing a value breaks the pairing unless both sides use the
 * constant. Almost every field is final; loggedInFlag, flagOne and flagTwo are not.
 */
package app.constants;

/**
 * 通用常量
 */

public class AppKeys {
    /**
     * Key strings are matched exactly, including case and underscores, so each writer and reader
     * pair must go through the same constant.
     */
    public static final String assignToKey = "assignTo";
    public static final String taskItemDivisionIdKey = "taskItemDivisionId";
    public static final String workSheetIdKey = "workSheetId";

    /**
     * 接受约定回访时间
     */
    public static final String requireTimeKey = "require_time";

    public static final String todoStatusKey = "todo";
    public static final String completeStatusKey = "complete";
    public static final String expiredStatusKey = "expired";
    public static final String closedStatusKey = "closed";
    public static final String assignedStatusKey = "assigned";
    public static final String revisitedStatusKey = "revisited";

    /**
     * These numeric state codes run from 0 to 4 with the meaning in each trailing comment; other
     * groups below reuse the same numbers with different meanings, so a bare 0 or 1 only makes
     * sense together with the group it came from.
     */
    public static final int stateCode0 = 0; //待处理
    public static final int stateCode1 = 1; //已完成
    public static final int stateCode2 = 2; //已过期
    public static final int stateCode3 = 3; //已遗失
    public static final int stateCode4 = 4; //已分配

    /**
     * imageModeKey is the key, and photoMode, videoMode and thumbMode are the values meant to be
     * stored under it.
     */
    public static final String imageModeKey = "image_mode";
    public static final String photoMode = "photo";
    public static final String videoMode = "video";
    public static final String thumbMode = "thumb";

    public static final String cutVideoPathKey = "cut_video_path";
    public static final String photoPathKey = "photo_path";
    public static final String takePhotoFirstKey = "is_take_photo_first";
    public static final String saveLastOneKey = "is_save_last_one";
    /**
     * The stored key text is spelled exactly as shown here, so it has to be reused through this
     * constant rather than typed again.
     */
    public static final String showDeleteKey = "is_show_delect";
    public static final String currPositionKey = "curr_position";

    /**
     * Two spellings of the page-size and page-index keys exist, differing only in case, and they
     * are distinct keys: a receiver must read the same spelling the sender wrote.
     */
    public static final String pageSizeKey = "pagesize";
    /**
     * typeCode11 and typeCode22 are separate from the typeCode3 to typeCode7 group below, although
     * they share the name prefix.
     */
    public static final int typeCode11 = 11; //待执行
    public static final int typeCode22 = 22; //已指派
    public static final String pageSizeAltKey = "pageSize";
    public static final String pageIndexKey = "pageindex";
    public static final String pageIndexAltKey = "pageIndex";
    /**
     * These Alt keys hold the same strings as taskTypeKey, workItemIdKey and originTypeKey near
     * the end of the class, so either name of a pair produces an identical key.
     */
    public static final String taskTypeAltKey = "tasktype";
    public static final String workItemIdAltKey = "workitemid";
    public static final String originTypeAltKey = "origintype";
    public static final String levelKey = "level";
    public static final String pidKey = "pid";
    public static final String cidKey = "cid";
    public static final String isSelectKey = "isselect";
    public static final String ppidKey = "ppid";
    public static final String wiidKey = "wiid";
    public static final String titleKey = "title";
    public static final String describeKey = "describe";
    public static final String orgFramePathKey = "orgframepath";
    public static final String idKey = "id";
    public static final String villageTitleKey = "villagetitle";
    public static final String sourceIdKey = "sourceid";
    public static final String auditStateKey = "auditState";
    public static final String projectIdKey = "projectId";
    public static final String contentKey = "content";
    public static final String projectIdAltKey = "projectid";
    /**
     * noneCode is -1, marked as all, and lies outside the 0 to 2 audit results that follow, so it
     * never collides with one of those states.
     */
    public static final int noneCode = -1; //所有
    public static final int zeroCode = 0; //待审核
    public static final int oneCode = 1; //审核通过
    public static final int twoCode = 2; //驳回
    /**
     * typeCode3 to typeCode7 continue the numbering after twoCode but form their own group, as
     * their trailing comments show.
     */
    public static final int typeCode3 = 3; //其他
    public static final int typeCode4 = 4; //超时未处理
    public static final int typeCode5 = 5; //社区未审
    public static final int typeCode6 = 6; //社区已审，物业待审
    public static final int typeCode7 = 7; //物业已审

    public static final String refreshComplainEvent = "REFRESH_COMPLAIN";

    public static final String parentIdKey = "parentid";

    /**
     * Request codes 1000 to 1003, with 1000 declared a few lines below, are distinct numbers; a
     * new code must avoid all of them, or two requests could not be told apart by code.
     */
    public static final int codeRequest1001 = 1001; //车辆
    public static final int codeRequest1002 = 1002; //业主
    public static final int codeRequest1003 = 1003; //可调整种类

    public static final String problemCategoryNameKey = "PROBLEM_CATEGORY_NAME";

    public static final int codeRequest1000 = 1000; //用户

    public static final String gidKey = "gid";
    public static final String buildingIdKey = "buildingid";
    public static final String progressKey = "progress";
    public static final String employeeIdKey = "employeeId";
    /**
     * Matched as an exact, case-sensitive string.
     */
    public static final String needRedoStatus = "NeedAbarbeitung";
    public static final String detailFormKey = "DETAIL_FORM";
    public static final String projectWorkOrderKey = "ProjectWorkOrder";
    public static final String dispatchCenterKey = "DispatchCenter";
    public static final String projectWorkOrderEvent = "PROJECT_WORK_ORDER_EVENT";

    public static final String pendingOrderFragmentTag = "PendingOrderFragment";
    public static final String completeOrderFragmentTag = "CompleteOrderFragment";

    public static final String roomNumberKey = "room_number";
    public static final String roomNameKey = "room_name";
    public static final String phoneNumberKey = "phone_number";

    public static final String residentIdKey = "residentid";
    public static final String taskItemIdKey = "taskitemid";

    public static final String buildIdKey = "buildId";
    public static final String houseIdKey = "houseId";

    public static final String toBeVisitedTag = "tobevisitedfragment";

    public static final String draftsItemTypeKey = "DRAFTS_ITEM_TYPE";

    /**
     * Has the value 0, like stateCode0 and zeroCode, but carries no label; its meaning comes only
     * from where it is used.
     */
    public static final int typeCode0 = 0;

    public static final String selectTypeKey = "select_type";

    public static final String fromDraftsKey = "from_drafts";

    /**
     * These short paths begin with a module segment such as /ret, /qcs, /cim, /app, /eaf or /was,
     * and they are separate from the /maapi server paths in ApiUrls; each must stay unique, since
     * two equal paths could not be told apart.
     */
    public static final String retSatisfactionPath = "/ret/satisfaction";
    public static final String qcsWorkitemPath = "/qcs/workitem";
    public static final String qcsQasTaskPath = "/qcs/qastask";
    public static final String qcsWorksheetPath = "/qcs/worksheet";
    public static final String qcsDispatchPath = "/qcs/dispatch";
    public static final String qcsProjectWasPath = "/qcs/projectwas";
    public static final String qcs444Path = "/qcs/444";
    public static final String qcsWorkflowPath = "/qcs/workflow";
    public static final String cimTaskPath = "/cim/cimtask";
    public static final String appDraftsPath = "/app/drafts";
    public static final String appQasTaskPath = "/app/qastask";

    public static final String appMyPubPath = "/app/mypub";
    public static final String eafDevicePath = "/eaf/device";
    public static final String eafNoticePath = "/eaf/notice";
    public static final String eafTotalPath = "/eaf/total";

    public static final String retCustomerPath = "/ret/customer";

    public static final String wasGrabSheetPath = "/was/grabsheet";

    /**
     * The module words qcs, was, qas and eaf are declared one by one below; qcs, was and eaf match
     * the first segment of several route paths above.
     */
    public static final String sourceKey = "source";

    public static final String qcsModuleKey = "qcs";

    public static final String wasModuleKey = "was";

    /**
     * Same string as sourceIdKey, so both names produce one key.
     */
    public static final String sourceIdAltKey = "sourceid";

    public static final String problemCategoryIdKey = "PROBLEM_CATEGORY_ID";

    public static final String patrolTag = "Patrol";
    public static final String relationTag = "Relation";
    public static final String tidKey = "tid";

    public static final String showResetBtnKey = "isShowResetBtn";

    public static final String questionIdKey = "questionId";
    public static final String questionTypeKey = "questionType";

    public static final String qasModuleKey = "qas";

    public static final String deferredAuditKey = "deferred_audit";
    public static final String workSheetNameKey = "WORK_SHEET_NAME";
    /**
     * Task codes are digit strings compared as text, so every digit and the length matter, and no
     * numeric parsing is involved; several codes share one trailing label, so the label alone does
     * not identify a single code.
     */
    public static final String taskCode10801010101 = "10801010101"; //EC已指派
    public static final String taskCode1080101010100 = "1080101010100";//EC采集申请
    public static final String taskCode1080101010200 = "1080101010200";//EC采集指派
    public static final String taskCode1080101010300 = "1080101010300";//EC采集终审
    public static final String taskCode1080101010101 = "1080101010101";//EC采集处理
    public static final String taskCode1080101010102 = "1080101010102";//EC采集处理
    public static final String taskCode1080101010103 = "1080101010103";//EC采集处理
    public static final String taskCode1080101010104 = "1080101010104";//EC采集处理
    public static final String taskCode1080101020100 = "1080101020100";//EC评审申请
    public static final String taskCode1080101020200 = "1080101020200";//EC评审派工
    public static final String taskCode1080101020300 = "1080101020300";//EC评审终审
    public static final String taskCode1080104010000 = "1080104010000";//EC发起
    public static final String taskCode1080104010200 = "1080104010200";//EC派工
    public static final String taskCode1080104010100 = "1080104010100";//EC申请
    public static final String taskCode1080104010300 = "1080104010300";//EC终审
    public static final String taskCode1080104020000 = "1080104020000";//EC评审指派
    public static final String taskCode1080201040100 = "1080201040100";//EC维修申请
    public static final String taskCode1080201040200 = "1080201040200";//EC维修指派
    public static final String taskCode1080201040300 = "1080201040300";//EC维修确认

    public static final String taskCode1080101030201 = "1080101030201";//EC确认计划任务
    public static final String taskCode1080101030202 = "1080101030202";//EC确认计划任务
    public static final String taskCode1080101020101 = "1080101020101";//EC评审处理
    public static final String taskCode1080101020102 = "1080101020102";//EC评审处理
    public static final String taskCode1080101020103 = "1080101020103";//EC评审处理
    public static final String taskCode1080101020104 = "1080101020104";//EC评审处理
    public static final String taskCode1080101020105 = "1080101020105";//EC评审处理
    public static final String taskCode1080101020301 = "1080101020301";//EC评审审核申请
    public static final String taskCode1080101020302 = "1080101020302";//EC评审审核申请
    public static final String taskCode1080101020303 = "1080101020303";//EC评审审核申请
    public static final String taskCode1080101020304 = "1080101020304";//EC评审审核申请
    public static final String taskCode1080101020305 = "1080101020305";//EC评审审核申请
    public static final String taskCode1080102010100 = "1080102010100";//物业采集申请
    public static final String taskCode1080102010200 = "1080102010200";//物业采集指派
    public static final String taskCode1080102010300 = "1080102010300";//物业采集终审
    public static final String taskCode1080102010101 = "1080102010101";//物业采集处理
    public static final String taskCode1080102010102 = "1080102010102";//物业采集处理
    public static final String taskCode1080201010100 = "1080201010100";//物业维修申请
    public static final String taskCode1080201010200 = "1080201010200";//物业维修派工
    public static final String taskCode1080201010300 = "1080201010300";//物业维修终审
    public static final String taskCode1080201010101 = "1080201010101";//物业维修处理
    public static final String taskCode1080201010102 = "1080201010102";//物业维修处理
    public static final String taskCode1080201010103 = "1080201010103";//物业维修处理
    public static final String taskCode1080201010104 = "1080201010104";//物业维修处理
    public static final String taskCode1080201010105 = "1080201010105";//物业维修处理
    public static final String taskCode1080201010106 = "1080201010106";//物业维修处理
    public static final String taskCode1080201010107 = "1080201010107";//物业维修处理
    public static final String taskCode1080201010201 = "1080201010201";//物业维修指派
    public static final String taskCode1080201010301 = "1080201010301";//物业维修终审
    public static final String taskCode1080201010302 = "1080201010302";//物业维修终审
    public static final String taskCode1080104020101 = "1080104020101";//EC评审处理

     /*财务审批*/
    public static final String taskCode1080201020100 = "1080201020100";//财务审批申请
    public static final String taskCode1080201020200 = "1080201020200";//财务审批派工
    public static final String taskCode1080201020300 = "1080201020300";//财务审批终审
    public static final String taskCode1080201020101 = "1080201020101";//财务审批处理
    public static final String taskCode1080201020301 = "1080201020301";//财务审批处理
    public static final String taskCode1080201020201 = "1080201020201";//财务审批处理

    /*资料审批*/
    public static final String taskCode1080201030100 = "1080201030100";//资料审批申请
    public static final String taskCode1080201030200 = "1080201030200";//资料审批派工
    public static final String taskCode1080201030300 = "1080201030300";//资料审批终审
    public static final String taskCode1080201030101 = "1080201030101";//资料审批处理
    public static final String taskCode1080201030102 = "1080201030102";//资料审批处理
    public static final String taskCode1080201030201 = "1080201030201";//资料审批处理
    public static final String taskCode1080201030301 = "1080201030301";//资料审批处理
    public static final String taskCode1080201030302 = "1080201030302";//资料审批处理

    /*资产单据审批*/
    public static final String taskCode1080202010100 = "1080202010100";//资产单据申请
    public static final String taskCode1080202010200 = "1080202010200";//资产单据派工
    public static final String taskCode1080202010300 = "1080202010300";//资产单据终审
    public static final String taskCode1080202010201 = "1080202010201";//资产单据处理
    public static final String taskCode1080202010202 = "1080202010202";//资产单据处理


    public static final String auditTypeKey = "AUDIT_TYPE";


    public static final String appDistributionPath = "/app/distribution";

    public static final String urlKey = "url";

    public static final String mobileKey = "mobile";
    public static final String codeKey = "code";

    public static final String roomNameAltKey = "roomname";

    /**
     * The three wheel keys and the three show keys pair up by position: left, middle and right.
     */
    public static final String leftWheelKey = "left_wheel";
    public static final String middleWheelKey = "middle_wheel";
    public static final String rightWheelKey = "right_wheel";
    public static final String leftShowKey = "left_show";
    public static final String middleShowKey = "middle_show";
    public static final String rightShowKey = "right_show";


    public static final String editMode = "edit";

    public static final String eafIdKey = "eaf_id";

    public static final String eafModuleKey = "eaf";

    public static final String statusKey = "status";

    public static final String todoStatusAltKey = "todo";
    public static final String completeStatusAltKey = "complete";
    public static final String closedStatusAltKey = "closed";
    public static final String notAssignKey = "notAssign";

    public static final String eafWorksheetPath = "/eaf/worksheet";
    public static final String eafInspectionPath = "/eaf/inspection";
    public static final String eafMeterPath = "/eaf/meter";
    public static final String eafMaintenancePath = "/eaf/maintenance";
    public static final String eafReportPath = "/eaf/report";
    public static final String eafRepairPath = "/eaf/repair";
    public static final String eafWarningPath = "/eaf/warning";
    public static final String eafDispatchPath = "/eaf/dispatch";
    public static final String eafAuditPath = "/eaf/audit";

    /**
     * Event names are matched as exact strings, so whatever posts an event and whatever listens
     * for it must use the same constant.
     */
    public static final String eafTaskRefreshEvent = "eaf_task_refresh";
    public static final String eafTaskEvent = "eaf_task";

    public static final String idsKey = "ids";
    public static final String eafUploadFailureEvent = "EAF_UP_FAILURE";
    public static final String eafUploadSuccessEvent = "EAF_UP_SUCCESS_HIDE_DIALOG";

    public static final String loginFirstKey = "loginFirst";

    public static final String satisfactionSurveyEvent = "event_satisfaction_survery";
    public static final String satisfactionSurveyAppealEvent = "event_satisfaction_survery_appeal";

    public static final String houseIdAltKey = "houseid";
    public static final String tagKey = "tag";
    public static final String historyWorkSheetKey = "history_work_sheet";
    public static final String historyVisitedKey = "history_visited";
    public static final String historyReturnVisitedKey = "history_return_visited";
    public static final String historySurveyKey = "history_survey";
    public static final String agreeClauseKey = "is_agree_clause";
    public static final String saveAccountKey = "isSaveUserAccount";
    public static final String savePasswordKey = "isSaveUserPassword";
    public static final String usernameKey = "username";
    public static final String accountKey = "account";
    public static final String passwordKey = "password";
    public static final String tokenHeaderKey = "k-saas-token";
    /**
     * Not final, unlike its neighbours, so any code can replace this key string at runtime, and
     * later readers would then use the new key.
     */
    public static String loggedInFlag = "isLogin";
    public static final String robKey = "rob";
    public static final String grabedKey = "grabed";
    public static final String userIdKey = "userid";

    public static final String phoneTypeKey = "phonetype";

    public static final String dataKey = "data_key";

    /**
     * Both constants hold identical strings, so they name one and the same key.
     */
    public static final String propertyProjectIdKey = "propertyprojectid";
    public static final String propertyProjectIdAltKey = "propertyprojectid";
    public static final String pageNumberKey = "pageNumber";
    public static final String typeKey = "type";
    public static final String taskTypeKey = "tasktype";
    public static final String orderByKey = "orderby";
    public static final String taskIdKey = "task_id";
    public static final String workItemIdKey = "workitemid";
    public static final String expiredFlagKey = "is_expired";
    public static final String originTypeKey = "origintype";
    public static final String userAccountKey = "userAccount";
    public static final String userPasswordKey = "userPassword";
    /**
     * flagOne and flagTwo are mutable ints, not constants: a switch cannot use them as case
     * labels, and any code may change their values.
     */
    public static int flagOne = 1;
    public static int flagTwo = 2;

}
