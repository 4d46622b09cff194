// Stand-in for the app's backend server (see BackendServer): the paths of the home screen's problem report form
// (WelvoVexActivity) and its category picker: the work order problem categories and divisions, a new work order
// (代客报修) and a new problem ticket (自主上报).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static backend.Store.text;

/**
 * Problem categories live in "wasDivisionCategories" (seed_core.json; the top ones under parentId 1)
 * and the divisions, the leaves, in "wasDivisions" under their categoryId. A category answers
 * hasChild when categories or divisions hang under it; a division's requireTime is now plus its
 * hours, the completion time the form fills in.
 *
 * POST /maapi/was/worksheet makes a work order in OrderSheetRoutes' "wasWorksheets" (status todo)
 * with an open task for its principal in "wasTasks", so it shows in the principal's to-do list, and,
 * for a house, a record of the owner history ("ownerWorksheets"). POST /maapi/qcs/task makes a
 * problem ticket: a special task (taskType 3) in "qcsWorkItems" assigned by the signed-in position to
 * the chosen employee, with its media in "qcsWorkItemMedias", so it shows in the employee's special
 * tasks and in the publisher's "my published" list. Either, reported from a service check item
 * ("workitemId"), marks that item found abnormal with the problem as its question. Lists page by
 * pageindex (from 0) and pagesize.
 */
final class CoreRoutes {

    static final String SEED = "/backend/seed_core.json";
    static final String CATEGORIES = "wasDivisionCategories";
    static final String DIVISIONS = "wasDivisions";

    private CoreRoutes() {
    }

    static void register(Router router, Store store) {
        store.load(SEED);

        // categories under {parentid}; both levels of the picker read this path
        router.get("/maapi/was/worksheetdivisioncategories", call -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject category : store.where(CATEGORIES, "parentId", call.query("parentid", ""))) {
                JsonObject row = new JsonObject();
                row.add("id", category.get("id"));
                row.add("name", category.get("name"));
                row.add("parentId", category.get("parentId"));
                row.add("type", category.get("type"));
                row.addProperty("requireTime", "");
                row.addProperty("hasChild", !store.where(CATEGORIES, "parentId", category.get("id").getAsString()).isEmpty()
                        || !store.where(DIVISIONS, "categoryId", category.get("id").getAsString()).isEmpty());
                found.add(row);
            }
            return call.page(found);
        });

        // divisions of the category {cid}
        router.get("/maapi/was/worksheetdivisions", call -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject division : store.where(DIVISIONS, "categoryId", call.query("cid", ""))) {
                JsonObject row = new JsonObject();
                row.add("id", division.get("id"));
                row.add("name", division.get("name"));
                row.add("type", division.get("type"));
                row.addProperty("requireTime", hoursFromNow(division.get("hours").getAsInt()));
                found.add(row);
            }
            return call.page(found);
        });

        // ValetMaintenanceBody -> {id} of the new work order
        router.post("/maapi/was/worksheet", call -> {
            JsonObject body = call.jsonObject();
            String description = text(body, "description");
            if (description.isEmpty()) {
                throw ApiError.fail("请输入问题描述");
            }
            JsonObject division = store.byId(DIVISIONS, Store.number(body, "worksheetDivisionId"));
            if (division == null) {
                throw ApiError.fail("请选择问题类型");
            }
            if (text(body, "requireTime").isEmpty()) {
                throw ApiError.fail("请选择完成时间");
            }
            JsonObject principal = store.byId("employees", Store.number(body, "principal"));
            if (principal == null) {
                throw ApiError.fail("请选择负责人");
            }
            JsonObject me = store.employee(call.session());
            String now = Store.now();
            JsonObject category = store.byId(CATEGORIES, division.get("categoryId").getAsLong());
            JsonObject top = category;
            while (top != null && top.get("parentId").getAsLong() != 1) {
                top = store.byId(CATEGORIES, top.get("parentId").getAsLong());
            }
            JsonObject house = store.byId(SpecialRoutes.HOUSES, Store.number(body, "houseId"));
            JsonObject building = store.byId(SpecialRoutes.BUILDINGS, Store.number(body, "buildingId"));
            JsonObject complained = store.byId("employees", Store.number(body, "byTheComplainant"));

            JsonObject sheet = new JsonObject();
            sheet.addProperty("id", store.nextId(OrderSheetRoutes.SHEETS));
            sheet.addProperty("kind", "was");
            sheet.addProperty("status", "todo");
            sheet.addProperty("description", description);
            sheet.addProperty("propertyProjectId", Store.number(body, "propertyProjectId"));
            sheet.addProperty("propertyProjectName", text(body, "propertyProjectName"));
            sheet.addProperty("buildingName", building == null ? "" : text(building, "name"));
            sheet.addProperty("houseName", house == null ? "" : text(house, "name"));
            sheet.addProperty("houseId", house == null ? "" : text(house, "id"));
            sheet.add("createBy", me.get("id"));
            sheet.add("createByName", me.get("name"));
            String createdIn = text(body, "createdIn");
            sheet.addProperty("createdIn", createdIn.isEmpty() ? now : createdIn);
            sheet.addProperty("originType", 1);
            sheet.add("type", division.get("type"));
            sheet.addProperty("rangeType", Store.number(body, "rangeType"));
            sheet.addProperty("topCategory", top == null ? "" : text(top, "name"));
            sheet.addProperty("secondCategory", category == null || category == top
                    ? text(division, "name") : text(category, "name"));
            sheet.add("worksheetDivisionId", division.get("id"));
            sheet.add("worksheetDivisionCategoryId", division.get("categoryId"));
            sheet.addProperty("requiredUploadMediaType", Store.number(body, "requiredUploadMediaType"));
            sheet.addProperty("requiredPosition", 0);
            sheet.addProperty("requiredTime", text(body, "requireTime"));
            sheet.addProperty("visitTime", text(body, "visitTime"));
            sheet.addProperty("ownerName", text(body, "ownerName"));
            sheet.addProperty("phone", text(body, "phone"));
            sheet.add("principal", principal.get("id"));
            sheet.add("principalName", principal.get("name"));
            sheet.addProperty("byTheComplainant", complained == null ? 0 : complained.get("id").getAsLong());
            sheet.addProperty("byTheComplainantUsername", complained == null ? "" : text(complained, "name"));
            sheet.add("assistant", OrderSheetRoutes.assistants(store, body));
            JsonArray medias = Store.array(body, "medias");
            OrderSheetRoutes.progress(sheet, 1, text(me, "name"), text(principal, "name"), description, medias);
            sheet.add("sceneMedia", Store.medias(medias));
            sheet.addProperty("showState", 1);
            sheet.addProperty("auditType", 0);
            sheet.addProperty("auditState", 0);
            sheet.addProperty("applyValid", 0);
            sheet.addProperty("canInvalidApplication", false);
            sheet.addProperty("satisfaction", 0);
            sheet.add("tag", new JsonArray());
            for (String field : new String[]{"operateTime", "completeTime", "reportTime", "delayTime",
                    "delayApplyTime", "delayDescription", "transferTime", "approveTime", "closeTime", "revisitTime"}) {
                sheet.addProperty(field, "");
            }
            store.list(OrderSheetRoutes.SHEETS).add(sheet);
            OrderSheetRoutes.newTask(store, sheet, principal.get("id").getAsLong(), 1);
            OrderSheetRoutes.owner(store, sheet);
            problemFound(store, body, "was", sheet.get("id").getAsLong());
            JsonObject result = new JsonObject();
            result.add("id", sheet.get("id"));
            return new Router.Reply(result, "发布成功");
        });

        // WelvoVexBody -> a special task for the chosen employee; the app reads only the message
        router.post("/maapi/qcs/task", call -> {
            JsonObject body = call.jsonObject();
            String description = text(body, "description");
            if (description.isEmpty()) {
                throw ApiError.fail("请输入问题描述");
            }
            JsonObject standard = store.byId(WorkItemRoutes.STANDARDS, Store.number(body, "taskItemDivisionId"));
            if (standard == null) {
                throw ApiError.fail("请选择关联标准");
            }
            if (text(body, "requiredTime").isEmpty()) {
                throw ApiError.fail("请选择完成时间");
            }
            JsonObject assignee = store.byId("employees", Store.number(body, "employeeId"));
            if (assignee == null) {
                throw ApiError.fail("请选择负责人");
            }
            JsonObject me = store.employee(call.session());
            long projectId = Store.number(body, "propertyProjectId");
            long id = store.nextId(WorkItemRoutes.ITEMS);
            JsonObject item = new JsonObject();
            item.addProperty("id", id);
            item.addProperty("taskType", 3);
            item.addProperty("type", 1);
            item.addProperty("taskItemId", id);
            item.addProperty("propertyProjectId", projectId != 0 ? projectId
                    : Store.number(assignee, "propertyProjectId"));
            item.add("name", standard.get("name"));
            item.addProperty("taskDescription", description);
            item.addProperty("description", "");
            item.addProperty("regular", "");
            item.add("checkStandard", standard.get("name"));
            item.add("taskItemDivisionId", standard.get("id"));
            item.addProperty("requiredUploadMediaType", Store.number(body, "requiredUploadMediaType"));
            item.addProperty("showState", 1);
            item.addProperty("createdIn", Store.now());
            item.addProperty("requiredTime", text(body, "requiredTime"));
            for (String field : new String[]{"finishedTime", "assignTime", "auditedTime", "rectificationTime"}) {
                item.addProperty(field, "");
            }
            item.add("assignByEmployeeId", me.get("id"));
            item.add("assignByEmployeeName", me.get("name"));
            item.add("assignToEmployeeId", assignee.get("id"));
            item.add("assignToEmployeeName", assignee.get("name"));
            store.list(WorkItemRoutes.ITEMS).add(item);
            WorkItemRoutes.keepMedias(store, item, 1, Store.array(body, "medias"));
            problemFound(store, body, "qas", id);
            return new Router.Reply(null, "发布成功");
        });
    }

    /**
     * A problem reported from a service check item ("workitemId"): the item is checked as found
     * abnormal (showState 3, among the finished items) and names the problem, a special task
     * ("qas") or a work order ("was"), that its detail opens.
     */
    private static void problemFound(Store store, JsonObject body, String questionType, long questionId) {
        JsonObject checked = store.byId(WorkItemRoutes.ITEMS, Store.number(body, "workitemId"));
        if (checked != null && checked.get("taskType").getAsInt() == 2) {
            checked.addProperty("showState", 3);
            checked.addProperty("auditedTime", Store.now());
            checked.addProperty("questionType", questionType);
            checked.addProperty("questionId", questionId);
        }
    }

    private static String hoursFromNow(int hours) {
        return new SimpleDateFormat(Store.TIME).format(new Date(System.currentTimeMillis() + hours * 3600_000L));
    }
}
