// Stand-in for the app's backend server (see BackendServer): the special-task audit and the "my published" lists
// (qcs, was), the customer visit tasks and visits (cim), the houses of the room pickers (pbf), the customer tags
// (own) and the satisfaction survey messages (srv).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import static backend.Store.text;

/**
 * Special tasks are the work items of taskType 3 in "qcsWorkItems" (seed_special.json adds them);
 * their lists, detail, media, completion and dispatch are the work-item paths of WorkItemRoutes,
 * which asks {@link #ofType} which states a special list shows: todo 1 and 3 (to rework), complete
 * 2, 4, 7 and 11, expired 5. The publisher's audit of a finished task (PUT
 * /maapi/qcs/workitem/audit/{id} on a task item, {@link #audit}) makes it qualified (4) or sends it
 * back to rework (3) with a new required time.
 *
 * "My published" lists show what the signed-in position published: work items whose
 * assignByEmployeeId is its employee id, project work orders whose createBy is. A new visit (POST
 * /maapi/cim/taskitem) counts for its task and shows in the owner history of its house; a new tag
 * (POST /maapi/own/residentTag) shows in the house's tags. A survey message moves through its
 * statuses as opinions are given (POST /maapi/srv/surveyMessage/approval, see {@link #approve}).
 * Lists page by pageindex (from 0) and pagesize.
 */
final class SpecialRoutes {

    static final String SEED = "/backend/seed_special.json";
    static final String ITEMS = WorkItemRoutes.ITEMS;
    static final String SHEETS = "wasWorksheets";
    static final String CIM_TASKS = "cimTasks";
    static final String CIM_ITEMS = "cimTaskItems";
    static final String GROUPS = "pbfGroups";
    static final String BUILDINGS = "pbfBuildings";
    static final String HOUSES = "pbfHouses";
    static final String MESSAGES = "srvSurveyMessages";

    private static final List<Integer> SPECIAL_COMPLETE = Arrays.asList(2, 4, 7, 11);

    /** Resident type codes of a tag (CustomerVisitedService.tagSubmit) and their names. */
    private static final String[] RESIDENT_TYPES = {"", "普通业户", "优质业户", "公司高管", "业委会成员", "政府机关要员",
            "物业费欠缴业户", "违建业户", "其它"};

    private SpecialRoutes() {
    }

    static void register(Router router, Store store) {
        store.load(SEED);

        // ---- my published quality tasks: {type todo|complete|audited, tasktype, pageindex, pagesize} ----
        router.get("/maapi/qcs/workitems-ex-mypub", call -> {
            String type = call.query("type", "todo");
            String taskType = call.query("tasktype", "1");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject item : store.where(ITEMS, "assignByEmployeeId", call.session().employeeId)) {
                int state = item.get("showState").getAsInt();
                boolean fits;
                switch (type) {
                    case "todo":
                        fits = state == 1 || state == 3;
                        break;
                    case "complete":
                        fits = state == 2 || state == 7 || state == 11;
                        break;
                    default:
                        fits = !text(item, "auditedTime").isEmpty();
                        break;
                }
                if (fits && taskType.equals(text(item, "taskType"))) {
                    JsonObject row = item.deepCopy();
                    row.add("employeeId", item.get("assignToEmployeeId"));
                    found.add(row);
                }
            }
            return call.page(found);
        });

        // ---- my published project work orders: {type doing|complete|expired, pageindex, pagesize} ----
        router.get("/maapi/was/worksheet-ex-mypub", call -> {
            String type = call.query("type", "doing");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject sheet : store.where(SHEETS, "createBy", call.session().employeeId)) {
                String state = text(sheet, "projectStatus");
                boolean fits = "doing".equals(type) ? "doing".equals(state) || "push".equals(state)
                        : "complete".equals(type) ? "complete".equals(state) || "closed".equals(state)
                        : type.equals(state);
                if (fits && "project".equals(text(sheet, "kind"))) {
                    found.add(sheet);
                }
            }
            return call.page(found);
        });

        // ---- customer visits ----

        // the visit tasks of the signed-in employee: {id, name, propertyProjectName, month, employeeName,
        // assignAmount, completeAmount, operable (1 visits left, 2 all done)}
        router.get("/maapi/cim/tasks", call -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject task : store.where(CIM_TASKS, "employeeId", call.session().employeeId)) {
                JsonObject row = task.deepCopy();
                row.addProperty("operable", task.get("completeAmount").getAsInt() < task.get("assignAmount").getAsInt() ? 1 : 2);
                found.add(row);
            }
            return call.page(found);
        });

        // the visits made, newest first; "taskid" keeps those of one task
        router.get("/maapi/cim/taskitems", call -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement element : store.list(CIM_ITEMS)) {
                JsonObject item = element.getAsJsonObject();
                String task = call.query("taskid");
                if (task != null && !task.isEmpty() && !"0".equals(task) && !task.equals(text(item, "cimTaskId"))) {
                    continue;
                }
                JsonObject task1 = store.byId(CIM_TASKS, item.get("cimTaskId").getAsLong());
                if (task1 != null && task1.get("employeeId").getAsLong() == call.session().employeeId) {
                    found.add(0, item);
                }
            }
            return call.page(found);
        });

        // one visit with its worksheets (VisitedDetailsEntity)
        router.get("/maapi/cim/taskitem/{id}", call -> {
            JsonObject item = store.get(CIM_ITEMS, call.paramLong("id"), "拜访记录不存在");
            JsonObject detail = item.deepCopy();
            JsonArray worksheets = new JsonArray();
            for (JsonElement id : item.getAsJsonArray("worksheets")) {
                JsonObject sheet = store.byId(SHEETS, id.getAsLong());
                if (sheet != null) {
                    worksheets.add(worksheetRow(sheet));
                }
            }
            detail.add("relevanceWorksheets", worksheets);
            return detail;
        });

        // VisitedActionBody: a visit of one task's resident
        router.post("/maapi/cim/taskitem", call -> {
            JsonObject body = call.jsonObject();
            JsonObject task = store.byId(CIM_TASKS, Store.number(body, "cimTaskId"));
            if (task == null) {
                throw ApiError.fail("拜访任务不存在");
            }
            if (task.get("completeAmount").getAsInt() >= task.get("assignAmount").getAsInt()) {
                throw ApiError.fail("该任务已完成全部拜访");
            }
            JsonObject house = store.byId(HOUSES, Store.number(body, "houseId"));
            if (house == null) {
                throw ApiError.fail("请选择房号");
            }
            for (String field : new String[]{"visitName", "visitPhone", "visitTime"}) {
                if (text(body, field).isEmpty()) {
                    throw ApiError.fail("请填写完整的拜访信息");
                }
            }
            JsonObject item = new JsonObject();
            item.addProperty("id", store.nextId(CIM_ITEMS));
            item.add("cimTaskId", task.get("id"));
            item.add("name", task.get("name"));
            item.add("residentName", house.get("ownerName"));
            item.add("residentPhone", house.get("phone1"));
            item.addProperty("residentAddress", text(task, "propertyProjectName") + text(house, "roomName"));
            for (String field : new String[]{"visitName", "visitPhone", "visitTime", "satisfaction", "description", "signature"}) {
                item.add(field, body.get(field));
            }
            item.add("month", task.get("month"));
            item.add("medias", Store.array(body, "medias"));
            item.add("worksheets", Store.array(body, "worksheets"));
            item.addProperty("employeeName", store.name(call.session().employeeId));
            store.list(CIM_ITEMS).add(item);
            task.addProperty("completeAmount", task.get("completeAmount").getAsInt() + 1);
            JsonObject history = new JsonObject();
            history.addProperty("houseId", house.get("id").getAsLong());
            history.add("id", item.get("id"));
            history.add("name", item.get("name"));
            history.add("visitTime", item.get("visitTime"));
            history.add("employeeName", item.get("employeeName"));
            store.list(MediaRoutes.TASK_ITEMS).add(history);
            return new Router.Reply(item.get("id"), "提交成功");
        });

        // the worksheets of a resident's house: {residentid, taskitemid, pageindex, pagesize}
        router.get("/maapi/was/worksheet/history", call -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject house : store.where(HOUSES, "ownerId", call.query("residentid", ""))) {
                found.addAll(store.where(MediaRoutes.WORKSHEETS, "houseId", house.get("id").getAsLong()));
            }
            return call.page(found);
        });

        // ---- houses of the room pickers ----
        router.get("/maapi/pbf/groups", call -> call.page(store.where(GROUPS, "propertyProjectId", call.query("propertyprojectid", ""))));
        router.get("/maapi/pbf/buildings", call -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject building : store.where(BUILDINGS, "groupId", call.query("gid", ""))) {
                if (matches(building, "propertyProjectId", call.query("projectid"))) {
                    found.add(building);
                }
            }
            return call.page(found);
        });
        router.get("/maapi/pbf/cmn/houses", call -> call.page(store.where(HOUSES, "buildingId", call.query("buildingid", ""))));
        // the owner of one house (OwnerInformationEntity); a house without an owner answers no data
        router.get("/maapi/pbf/cmn/house/{id}", call -> {
            JsonObject house = store.get(HOUSES, call.paramLong("id"), "房屋不存在");
            if (house.get("ownerId").getAsLong() == 0) {
                return null;
            }
            JsonObject owner = new JsonObject();
            owner.add("houseId", house.get("id"));
            owner.add("ownerId", house.get("ownerId"));
            owner.add("ownerName", house.get("ownerName"));
            owner.add("phone1", house.get("phone1"));
            owner.add("roomName", house.get("roomName"));
            return owner;
        });
        // houses of a project whose room name holds the text ("roomname")
        router.get("/maapi/pbf/houseownerviews", call -> {
            String text = call.query("roomname", "");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement element : store.list(HOUSES)) {
                JsonObject house = element.getAsJsonObject();
                JsonObject building = store.byId(BUILDINGS, house.get("buildingId").getAsLong());
                if (text(house, "roomName").contains(text) && building != null
                        && matches(building, "propertyProjectId", call.query("projectid"))) {
                    JsonObject row = new JsonObject();
                    row.add("houseId", house.get("id"));
                    row.add("buildingId", house.get("buildingId"));
                    row.add("roomName", house.get("roomName"));
                    row.add("ownerName", house.get("ownerName"));
                    found.add(row);
                }
            }
            return call.page(found);
        });

        // ---- customer tags: CustomerTagBody adds a tag to the house ----
        router.post("/maapi/own/residentTag", call -> {
            JsonObject body = call.jsonObject();
            JsonObject house = store.byId(HOUSES, Store.number(body, "houseId"));
            if (house == null) {
                throw ApiError.fail("请选择房号");
            }
            String name;
            switch (text(body, "tagType")) {
                case "1":
                    int residentType = (int) Store.number(body, "residentType");
                    if (residentType <= 0 || residentType >= RESIDENT_TYPES.length) {
                        throw ApiError.fail("请选择业主类型");
                    }
                    name = RESIDENT_TYPES[residentType];
                    if (residentType == 4) {
                        name += "(第" + text(body, "ext1") + "届" + text(body, "ext2") + ")";
                    } else if (residentType == 5) {
                        name += "(" + text(body, "ext1") + text(body, "ext2") + ")";
                    } else if (residentType == 8) {
                        name += "(" + text(body, "otherInfo") + ")";
                    }
                    break;
                case "2":
                    name = "车辆:" + text(body, "vehicleInfo");
                    break;
                case "3":
                    name = text(body, "otherInfo");
                    break;
                default:
                    throw ApiError.fail("请选择标签类型");
            }
            if ("true".equals(text(body, "litigation"))) {
                name += "·涉诉";
            }
            JsonObject tag = new JsonObject();
            tag.addProperty("houseId", house.get("id").getAsLong());
            tag.addProperty("tagName", name);
            store.list(MediaRoutes.TAGS).add(tag);
            return new Router.Reply(null, "添加成功");
        });

        // ---- satisfaction survey messages ----

        // {type "1,2" (tag messages) or "3" (questionnaire appeals), pageIndex, pageSize} -> ClientTag page
        router.get("/maapi/srv/surveyMessages", call -> {
            List<String> types = Arrays.asList(call.query("type", "").split(","));
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement element : store.list(MESSAGES)) {
                JsonObject message = element.getAsJsonObject();
                if (types.contains(text(message, "type")) && store.inProject(call.session(), message)) {
                    found.add(message);
                }
            }
            return call.page(found);
        });

        // one message (Detail): the resident type read as "is tagged"
        router.get("/maapi/srv/surveyMessage/{id}", call -> {
            JsonObject detail = message(store, call.paramLong("id")).deepCopy();
            detail.addProperty("residentType", detail.get("residentType").getAsInt() != 0);
            return detail;
        });

        // ApprovalBody {id, opinion, remark, medias}
        router.post("/maapi/srv/surveyMessage/approval", call -> {
            JsonObject body = call.jsonObject();
            JsonObject message = message(store, Store.number(body, "id"));
            String remark = text(body, "remark");
            if (remark.isEmpty()) {
                throw ApiError.fail("请输入原因");
            }
            int opinion = (int) Store.number(body, "opinion");
            approve(store, call, message, opinion, remark, Store.array(body, "medias"));
            return new Router.Reply(null, "提交成功");
        });
    }

    /** Which of its states a special-task list ("todo", "complete", "expired") shows. */
    static boolean ofType(int state, String type) {
        switch (type) {
            case "todo":
                return state == 1 || state == 3;
            case "complete":
                return SPECIAL_COMPLETE.contains(state);
            case "expired":
                return state == 5;
            default:
                return true;
        }
    }

    /**
     * The publisher's audit of a finished task: {auditState 1 qualified / 2 rework, content,
     * requiredTime?, requiredUploadMediaType?, medias?}. Rework sends the task back to the todo list
     * of its assignee with the new required time and the media of the request.
     */
    static Object audit(Store store, Call call, JsonObject item) {
        int state = item.get("showState").getAsInt();
        if (state != 2 && state != 7 && state != 11) {
            throw ApiError.fail("该任务不是待审核状态");
        }
        JsonObject body = call.jsonObject();
        int auditState = (int) Store.number(body, "auditState");
        String now = Store.now();
        if (auditState == 1) {
            item.addProperty("showState", 4);
        } else if (auditState == 2) {
            String requiredTime = text(body, "requiredTime");
            if (text(body, "content").isEmpty() || requiredTime.isEmpty()) {
                throw ApiError.fail("请输入整改描述和完成时间");
            }
            item.addProperty("showState", 3);
            item.addProperty("requiredTime", requiredTime);
            item.addProperty("rectificationTime", now);
            item.addProperty("taskDescription", text(body, "content"));
            if (body.has("requiredUploadMediaType")) {
                item.add("requiredUploadMediaType", body.get("requiredUploadMediaType"));
            }
            WorkItemRoutes.keepMedias(store, item, 1, Store.array(body, "medias"));
        } else {
            throw ApiError.fail("审核结果不正确");
        }
        item.addProperty("auditedTime", now);
        String message = auditState == 1 ? "审核合格" : "已要求整改";
        return new Router.Reply(message, message);
    }

    /**
     * A tag message (type 1, 2) waiting for approval (2) is agreed (1: 5) or refused (2: 6); an
     * expiry message (messageType 2) waiting (2) or to handle (3) is extended (4: 4, the expiry put
     * a month later). A questionnaire (type 3) to handle (3), or refused (8) fewer than two times,
     * is appealed (5 the first time, 6 after): it waits for approval (2) again and is agreed (1: 7)
     * or refused (2: 8). Each opinion is one more approval record.
     */
    private static void approve(Store store, Call call, JsonObject message, int opinion, String remark, JsonArray medias) {
        int status = message.get("status").getAsInt();
        boolean appeal = message.get("type").getAsInt() == 3;
        int times = message.get("approvalTimes").getAsInt();
        int next;
        if ((opinion == 1 || opinion == 2) && status == 2) {
            next = appeal ? (opinion == 1 ? 7 : 8) : (opinion == 1 ? 5 : 6);
            message.addProperty("approvalTimes", times + 1);
        } else if (opinion == 4 && !appeal && message.get("messageType").getAsInt() == 2 && (status == 2 || status == 3)) {
            next = 4;
            message.addProperty("otherInfo", remark);
            message.add("medias", medias);
            message.addProperty("expireTime", laterMonth(text(message, "expireTime")));
        } else if ((opinion == 5 || opinion == 6) && appeal && (status == 3 || status == 8 && times < 2)) {
            next = 2;
            boolean first = text(message, "otherInfo").isEmpty();
            message.addProperty(first ? "otherInfo" : "otherInfo1", remark);
            message.add(first ? "medias" : "medias1", medias);
        } else {
            throw ApiError.fail("当前状态不能进行该操作");
        }
        JsonObject employee = store.employee(call.session());
        String[] department = text(employee, "departmentName").split("-");
        JsonObject approval = new JsonObject();
        approval.addProperty("opinion", opinion);
        approval.add("projectName", employee.get("propertyProjectName"));
        approval.addProperty("roleName", department[department.length - 1]);
        approval.add("userName", employee.get("name"));
        approval.addProperty("remark", remark);
        message.getAsJsonArray("approvals").add(approval);
        message.addProperty("status", next);
        message.addProperty("roleName", next == 2 ? department[department.length - 1] : "");
    }

    private static JsonObject message(Store store, long id) {
        return store.get(MESSAGES, id, "消息不存在");
    }

    /** A visit's worksheet as the app's VisitedItemEntity reads it. */
    private static JsonObject worksheetRow(JsonObject sheet) {
        JsonObject row = new JsonObject();
        row.add("id", sheet.get("id"));
        row.add("categoryName", sheet.get("secondCategory"));
        row.add("requireTime", sheet.get("requiredTime"));
        row.add("employeeName", sheet.get("principalName"));
        row.add("metaCreated", sheet.get("createdIn"));
        String status = text(sheet, "status");
        row.addProperty("worksheetState", "complete".equals(status) ? 4 : "revisited".equals(status) ? 6 : 2);
        return row;
    }

    private static String laterMonth(String time) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(Store.TIME);
            Date from = time.isEmpty() ? new Date() : format.parse(time);
            return format.format(new Date(from.getTime() + 30L * 24 * 3600 * 1000));
        } catch (ParseException e) {
            return time;
        }
    }

    private static boolean matches(JsonObject record, String field, String value) {
        return value == null || value.isEmpty() || "0".equals(value) || value.equals(text(record, field));
    }
}
