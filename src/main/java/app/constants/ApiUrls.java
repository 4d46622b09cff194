/*
 * Holds the strings the app needs to reach its servers: relative request paths that mostly begin
 * with /maapi, complete page URLs for H5 screens, and the three host fields apiHost, apiHostBackup
 * and h5Host. Every complete URL wrapped in HostSetting.of is resolved once, when the class is
 * first initialised. Java runs static field initialisers and the static block top to bottom in the
 * order written, so a field that reads another field, such as EAF_NOTICE_URL or the hosts set in
 * the static block, depends on that order.
 */
package app.constants;

/**
 * 接口地址
 */

public class ApiUrls {

    /**
     * Request paths from here on carry no scheme or host, so they become a full address only once
     * joined to a host value such as apiHost.
     */
    public static final String orgEmployeesPath = "/maapi/org/employees";
    public static final String qcsTaskPath = "/maapi/qcs/task";
    public static final String orgEmployeePath = "/maapi/org/employee";
    public static final String secUserPath = "/maapi/sec/user";
    public static final String orgCompaniesPath = "/maapi/org/companies";
    public static final String orgProjectsPath = "/maapi/org/projects";
    public static final String qcsWorkitemOrderByPath = "/maapi/qcs/workitemorderby";
    /**
     * The query string is already part of this constant, so any further parameter must be joined
     * with an ampersand, not a second question mark.
     */
    public static final String sysFileUploadPath = "/maapi/sys/file/upload?category=Qcs";


    public static final String wfsApplyListPath = "/maapi/wfs/workflow/applies";
    public static final String wfsAuditingListPath = "/maapi/wfs/workflow/auditings";
    public static final String wfsCompleteListPath = "/maapi/wfs/workflow/completes";
    public static final String wfsWorkflowPath = "/maapi/wfs/workflow";
    public static final String wfsAuditingPath = "/maapi/wfs/workflow/auditing";
    public static final String wfsRecordsPath = "maapi/wfs/workflow/records";

    public static final String wasProjectWorksheetsPath = "/maapi/was/worksheet/project/worksheets";
    /**
     * Ends in a slash, so an identifier appended straight onto the string forms the last path
     * segment without adding a separator; pbfHouseDetailPath below works the same way.
     */
    public static final String wasExAuditPath = "/maapi/was/worksheet-ex-audit/";
    public static final String wasWorksheetPath = "/maapi/was/worksheet";
    public static final String wasDispatchCenterPath = "/maapi/was/worksheet/dispatchcenter";
    public static final String qcsWorkitemsMyPubPath = "/maapi/qcs/workitems-ex-mypub";
    public static final String wasExMyPubPath = "/maapi/was/worksheet-ex-mypub";
    public static final String wasProjectRemindPath = "/maapi/was/worksheet/project/remind";

    public static final String wasDivisionCategoriesPath = "/maapi/was/worksheetdivisioncategories";
    public static final String wasDivisionsPath = "/maapi/was/worksheetdivisions";
    public static final String pbfGroupsPath = "/maapi/pbf/groups";
    public static final String pbfBuildingsPath = "/maapi/pbf/buildings";
    public static final String pbfHousesPath = "/maapi/pbf/cmn/houses";
    public static final String pbfHouseDetailPath = "/maapi/pbf/cmn/house/";
    public static final String wasWorksheetsPath = "/maapi/was/worksheets";
    /**
     * The {id} token is literal text inside the constant; it has to be replaced with a real
     * identifier before the path is requested, and the same holds for every other constant
     * carrying {id}.
     */
    public static final String wasWorksheetDetailPath = "/maapi/was/worksheet/{id}";
    public static final String wasWorksheetFullDetailPath = "/maapi/was/worksheet/detail/{id}";

    public static final String wasWorksheetBasePath = "/maapi/was/worksheet";
    public static final String wfsWorkflowBasePath = "/maapi/wfs/workflow";
    public static final String wfsWorkflowClosePath = "/maapi/wfs/workflow/close";

    /**
     * Dispatch, complete, report, transfer and the delay path below share one shape: a fixed
     * action segment followed by the {id} token.
     */
    public static final String wasDispatchPath = "/maapi/was/worksheet/dispatch/{id}";
    public static final String wasCompletePath = "/maapi/was/worksheet/complete/{id}";
    public static final String wasReportPath = "/maapi/was/worksheet/report/{id}";
    public static final String wasTransferPath = "/maapi/was/worksheet/transfer/{id}";

    public static final String wasDelayPath = "/maapi/was/worksheet/delay/{id}";

    public static final String cimTasksPath = "/maapi/cim/tasks";
    public static final String cimTaskItemsPath = "/maapi/cim/taskitems";

    public static final String wasHistoryPath = "/maapi/was/worksheet/history";

    public static final String cimTaskItemPath = "/maapi/cim/taskitem";
    public static final String eafCountPath = "/maapi/eaf/worksheet-ex-count";
    public static final String eafWorksheetsPath = "/maapi/eaf/worksheets";
    public static final String eafAuditCenterPath = "/maapi/eaf/worksheet-audit-center";
    public static final String eafDispatchCenterPath = "/maapi/eaf/worksheet-ex-dispatch-center";
    public static final String eafCompletePath = "/maapi/eaf/worksheet-ex-complete/{id}";

    public static final String cimTaskItemDetailPath = "/maapi/cim/taskitem/{id}";
    public static final String qcsTasksPath = "/maapi/qcs/tasks";
    public static final String qcsDivisionCategoriesExPath = "/maapi/qcs/taskitemdivisioncategories-ex";

    public static final String qasWorkitemsPath = "/maapi/qas/workitems";
    public static final String qasBrightPath = "/maapi/qas/workitem-ex-bright/{id}";

    public static final String wasGrabListPath = "/maapi/was/worksheet/grab/worksheets";
    public static final String wasGrabPath = "/maapi/was/grab/worksheet/{id}";
    public static final String wasGrabAltPath = "/maapi/was/grab/worksheet/{id}";


    /**
     * Unlike the request paths, this and the next field are complete addresses passed through
     * HostSetting.of at class initialisation; they are not final, so other code may reassign them
     * at runtime.
     */
    public static String patrolH5Url = HostSetting.of("http://www.h5-portal.example/H5/index.html#/patorl");

    public static String meterH5Url = HostSetting.of("http://www.h5-portal.example/H5/index.html#/meter");


    /**
     * These two stay raw strings without HostSetting.of here, because they are the inputs to
     * EAF_NOTICE_URL and EAF_TOTAL_URL below.
     */
    public static String homePageH5Url = "http://www.h5-portal.example/H5/index.html#/homePage";

    public static String warnPageH5Url = "http://www.h5-portal.example/H5/index.html#/warnPage";

    /* 设备通知 / 设备统计 (the IoT portal's warning and overview pages) */
    public static final String EAF_NOTICE_URL = HostSetting.of(warnPageH5Url);
    /**
     * Both constants read fields declared above them, which are already assigned when these
     * initialisers run, because static initialisation follows declaration order.
     */
    public static final String EAF_TOTAL_URL = HostSetting.of(homePageH5Url);

    public static final String wasCacheExPath = "/maapi/was/cache-ex";


    /**
     * Not final and with no initialiser: they stay null until the static block below assigns them,
     * and any code may overwrite them afterwards.
     */
    public static String apiHost;
    public static String apiHostBackup;
    public static String h5Host;

    static {
        // Both operands are the same literal, so this first branch is the one that runs; the three
        // hosts come from HostSetting.of, with apiHost and apiHostBackup given the same address.
        if ("release".equals("release")) {
            apiHost = HostSetting.of("http://app.property-api.example:7012");
            apiHostBackup = HostSetting.of("http://app.property-api.example:7012");
            h5Host = HostSetting.of("http://app.property-api.example:7012/h5-mobile");
        } else if ("debug".equals("release")) {
            apiHost = "http://192.168.191.170:7012";
            apiHostBackup = "http://192.168.191.170:7012";

            h5Host = "http://192.168.190.245:10086";

        } else if ("preview".equals("release")) {
            apiHost = "http://app.property-api.example:7013";
            apiHostBackup = "http://app.property-api.example:7013";
        }
    }

    public static final String loginPath = "/Acme/login/login";
    public static final String authLoginPath = "/maapi/auth/login";
    public static final String menuViewPath = "/maapi/sec/permission/views/app_mst_menu";
    public static final String qcsWorkitemsPath = "/maapi/qcs/workitems";
    public static final String qcsWorkitemDetailPath = "/maapi/qcs/workitemdetail/{id}";
    public static final String qcsDivisionAdvicesPath = "/maapi/qcs/taskitemdivisionadvices";
    public static final String qcsDivisionAdviceMediasPath = "/maapi/qcs/taskitemdivisionadvicemedias";
    public static final String qcsDivisionCategoriesPath = "/maapi/qcs/taskitemdivisioncategories";
    public static final String qcsDivisionsPath = "/maapi/qcs/taskitemdivisions";
    public static final String qcsReferStandardPath = "/maapi/qcs/getreferstandard/{id}";
    public static final String qcsDivisionMediasPath = "/maapi/qcs/taskitemdivisionmedias";
    public static final String qcsCompleteWorkitemPath = "/maapi/qcs/completeworkitem/{id}";
    public static final String qcsCloseWorkitemPath = "/maapi/qcs/workitem/close/{id}";
    public static final String qcsAuditWorkitemPath = "/maapi/qcs/workitem/audit/{id}";
    public static final String qcsAssignRecordsPath = "/maapi/qcs/workitemassignrecords";
    public static final String qcsWorkitemMediasPath = "/maapi/qcs/workitemmedias";

    public static final String qcsAssignPath = "/maapi/qcs/workitemassign";
    public static final String qcsAssignAltPath = "/maapi/qcs/workitemassign";
    public static final String qcsWorkitemSearchPath = "/maapi/qcs/workitem-ex-searchby";
    public static final String qcsWorkitemDetailRefPath = "/maapi/qcs/workitemdetail/{id}";
    public static final String secSysFramesPath = "/maapi/sec/sysframes-ex";
    public static final String wasDelayAuditPath = "/maapi/was/worksheet-ex-delay-audit/{id}";
    public static final String qcsAssignReportPath = "/maapi/qcs/workitemassign-ex-report";
    public static final String qcsCloseWorkitemAltPath = "/maapi/qcs/workitem/close/{id}";

    /*意见反馈*/
    public static final String feedbackPath = "/zuul/icb/maapi/app/feedback";
    /**
     * The three SSO addresses are complete URLs resolved through HostSetting.of and do not depend
     * on apiHost.
     */
    public static final String ssoTokenUrl = HostSetting.of("http://192.168.191.170/zuul/sso/maapi/token");
    /**
     * Ends with mobile= and no value, so the phone number is appended directly onto the string
     * with no separator of its own.
     */
    public static final String ssoSmsCodeUrl = HostSetting.of("http://192.168.191.170/zuul/sso/maapi/smscode?mobile=");
    public static final String ssoBindUrl = HostSetting.of("http://192.168.191.170/zuul/sso/maapi/bind");

    public static final String wasOrderByPath = "/maapi/was/worksheet-ex-orderby";
    public static final String wasSearchByPath = "/maapi/was/worksheet-ex-searchby";
    /**
     * Another {id} template; the identifier replaces the token before the path is used.
     */
    public static final String secResetPasswordPath = "/maapi/sec/user/resetpassword/{id}";
    public static final String pbfHouseOwnerViewsPath = "/maapi/pbf/houseownerviews";


    public static final String ownResidentTagOwnerPath = "/maapi/own/residenttag-owner";
    public static final String wasWorksheetsOwnerPath = "/maapi/was/worksheets-owner";
    public static final String cimTaskItemsOwnerPath = "/maapi/cim/taskitems-owner";
    public static final String cimRevisitsOwnerPath = "/maapi/cim/revisits-owner";
    public static final String srvSurveyAnswerOwnerPath = "/maapi/srv/surveyanswer-owner";
    public static final String eafBatchCompletePath = "/maapi/eaf/worksheet-ex-batch-complete";


    /**
     * Holds the same path string as orgEmployeePath above.
     */
    public static final String orgEmployeeByIdPath = "/maapi/org/employee";

    public static final String srvSurveyMessagesPath = "/maapi/srv/surveyMessages";

    public static final String srvSurveyMessagePath = "/maapi/srv/surveyMessage/{id}";

    public static final String srvSurveyApprovalPath = "/maapi/srv/surveyMessage/approval";

    public static final String ownResidentTagOwnerAltPath = "/maapi/own/residenttag-owner";

    public static final String ownResidentTagPath = "/maapi/own/residentTag";
}
