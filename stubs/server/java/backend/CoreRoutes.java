// Stand-in for the app's backend server (see BackendServer): the paths of the home screen's problem report form
// (WelvoVexActivity) and its category picker: the work order problem categories and divisions, a new work order
// (代客报修) and a new problem ticket (自主上报).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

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
 * tasks and in the publisher's "my published" list. Lists page by pageindex (from 0) and pagesize.
 */
final class CoreRoutes {

    static final String SEED = "/backend/seed_core.json";
    static final String CATEGORIES = "wasDivisionCategories";
    static final String DIVISIONS = "wasDivisions";

    private CoreRoutes() {
    }

    static void register(Router router, Store store) {
        load(store);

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
            return page(call, found);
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
            return page(call, found);
        });

        // ValetMaintenanceBody -> {id} of the new work order
        router.post("/maapi/was/worksheet", call -> {
            JsonObject body = call.jsonObject();
            String description = AccountRoutes.text(body, "description");
            if (description.isEmpty()) {
                throw ApiError.fail("请输入问题描述");
            }
            JsonObject division = store.byId(DIVISIONS, number(body, "worksheetDivisionId"));
            if (division == null) {
                throw ApiError.fail("请选择问题类型");
            }
            if (AccountRoutes.text(body, "requireTime").isEmpty()) {
                throw ApiError.fail("请选择完成时间");
            }
            JsonObject principal = store.byId("employees", number(body, "principal"));
            if (principal == null) {
                throw ApiError.fail("请选择负责人");
            }
            JsonObject me = store.employee(call.session());
            String now = now();
            JsonObject category = store.byId(CATEGORIES, division.get("categoryId").getAsLong());
            JsonObject top = category;
            while (top != null && top.get("parentId").getAsLong() != 1) {
                top = store.byId(CATEGORIES, top.get("parentId").getAsLong());
            }
            JsonObject house = store.byId(SpecialRoutes.HOUSES, number(body, "houseId"));
            JsonObject building = store.byId(SpecialRoutes.BUILDINGS, number(body, "buildingId"));
            JsonObject complained = store.byId("employees", number(body, "byTheComplainant"));

            JsonObject sheet = new JsonObject();
            sheet.addProperty("id", Math.max(5001, store.nextId(OrderSheetRoutes.SHEETS)));
            sheet.addProperty("kind", "was");
            sheet.addProperty("status", "todo");
            sheet.addProperty("description", description);
            sheet.addProperty("propertyProjectId", number(body, "propertyProjectId"));
            sheet.addProperty("propertyProjectName", AccountRoutes.text(body, "propertyProjectName"));
            sheet.addProperty("buildingName", building == null ? "" : AccountRoutes.text(building, "name"));
            sheet.addProperty("houseName", house == null ? "" : AccountRoutes.text(house, "name"));
            sheet.addProperty("houseId", house == null ? "" : AccountRoutes.text(house, "id"));
            sheet.addProperty("residentId", number(body, "residentId"));
            sheet.add("createBy", me.get("id"));
            sheet.add("createByName", me.get("name"));
            String createdIn = AccountRoutes.text(body, "createdIn");
            sheet.addProperty("createdIn", createdIn.isEmpty() ? now : createdIn);
            sheet.addProperty("originType", 1);
            sheet.add("type", division.get("type"));
            sheet.addProperty("rangeType", number(body, "rangeType"));
            sheet.addProperty("topCategory", top == null ? "" : AccountRoutes.text(top, "name"));
            sheet.addProperty("secondCategory", category == null || category == top
                    ? AccountRoutes.text(division, "name") : AccountRoutes.text(category, "name"));
            sheet.add("worksheetDivisionId", division.get("id"));
            sheet.add("worksheetDivisionCategoryId", division.get("categoryId"));
            sheet.addProperty("requiredUploadMediaType", number(body, "requiredUploadMediaType"));
            sheet.addProperty("requiredPosition", 0);
            sheet.addProperty("requiredTime", AccountRoutes.text(body, "requireTime"));
            sheet.addProperty("visitTime", AccountRoutes.text(body, "visitTime"));
            sheet.addProperty("ownerName", AccountRoutes.text(body, "ownerName"));
            sheet.addProperty("phone", AccountRoutes.text(body, "phone"));
            sheet.add("principal", principal.get("id"));
            sheet.add("principalName", principal.get("name"));
            sheet.addProperty("byTheComplainant", complained == null ? 0 : complained.get("id").getAsLong());
            sheet.addProperty("byTheComplainantUsername", complained == null ? "" : AccountRoutes.text(complained, "name"));
            sheet.addProperty("groupWorksheet", number(body, "groupWorksheet"));
            sheet.addProperty("workitemId", number(body, "workitemId"));
            sheet.add("assistant", assistants(store, body));
            JsonArray medias = mediaList(body);
            JsonArray progress = new JsonArray();
            JsonObject step = new JsonObject();
            step.addProperty("state", 1);
            step.add("assignByUsername", me.get("name"));
            step.add("assignToUsername", principal.get("name"));
            step.addProperty("time", now);
            step.addProperty("description", description);
            step.add("medias", medias.deepCopy());
            progress.add(step);
            sheet.add("progress", progress);
            sheet.add("sceneMedia", medias);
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

            JsonObject task = new JsonObject();
            task.addProperty("id", Math.max(7001, store.nextId(OrderSheetRoutes.TASKS)));
            task.add("worksheetId", sheet.get("id"));
            task.add("employeeId", principal.get("id"));
            task.addProperty("list", "todo");
            task.addProperty("showState", 1);
            store.list(OrderSheetRoutes.TASKS).add(task);

            if (house != null) {
                JsonObject record = new JsonObject();
                record.add("id", sheet.get("id"));
                record.add("houseId", house.get("id"));
                record.addProperty("categoryName", sheet.get("secondCategory").getAsString());
                record.add("requireTime", sheet.get("requiredTime"));
                record.add("employeeName", principal.get("name"));
                store.list("ownerWorksheets").add(record);
            }
            JsonObject result = new JsonObject();
            result.add("id", sheet.get("id"));
            return new Router.Reply(result, "发布成功");
        });

        // WelvoVexBody -> a special task for the chosen employee; the app reads only the message
        router.post("/maapi/qcs/task", call -> {
            JsonObject body = call.jsonObject();
            String description = AccountRoutes.text(body, "description");
            if (description.isEmpty()) {
                throw ApiError.fail("请输入问题描述");
            }
            JsonObject standard = store.byId(WorkItemRoutes.STANDARDS, number(body, "taskItemDivisionId"));
            if (standard == null) {
                throw ApiError.fail("请选择关联标准");
            }
            if (AccountRoutes.text(body, "requiredTime").isEmpty()) {
                throw ApiError.fail("请选择完成时间");
            }
            JsonObject assignee = store.byId("employees", number(body, "employeeId"));
            if (assignee == null) {
                throw ApiError.fail("请选择负责人");
            }
            JsonObject me = store.employee(call.session());
            long projectId = number(body, "propertyProjectId");
            long id = store.nextId(WorkItemRoutes.ITEMS);
            JsonObject item = new JsonObject();
            item.addProperty("id", id);
            item.addProperty("taskType", 3);
            item.addProperty("type", 1);
            item.addProperty("taskItemId", id);
            item.addProperty("propertyProjectId", projectId != 0 ? projectId
                    : number(assignee, "propertyProjectId"));
            item.add("name", standard.get("name"));
            item.addProperty("taskDescription", description);
            item.addProperty("description", "");
            item.addProperty("regular", "");
            item.add("checkStandard", standard.get("name"));
            item.add("taskItemDivisionId", standard.get("id"));
            item.addProperty("requiredUploadMediaType", number(body, "requiredUploadMediaType"));
            item.addProperty("showState", 1);
            item.addProperty("createdIn", now());
            item.addProperty("requiredTime", AccountRoutes.text(body, "requiredTime"));
            for (String field : new String[]{"finishedTime", "assignTime", "auditedTime", "rectificationTime"}) {
                item.addProperty(field, "");
            }
            item.add("assignByEmployeeId", me.get("id"));
            item.add("assignByEmployeeName", me.get("name"));
            item.add("assignToEmployeeId", assignee.get("id"));
            item.add("assignToEmployeeName", assignee.get("name"));
            item.addProperty("workitemId", number(body, "workitemId"));
            store.list(WorkItemRoutes.ITEMS).add(item);
            for (JsonElement element : mediaList(body)) {
                JsonObject media = element.getAsJsonObject();
                media.addProperty("workItemId", id);
                media.addProperty("originType", 1);
                store.list(WorkItemRoutes.MEDIAS).add(media);
            }
            return new Router.Reply(null, "发布成功");
        });
    }

    /** {employeeId, departmentId, name} of each assistant of the body. */
    private static JsonArray assistants(Store store, JsonObject body) {
        JsonArray list = new JsonArray();
        if (body.has("assistant") && body.get("assistant").isJsonArray()) {
            for (JsonElement element : body.getAsJsonArray("assistant")) {
                JsonObject assistant = element.getAsJsonObject().deepCopy();
                JsonObject employee = store.byId("employees", number(assistant, "employeeId"));
                assistant.addProperty("name", employee == null ? "" : AccountRoutes.text(employee, "name"));
                list.add(assistant);
            }
        }
        return list;
    }

    /** {type, url} of each media of the body, in the order sent. */
    private static JsonArray mediaList(JsonObject body) {
        JsonArray list = new JsonArray();
        if (body.has("medias") && body.get("medias").isJsonArray()) {
            for (JsonElement element : body.getAsJsonArray("medias")) {
                JsonObject media = new JsonObject();
                media.addProperty("type", number(element.getAsJsonObject(), "type"));
                media.add("url", element.getAsJsonObject().get("url"));
                list.add(media);
            }
        }
        return list;
    }

    /** {totalRecords, pageIndex, pageSize, entities} of one page. */
    private static JsonObject page(Call call, List<JsonObject> records) {
        int pageIndex = (int) number(call.query("pageindex", "0"));
        int pageSize = (int) number(call.query("pagesize", "20"));
        if (pageSize <= 0) {
            pageSize = 20;
        }
        JsonArray entities = new JsonArray();
        for (int i = pageIndex * pageSize; i < records.size() && i < (pageIndex + 1) * pageSize; i++) {
            entities.add(records.get(i));
        }
        JsonObject page = new JsonObject();
        page.addProperty("totalRecords", records.size());
        page.addProperty("pageIndex", pageIndex);
        page.addProperty("pageSize", pageSize);
        page.add("entities", entities);
        return page;
    }

    /** A field as a number; 0 when absent, null or not a number. */
    private static long number(JsonObject record, String field) {
        return number(AccountRoutes.text(record, field));
    }

    private static long number(String text) {
        try {
            return (long) Double.parseDouble(text.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    private static String hoursFromNow(int hours) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + hours * 3600_000L));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static void load(Store store) {
        InputStream in = CoreRoutes.class.getResourceAsStream(SEED);
        if (in == null) {
            throw new IllegalStateException("seed data not on the class path: " + SEED);
        }
        JsonObject seed;
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("seed data not readable: " + SEED, e);
        }
        for (String name : seed.keySet()) {
            if (seed.get(name).isJsonArray()) {
                store.list(name).addAll(seed.getAsJsonArray(name));
            }
        }
    }
}
