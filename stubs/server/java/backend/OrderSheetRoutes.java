// Stand-in for the app's backend server (see BackendServer): the work order (WAS) and complaint workflow (WFS)
// paths: the to-do lists and their actions, the dispatch center, project work orders, grab sheets and complaint
// invalidation workflows.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import static backend.Store.text;

/**
 * Work orders live in "wasWorksheets" (seed_ordersheet.json), ids from 5001. A sheet's "status" is
 * "dispatching" (waiting in the dispatch center; "expired" marks one sent back), "todo" (being
 * handled), "complete" or "revisited". Project work orders ("kind": "project") move through
 * "projectStatus" push / doing / expired / complete / closed; grab sheets ("kind": "grab") are open
 * while "grabbedBy" is unset and "endTime" is ahead.
 *
 * What one employee holds of a sheet is a task in "wasTasks" (ids from 7001): the to-do lists show
 * the tasks, their id is the "task_id" and their "workItemId" the sheet's id. A task's "list" is
 * todo / expired / complete / revisited; reporting or transferring a sheet closes the sheet's open
 * tasks and opens one for the chosen person, a delay application opens one (showState 8) for the
 * person who audits it.
 *
 * Complaint invalidation workflows live in "wfsWorkflows" (ids from 9001): state 11 while they wait
 * for approval, 13 once passed (the complaint is invalid), 12 once refused (the complaint stands).
 * Lists page by pageindex (from 0) and pagesize. Every sheet with a house is also a record of the
 * owner history ("ownerWorksheets", served by MediaRoutes), kept up to date as the sheet changes hands.
 */
final class OrderSheetRoutes {

    static final String SEED = "/backend/seed_ordersheet.json";
    static final String SHEETS = "wasWorksheets";
    static final String TASKS = "wasTasks";
    static final String FLOWS = "wfsWorkflows";

    /** The detail fields of a sheet (the app's WorkSheetDetailEntity). */
    private static final String[] DETAIL_FIELDS = {"id", "workSheetId", "description", "propertyProjectName",
            "buildingName", "houseName", "houseId", "createByName", "createdIn", "originType", "type", "rangeType",
            "topCategory", "secondCategory", "worksheetDivisionId", "worksheetDivisionCategoryId",
            "requiredUploadMediaType", "requiredPosition", "requiredTime", "visitTime", "ownerName", "phone",
            "principal", "principalName", "byTheComplainant", "byTheComplainantUsername", "assistant", "progress",
            "sceneMedia", "showState", "auditType", "applyValid", "canInvalidApplication", "operateTime",
            "completeTime", "reportTime", "delayTime", "delayApplyTime", "delayDescription", "transferTime",
            "approveTime", "closeTime", "revisitTime"};

    /** The list fields of a sheet shared by the dispatch center, project and grab lists. */
    private static final String[] LIST_FIELDS = {"id", "description", "buildingName", "houseName", "createdIn",
            "requiredTime", "completeTime", "rangeType", "originType", "showState", "satisfaction", "tag",
            "auditState", "auditType", "topCategory", "secondCategory", "propertyProjectName", "endTime"};

    private OrderSheetRoutes() {
    }

    static void register(Router router, Store store) {
        store.load(SEED);
        for (JsonElement sheet : store.list(SHEETS)) {
            owner(store, sheet.getAsJsonObject());
        }

        // ---- filters of the to-do screen ----
        router.get("/maapi/was/worksheet-ex-orderby", call -> store.list("wasSortOptions"));
        router.get("/maapi/was/worksheet-ex-searchby", call -> store.list("wasSearchConditions"));

        // ---- the employee's to-do lists: type todo / expired / complete / revisited ----
        router.get("/maapi/was/worksheets", call -> {
            String type = call.query("type", "todo");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject task : store.where(TASKS, "employeeId", call.session().employeeId)) {
                if (type.equals(text(task, "list"))) {
                    found.add(taskRow(store, task));
                }
            }
            return call.page(found);
        });

        // ---- one sheet, by its id, its task's id or its work item id ----
        router.get("/maapi/was/worksheet/detail/{id}", call -> detail(store, call, sheet(store, call.param("id"))));

        // {description, medias}: the employee completes his task on the sheet
        router.put("/maapi/was/worksheet/complete/{id}", call -> {
            JsonObject sheet = sheet(store, call.param("id"));
            JsonObject task = openTask(store, call, sheet);
            JsonObject body = call.jsonObject();
            String description = text(body, "description");
            if (description.isEmpty()) {
                throw ApiError.fail("请输入描述内容");
            }
            JsonArray medias = Store.array(body, "medias");
            if (medias.size() == 0 && sheet.get("requiredUploadMediaType").getAsInt() != 1) {
                throw ApiError.fail("请上传媒体文件");
            }
            String now = Store.now();
            task.addProperty("list", "complete");
            task.addProperty("showState", 2);
            task.addProperty("completeTime", now);
            sheet.addProperty("status", "complete");
            sheet.addProperty("showState", 2);
            sheet.addProperty("completeTime", now);
            sheet.addProperty("operateTime", now);
            if ("project".equals(text(sheet, "kind"))) {
                sheet.addProperty("projectStatus", "push");
                sheet.addProperty("auditState", 2);
                sheet.addProperty("auditType", 1);
            }
            progress(sheet, 2, store.name(call.session().employeeId), "", description, medias);
            JsonArray stored = new JsonArray();
            for (JsonElement media : medias) {
                JsonObject entity = new JsonObject();
                entity.addProperty("id", String.valueOf(stored.size() + 1));
                entity.add("src", media.getAsJsonObject().get("url"));
                entity.add("file_type", media.getAsJsonObject().get("type"));
                stored.add(entity);
            }
            return new Router.Reply(stored, "提交成功");
        });

        // {employeeId, id, description, medias, delayTime}: report, transfer or delay one's own task
        router.put("/maapi/was/worksheet/report/{id}", call -> handOver(store, call, 7));
        router.put("/maapi/was/worksheet/transfer/{id}", call -> handOver(store, call, 9));
        router.put("/maapi/was/worksheet/delay/{id}", call -> handOver(store, call, 8));

        // {auditState: 1 agree / 2 disagree, content}: the auditor answers a delay application
        router.put("/maapi/was/worksheet-ex-delay-audit/{id}", call -> {
            JsonObject task = ownTask(store, call, call.paramLong("id"));
            if (task.get("showState").getAsInt() != 8 || !open(task)) {
                throw ApiError.fail("该工单没有待审核的延期申请");
            }
            JsonObject body = call.jsonObject();
            int auditState = (int) Store.number(body, "auditState");
            if (auditState != 1 && auditState != 2) {
                throw ApiError.fail("审核结果错误");
            }
            String content = text(body, "content");
            if (auditState == 2 && content.isEmpty()) {
                throw ApiError.fail("请输入不同意的原因");
            }
            JsonObject sheet = store.byId(SHEETS, task.get("worksheetId").getAsLong());
            String now = Store.now();
            task.addProperty("list", "complete");
            task.addProperty("showState", auditState == 1 ? 14 : 15);
            task.addProperty("approveTime", now);
            sheet.addProperty("approveTime", now);
            if (auditState == 1) {
                sheet.add("requiredTime", sheet.get("delayTime"));
            }
            progress(sheet, auditState == 1 ? 11 : 12, store.name(call.session().employeeId), "", content, new JsonArray());
            return new Router.Reply("审核成功", "审核成功");
        });

        // ---- dispatch center: type todo / processing / complete / revisited / expired, of a project ----
        router.get("/maapi/was/worksheet/dispatchcenter", call -> {
            String type = call.query("type", "todo");
            String project = projectOf(store, call, call.query("projectid"));
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject sheet : store.where(SHEETS, "kind", "was")) {
                if (!project.equals(text(sheet, "propertyProjectId"))) {
                    continue;
                }
                String status = text(sheet, "status");
                boolean expired = sheet.has("expired") && sheet.get("expired").getAsBoolean();
                boolean fits;
                switch (type) {
                    case "todo":
                        fits = "dispatching".equals(status) && !expired;
                        break;
                    case "expired":
                        fits = "dispatching".equals(status) && expired;
                        break;
                    case "processing":
                        fits = "todo".equals(status);
                        break;
                    default:
                        fits = type.equals(status);
                        break;
                }
                if (fits) {
                    found.add(Store.pick(sheet, LIST_FIELDS));
                }
            }
            return call.page(found);
        });

        // DispatchBody: the dispatcher hands a waiting sheet to a principal
        router.put("/maapi/was/worksheet/dispatch/{id}", call -> {
            JsonObject sheet = sheet(store, call.param("id"));
            if (!"dispatching".equals(text(sheet, "status"))) {
                throw ApiError.fail("该工单已派单");
            }
            JsonObject body = call.jsonObject();
            long principal = Store.number(body, "principal");
            JsonObject person = store.byId("employees", principal);
            if (person == null) {
                throw ApiError.fail("请选择负责人");
            }
            if (text(body, "requireTime").isEmpty()) {
                throw ApiError.fail("请选择要求完成时间");
            }
            sheet.addProperty("status", "todo");
            sheet.addProperty("expired", false);
            sheet.addProperty("showState", 1);
            sheet.addProperty("principal", principal);
            sheet.add("principalName", person.get("name"));
            sheet.add("assistant", assistants(store, body));
            copy(body, "requireTime", sheet, "requiredTime");
            copy(body, "visitTime", sheet, "visitTime");
            copy(body, "ownerName", sheet, "ownerName");
            copy(body, "phone1", sheet, "phone");
            int mediaType = (int) Store.number(body, "requiredUploadMediaType");
            if (mediaType != 0) {
                sheet.addProperty("requiredUploadMediaType", mediaType);
                sheet.addProperty("requiredPosition", mediaType == 2 ? 0 : mediaType == 3 ? 1 : 2);
            }
            int division = (int) Store.number(body, "worksheetDivisionId");
            if (division != 0) {
                sheet.addProperty("worksheetDivisionId", division);
                sheet.addProperty("worksheetDivisionCategoryId", division);
            }
            int respondent = (int) Store.number(body, "byTheComplainant");
            JsonObject accused = store.byId("employees", respondent);
            if (accused != null) {
                sheet.addProperty("byTheComplainant", respondent);
                sheet.add("byTheComplainantUsername", accused.get("name"));
            }
            newTask(store, sheet, principal, 1);
            owner(store, sheet);
            progress(sheet, 1, store.name(call.session().employeeId), text(person, "name"),
                    text(sheet, "description"), new JsonArray());
            return new Router.Reply(sheet.get("id"), "派单成功");
        });

        // ---- project work orders: type push / doing / expired / complete / closed ----
        router.get("/maapi/was/worksheet/project/worksheets", call -> {
            String type = call.query("type", "push");
            String project = projectOf(store, call, null);
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject sheet : store.where(SHEETS, "kind", "project")) {
                if (project.equals(text(sheet, "propertyProjectId"))
                        && type.equals(text(sheet, "projectStatus"))) {
                    JsonObject row = Store.pick(sheet, LIST_FIELDS);
                    row.add("workItemId", sheet.get("id"));
                    row.add("employeeId", sheet.get("principal"));
                    found.add(row);
                }
            }
            return call.page(found);
        });

        // {auditState: 1 qualified / 2 needs rework, content, id, requiredTime}: accepting a finished project order
        router.put("/maapi/was/worksheet-ex-audit/{id}", call -> {
            JsonObject sheet = sheet(store, call.param("id"));
            String state = text(sheet, "projectStatus");
            if (!"push".equals(state) && !"complete".equals(state)) {
                throw ApiError.fail("该工单不在验收状态");
            }
            JsonObject body = call.jsonObject();
            int auditState = (int) Store.number(body, "auditState");
            String me = store.name(call.session().employeeId);
            String now = Store.now();
            if (auditState == 1) {
                sheet.addProperty("projectStatus", "closed");
                sheet.addProperty("auditState", 1);
                sheet.addProperty("auditType", 2);
                sheet.addProperty("showState", 4);
                sheet.addProperty("approveTime", now);
                progress(sheet, 4, me, "", "合格", new JsonArray());
                return new Router.Reply("审核成功", "审核成功");
            }
            if (auditState != 2) {
                throw ApiError.fail("审核结果错误");
            }
            String content = text(body, "content");
            String requiredTime = text(body, "requiredTime");
            if (content.isEmpty()) {
                throw ApiError.fail("请输入整改描述");
            }
            if (requiredTime.isEmpty()) {
                throw ApiError.fail("请选择整改时间");
            }
            sheet.addProperty("projectStatus", "doing");
            sheet.addProperty("status", "todo");
            sheet.addProperty("auditState", 0);
            sheet.addProperty("auditType", 0);
            sheet.addProperty("showState", 3);
            sheet.addProperty("requiredTime", requiredTime);
            sheet.addProperty("approveTime", now);
            long principal = Store.number(sheet, "principal");
            if (store.byId("employees", principal) != null) {
                newTask(store, sheet, principal, 3);
            }
            progress(sheet, 3, me, text(sheet, "principalName"), content, new JsonArray());
            return new Router.Reply("审核成功", "审核成功");
        });

        // {id, workItemId}: remind the handler of a project order still in progress
        router.get("/maapi/was/worksheet/project/remind", call -> {
            JsonObject sheet = sheet(store, call.query("id", ""));
            String state = text(sheet, "projectStatus");
            if (!"doing".equals(state) && !"expired".equals(state)) {
                throw ApiError.fail("该工单不需要提醒");
            }
            sheet.addProperty("remindCount", Store.number(sheet, "remindCount") + 1);
            sheet.addProperty("remindTime", Store.now());
            return new Router.Reply("已提醒" + text(sheet, "principalName") + "完成", "提醒成功");
        });

        // ---- grab sheets: type todo (open ones of the project) / grabed (the ones the employee took) ----
        router.get("/maapi/was/worksheet/grab/worksheets", call -> {
            String type = call.query("type", "todo");
            String project = projectOf(store, call, null);
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject sheet : store.where(SHEETS, "kind", "grab")) {
                boolean fits = "grabed".equals(type)
                        ? text(sheet, "grabbedBy").equals(String.valueOf(call.session().employeeId))
                        : project.equals(text(sheet, "propertyProjectId"))
                        && !sheet.has("grabbedBy") && leftTime(sheet) > 0;
                if (fits) {
                    JsonObject row = Store.pick(sheet, LIST_FIELDS);
                    row.addProperty("leftTime", leftTime(sheet));
                    found.add(row);
                }
            }
            return call.page(found);
        });
        router.get("/maapi/was/grab/worksheet/{id}", call -> {
            JsonObject sheet = sheet(store, call.param("id"));
            JsonObject detail = detail(store, call, sheet);
            detail.add("propertyProjectId", sheet.get("propertyProjectId"));
            detail.add("endTime", sheet.get("endTime"));
            detail.addProperty("leftTime", sheet.has("grabbedBy") ? 0 : leftTime(sheet));
            return detail;
        });
        router.put("/maapi/was/grab/worksheet/{id}", call -> {
            JsonObject sheet = sheet(store, call.param("id"));
            if (!"grab".equals(text(sheet, "kind"))) {
                throw ApiError.fail("该工单不能抢单");
            }
            if (sheet.has("grabbedBy")) {
                throw ApiError.fail("手慢了，工单已被抢走");
            }
            if (leftTime(sheet) <= 0) {
                throw ApiError.fail("抢单已结束");
            }
            long me = call.session().employeeId;
            sheet.addProperty("grabbedBy", me);
            sheet.addProperty("status", "todo");
            sheet.addProperty("showState", 1);
            sheet.addProperty("principal", me);
            sheet.addProperty("principalName", store.name(me));
            newTask(store, sheet, me, 1);
            owner(store, sheet);
            progress(sheet, 1, store.name(me), store.name(me), "抢单", new JsonArray());
            return new Router.Reply(sheet.get("id"), "抢单成功");
        });

        // ---- complaint invalidation workflows ----
        // {content, projectId, workSheetId, medias}: apply to have a complaint declared invalid
        router.post("/maapi/wfs/workflow", call -> {
            JsonObject body = call.jsonObject();
            String content = text(body, "content");
            if (content.isEmpty()) {
                throw ApiError.fail("请输入描述内容");
            }
            JsonObject sheet = sheet(store, text(body, "workSheetId"));
            if (!sheet.get("canInvalidApplication").getAsBoolean()) {
                throw ApiError.fail("该工单不能申请作废");
            }
            long id = store.nextId(FLOWS);
            JsonObject flow = new JsonObject();
            flow.addProperty("id", id);
            flow.add("worksheetId", sheet.get("id"));
            flow.add("propertyProjectId", sheet.get("propertyProjectId"));
            flow.addProperty("launchBy", call.session().employeeId);
            flow.addProperty("state", 11);
            flow.addProperty("description", content);
            flow.add("medias", Store.array(body, "medias"));
            flow.addProperty("metaCreated", Store.now());
            store.list(FLOWS).add(flow);
            sheet.addProperty("canInvalidApplication", false);
            sheet.addProperty("applyValid", 0);
            showFlowState(store, sheet, 11);
            progress(sheet, 14, store.name(call.session().employeeId), "", content, flow.getAsJsonArray("medias"));
            return new Router.Reply(id, "申请成功");
        });
        router.get("/maapi/wfs/workflow/applies", call -> flows(store, call, flow ->
                text(flow, "launchBy").equals(String.valueOf(call.session().employeeId))));
        router.get("/maapi/wfs/workflow/auditings", call -> flows(store, call, flow ->
                flow.get("state").getAsInt() == 11 && approver(store, call, flow)));
        router.get("/maapi/wfs/workflow/completes", call -> flows(store, call, flow ->
                text(flow, "approvedBy").equals(String.valueOf(call.session().employeeId))));
        router.get("/maapi/wfs/workflow", call -> {
            JsonObject flow = flow(store, call.query("id", ""));
            JsonObject sheet = store.byId(SHEETS, flow.get("worksheetId").getAsLong());
            JsonObject detail = Store.pick(sheet, new String[]{"completeTime", "createByName", "rangeType", "description",
                    "originType", "requiredUploadMediaType", "requiredTime", "ownerName", "phone", "visitTime",
                    "byTheComplainantUsername", "propertyProjectName", "createdIn", "houseName", "houseId", "buildingName"});
            house(detail);
            detail.add("name", sheet.get("description"));
            detail.add("applyTime", flow.get("metaCreated"));
            detail.add("approveTime", flow.get("approveTime"));
            detail.add("worksheetState", flow.get("state"));
            detail.addProperty("worksheetDivisionName", category(sheet));
            JsonArray assists = new JsonArray();
            for (JsonElement element : Store.array(sheet, "assistant")) {
                JsonObject assist = new JsonObject();
                assist.addProperty("id", text(element.getAsJsonObject(), "id"));
                assist.addProperty("employeeId", text(element.getAsJsonObject(), "id"));
                assist.add("name", element.getAsJsonObject().get("employeeName"));
                assists.add(assist);
            }
            detail.add("assists", assists);
            return detail;
        });
        // {id, type: 2 pass / 1 refuse, projectId, content}
        router.put("/maapi/wfs/workflow/auditing", call -> {
            JsonObject body = call.jsonObject();
            JsonObject flow = flow(store, text(body, "id"));
            if (flow.get("state").getAsInt() != 11) {
                throw ApiError.fail("该申请已审批");
            }
            if (!approver(store, call, flow)) {
                throw ApiError.fail("没有审批权限");
            }
            int type = (int) Store.number(body, "type");
            if (type != 1 && type != 2) {
                throw ApiError.fail("审批结果错误");
            }
            int state = type == 2 ? 13 : 12;
            String now = Store.now();
            flow.addProperty("state", state);
            flow.addProperty("approvedBy", call.session().employeeId);
            flow.addProperty("approveTime", now);
            flow.addProperty("approveContent", text(body, "content"));
            JsonObject sheet = store.byId(SHEETS, flow.get("worksheetId").getAsLong());
            sheet.addProperty("approveTime", now);
            showFlowState(store, sheet, state);
            JsonObject result = flow.deepCopy();
            result.add("worksheetId", sheet.get("id"));
            return new Router.Reply(result, "审批成功");
        });
        router.get("/maapi/wfs/workflow/records", call -> {
            JsonObject flow = flow(store, call.query("id", ""));
            JsonArray records = new JsonArray();
            JsonObject apply = new JsonObject();
            apply.addProperty("type", 1);
            apply.addProperty("auditAction", 0);
            apply.addProperty("employeeName", store.name(flow.get("launchBy").getAsLong()));
            apply.add("metaCreated", flow.get("metaCreated"));
            apply.add("description", flow.get("description"));
            apply.add("medias", Store.medias(flow.getAsJsonArray("medias")));
            records.add(apply);
            JsonObject audit = new JsonObject();
            audit.addProperty("type", 2);
            audit.add("medias", new JsonArray());
            if (flow.get("state").getAsInt() == 11) {
                audit.addProperty("auditAction", 3);
                audit.addProperty("employeeName", approverNames(store, flow));
                audit.addProperty("metaCreated", "");
                audit.addProperty("description", "");
            } else {
                audit.addProperty("auditAction", flow.get("state").getAsInt() == 13 ? 1 : 2);
                audit.addProperty("employeeName", store.name(flow.get("approvedBy").getAsLong()));
                audit.add("metaCreated", flow.get("approveTime"));
                audit.add("description", flow.get("approveContent"));
            }
            records.add(audit);
            JsonObject result = new JsonObject();
            result.add("entities", records);
            return result;
        });

        // last, so that the fixed paths under /maapi/was/worksheet/ (dispatchcenter) match first
        router.get("/maapi/was/worksheet/{id}", call -> detail(store, call, sheet(store, call.param("id"))));
    }

    // ---- the to-do actions ----

    /** Report (showState 7), transfer (9) or delay application (8) of one's own open task. */
    private static Object handOver(Store store, Call call, int showState) {
        JsonObject task = ownTask(store, call, call.paramLong("id"));
        if (!open(task) || task.get("showState").getAsInt() == 8) {
            throw ApiError.fail("该工单不是待处理状态");
        }
        JsonObject body = call.jsonObject();
        String description = text(body, "description");
        if (description.isEmpty()) {
            throw ApiError.fail("请输入描述内容");
        }
        long target = Store.number(body, "employeeId");
        JsonObject person = store.byId("employees", target);
        if (person == null || target == call.session().employeeId) {
            throw ApiError.fail("请选择人员");
        }
        JsonObject sheet = store.byId(SHEETS, task.get("worksheetId").getAsLong());
        String me = store.name(call.session().employeeId);
        String now = Store.now();
        if (showState == 8) {
            String delayTime = text(body, "delayTime");
            if (delayTime.isEmpty()) {
                throw ApiError.fail("请选择延期时间");
            }
            sheet.addProperty("delayApplyTime", now);
            sheet.addProperty("delayTime", delayTime);
            sheet.addProperty("delayDescription", description);
            newTask(store, sheet, target, 8);
            progress(sheet, 8, me, text(person, "name"), description, Store.array(body, "medias"));
            return new Router.Reply(true, "延期申请已提交");
        }
        for (JsonObject other : store.where(TASKS, "worksheetId", sheet.get("id").getAsLong())) {
            if (open(other)) { // the old principal's open tasks on the sheet (a delay audit too) end with it
                other.addProperty("list", "complete");
            }
        }
        task.addProperty("showState", showState);
        task.addProperty(showState == 7 ? "reportTime" : "transferTime", now);
        sheet.addProperty(showState == 7 ? "reportTime" : "transferTime", now);
        sheet.addProperty("operateTime", now);
        sheet.addProperty("principal", target);
        sheet.add("principalName", person.get("name"));
        newTask(store, sheet, target, 1);
        owner(store, sheet);
        progress(sheet, showState, me, text(person, "name"), description, Store.array(body, "medias"));
        return new Router.Reply(true, showState == 7 ? "上报成功" : "转单成功");
    }

    /** {id, departmentId, employeeName} of each known employee of the body's assistants ({employeeId, departmentId}). */
    static JsonArray assistants(Store store, JsonObject body) {
        JsonArray assistants = new JsonArray();
        for (JsonElement element : Store.array(body, "assistant")) {
            JsonObject helper = store.byId("employees", Store.number(element.getAsJsonObject(), "employeeId"));
            if (helper != null) {
                JsonObject assistant = new JsonObject();
                assistant.add("id", helper.get("id"));
                assistant.add("departmentId", element.getAsJsonObject().get("departmentId"));
                assistant.add("employeeName", helper.get("name"));
                assistants.add(assistant);
            }
        }
        return assistants;
    }

    /** A new open task on the sheet for the employee. */
    static void newTask(Store store, JsonObject sheet, long employeeId, int showState) {
        JsonObject task = new JsonObject();
        task.addProperty("id", store.nextId(TASKS));
        task.add("worksheetId", sheet.get("id"));
        task.addProperty("employeeId", employeeId);
        task.addProperty("list", "todo");
        task.addProperty("showState", showState);
        store.list(TASKS).add(task);
    }

    /** The sheet's record in the owner history of its house: made when missing, refreshed otherwise. */
    static void owner(Store store, JsonObject sheet) {
        if (text(sheet, "houseId").isEmpty()) {
            return;
        }
        JsonObject record = store.byId(MediaRoutes.WORKSHEETS, sheet.get("id").getAsLong());
        if (record == null) {
            record = new JsonObject();
            record.add("id", sheet.get("id"));
            store.list(MediaRoutes.WORKSHEETS).add(record);
        }
        record.addProperty("houseId", Store.number(sheet, "houseId"));
        record.addProperty("categoryName", category(sheet));
        record.add("requireTime", sheet.get("requiredTime"));
        record.addProperty("employeeName", text(sheet, "principalName"));
    }

    /** Appends a step to the sheet's progress (the app's WorkSheetDetailEntity.ProgressBean). */
    static void progress(JsonObject sheet, int state, String by, String to, String description, JsonArray medias) {
        JsonArray progress = Store.array(sheet, "progress");
        JsonObject step = new JsonObject();
        step.addProperty("state", state);
        step.addProperty("assignByUsername", by);
        step.addProperty("assignToUsername", to);
        step.addProperty("time", Store.now());
        step.addProperty("description", description);
        step.add("medias", Store.medias(medias));
        progress.add(step);
        sheet.add("progress", progress);
    }

    private static boolean open(JsonObject task) {
        String list = text(task, "list");
        return "todo".equals(list) || "expired".equals(list);
    }

    /** The signed-in employee's task with this id. */
    private static JsonObject ownTask(Store store, Call call, long id) {
        JsonObject task = store.byId(TASKS, id);
        if (task == null || task.get("employeeId").getAsLong() != call.session().employeeId) {
            throw ApiError.fail("工单不存在");
        }
        return task;
    }

    /** The signed-in employee's open task on the sheet. */
    private static JsonObject openTask(Store store, Call call, JsonObject sheet) {
        for (JsonObject task : store.where(TASKS, "worksheetId", sheet.get("id").getAsLong())) {
            if (task.get("employeeId").getAsLong() == call.session().employeeId && open(task)
                    && task.get("showState").getAsInt() != 8) {
                return task;
            }
        }
        throw ApiError.fail("该工单不是待处理状态");
    }

    /** A sheet by its own id, or by the id of a task on it. */
    private static JsonObject sheet(Store store, String id) {
        long number = Store.number(id);
        JsonObject sheet = store.byId(SHEETS, number);
        if (sheet == null) {
            JsonObject task = store.byId(TASKS, number);
            if (task != null) {
                sheet = store.byId(SHEETS, task.get("worksheetId").getAsLong());
            }
        }
        if (sheet == null) {
            throw ApiError.fail("工单不存在");
        }
        return sheet;
    }

    /** The detail of a sheet as the signed-in employee sees it (his task's show state while he holds one). */
    private static JsonObject detail(Store store, Call call, JsonObject sheet) {
        JsonObject detail = Store.pick(sheet, DETAIL_FIELDS);
        detail.addProperty("workSheetId", text(sheet, "id"));
        house(detail);
        for (JsonObject task : store.where(TASKS, "worksheetId", sheet.get("id").getAsLong())) {
            if (task.get("employeeId").getAsLong() == call.session().employeeId && open(task)) {
                detail.add("showState", task.get("showState"));
            }
        }
        detail.addProperty("reportTextShow", "todo".equals(text(sheet, "status"))
                && detail.get("showState").getAsInt() != 8);
        StringBuilder names = new StringBuilder();
        for (JsonElement element : Store.array(sheet, "assistant")) {
            names.append(names.length() == 0 ? "" : "、").append(text(element.getAsJsonObject(), "employeeName"));
        }
        detail.addProperty("assistsName", names.toString());
        return detail;
    }

    /** A to-do row: the task's own state and times over the sheet's fields. */
    private static JsonObject taskRow(Store store, JsonObject task) {
        JsonObject sheet = store.byId(SHEETS, task.get("worksheetId").getAsLong());
        JsonObject row = Store.pick(sheet, new String[]{"rangeType", "originType", "buildingName", "houseName",
                "createdIn", "requiredTime", "satisfaction", "tag", "completeTime", "closeTime", "revisitTime"});
        row.add("id", task.get("id"));
        row.add("workItemId", sheet.get("id"));
        row.add("name", sheet.get("description"));
        for (String field : new String[]{"showState", "reportTime", "approveTime", "transferTime", "completeTime"}) {
            if (task.has(field)) {
                row.add(field, task.get(field));
            }
        }
        return row;
    }

    // ---- workflows ----

    private interface FlowFilter {
        boolean test(JsonObject flow);
    }

    private static JsonObject flows(Store store, Call call, FlowFilter filter) {
        String project = projectOf(store, call, call.query("projectId"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : store.list(FLOWS)) {
            JsonObject flow = element.getAsJsonObject();
            if (!project.equals(text(flow, "propertyProjectId")) || !filter.test(flow)) {
                continue;
            }
            JsonObject sheet = store.byId(SHEETS, flow.get("worksheetId").getAsLong());
            JsonObject row = Store.pick(sheet, new String[]{"tag", "rangeType", "description", "completeTime", "createdIn",
                    "requiredTime", "buildingName", "houseName", "originType"});
            row.add("id", flow.get("id"));
            row.add("name", sheet.get("description"));
            row.addProperty("state", text(flow, "state"));
            row.add("showState", flow.get("state"));
            row.addProperty("employeeId", text(flow, "launchBy"));
            row.addProperty("employeeName", store.name(flow.get("launchBy").getAsLong()));
            row.add("metaCreated", flow.get("metaCreated"));
            row.add("approveTime", flow.get("approveTime"));
            found.add(row);
        }
        return call.page(found);
    }

    private static JsonObject flow(Store store, String id) {
        return store.get(FLOWS, Store.number(id), "审批单不存在");
    }

    /** The sheet and its revisited tasks show the state of their workflow. */
    private static void showFlowState(Store store, JsonObject sheet, int state) {
        sheet.addProperty("showState", state);
        for (JsonObject task : store.where(TASKS, "worksheetId", sheet.get("id").getAsLong())) {
            if ("revisited".equals(text(task, "list"))) {
                task.addProperty("showState", state);
            }
        }
    }

    /** True when the employee may approve: granted the "awaiting approval" page, in the flow's project. */
    private static boolean approver(Store store, Call call, JsonObject flow) {
        JsonObject employee = store.employee(call.session());
        return text(employee, "propertyProjectId").equals(text(flow, "propertyProjectId"))
                && AccountRoutes.granted(store, employee, approvalFrame(store));
    }

    private static String approverNames(Store store, JsonObject flow) {
        StringBuilder names = new StringBuilder();
        for (JsonObject employee : store.where("employees", "propertyProjectId", text(flow, "propertyProjectId"))) {
            if (AccountRoutes.granted(store, employee, approvalFrame(store))) {
                names.append(names.length() == 0 ? "" : "、").append(text(employee, "name"));
            }
        }
        return names.toString();
    }

    /** The permission row of the complaint "awaiting approval" page (no 1080202010200). */
    private static long approvalFrame(Store store) {
        List<JsonObject> rows = store.where("sysFrames", "no", "1080202010200");
        return rows.isEmpty() ? -1 : rows.get(0).get("id").getAsLong();
    }

    // ---- helpers ----

    /** The project asked for, or the signed-in position's own when none (or 0) is given. */
    private static String projectOf(Store store, Call call, String asked) {
        if (asked != null && !asked.isEmpty() && !"0".equals(asked)) {
            return asked;
        }
        return text(store.employee(call.session()), "propertyProjectId");
    }

    /** A sheet of a public area has no house: its detail says house 0 (the screens read the id as a number). */
    private static void house(JsonObject detail) {
        if (text(detail, "houseId").isEmpty()) {
            detail.addProperty("houseId", "0");
        }
    }

    private static String category(JsonObject sheet) {
        String second = text(sheet, "secondCategory");
        return second.isEmpty() ? text(sheet, "topCategory") : second;
    }

    /** Milliseconds until the grab sheet's endTime, 0 once passed. */
    private static long leftTime(JsonObject sheet) {
        try {
            long end = new SimpleDateFormat(Store.TIME).parse(text(sheet, "endTime")).getTime();
            return Math.max(0, Math.min(Integer.MAX_VALUE, end - System.currentTimeMillis()));
        } catch (ParseException e) {
            return 0;
        }
    }

    private static void copy(JsonObject from, String field, JsonObject to, String as) {
        String value = text(from, field);
        if (!value.isEmpty()) {
            to.addProperty(as, value);
        }
    }
}
