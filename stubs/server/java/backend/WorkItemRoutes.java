// Stand-in for the app's backend server (see BackendServer): the quality work-item (qcs) and service check task (qas)
// paths: work-item lists, detail, media, progress records, completion, close, report, audit and bright spots; the
// check standards (categories, standards, media, suggestions); the check tasks and their categories; duty persons.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import static backend.Store.text;

/**
 * Work items live in the collection "qcsWorkItems" (seed_workitem.json). taskType 1 are the quality
 * patrol work items of the "工作项" module (GET /maapi/qcs/workitems), taskType 2 the work items of
 * the service check tasks (GET /maapi/qas/workitems, under a check task "tid" and its category
 * "cid"); both share the detail path. showState: 1 todo, 2 complete, 3 unqualified, 4 verified,
 * 5 expired, 6 closed, 7 reported, 12 bright spot. A list's "type" picks the states: todo (1),
 * complete (2, 6, 7, 11 for work items; 3, 4, 12 for check items), expired (5); any other "type" picks
 * the items whose "listType" field names it. Other modules that page this list (the special tasks,
 * tasktype 3) keep their items in the same collection under their own taskType.
 *
 * Completing, closing and reporting need the item to be todo (a special task also in rework or past
 * due); each write changes the item's showState and times and adds a progress record (GET
 * /maapi/qcs/workitemassignrecords), so the next list shows the item under its new state. Lists page by pageindex (from 0) and pagesize, and
 * only show the items of the signed-in position's project (all projects for a position above
 * project level).
 */
final class WorkItemRoutes {

    static final String SEED = "/backend/seed_workitem.json";
    static final String ITEMS = "qcsWorkItems";
    static final String MEDIAS = "qcsWorkItemMedias";
    static final String RECORDS = "qcsWorkItemRecords";
    static final String CATEGORIES = "qcsStandardCategories";
    static final String STANDARDS = "qcsStandards";
    static final String STANDARD_MEDIAS = "qcsStandardMedias";
    static final String ADVICES = "qcsStandardAdvices";
    static final String TASKS = "qasTasks";
    static final String TASK_CATEGORIES = "qasTaskCategories";

    private static final List<Integer> WORK_ITEM_COMPLETE = Arrays.asList(2, 6, 7, 11);
    private static final List<Integer> CHECK_ITEM_COMPLETE = Arrays.asList(3, 4, 12);

    private WorkItemRoutes() {
    }

    static void register(Router router, Store store) {
        store.load(SEED);

        // ---- the work-item list screen ----

        // sort options of the filter dialog: [{name, value}]; the value comes back as "orderby"
        router.get("/maapi/qcs/workitemorderby", call -> store.list("qcsSortOptions"));

        // search conditions of the filter dialog: [{name, key, values: [{name, value}]}]
        router.get("/maapi/qcs/workitem-ex-searchby", call -> store.list("qcsSearchConditions"));

        // {type, tasktype, pageindex, pagesize, orderby?, regular?, mediatype?} -> a page of work items
        router.get("/maapi/qcs/workitems", call -> {
            int taskType = (int) Store.number(call.query("tasktype", "1"));
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject item : visibleItems(store, call, taskType)) {
                if (ofType(item, call.query("type", "todo"))
                        && matches(item, "regular", call.query("regular"))
                        && matches(item, "requiredUploadMediaType", call.query("mediatype"))) {
                    found.add(item);
                }
            }
            sort(found, call.query("orderby"));
            return call.page(found);
        });

        // the detail of one work item (either kind); "tasktype" is sent but the id alone decides
        router.get("/maapi/qcs/workitemdetail/{id}", call -> item(store, call.paramLong("id")));

        // {workitemid, origintype (1 before, 2 at completion), pageindex, pagesize} -> {entities: [{type, url}]}
        router.get("/maapi/qcs/workitemmedias", call -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject media : store.where(MEDIAS, "workItemId", call.query("workitemid", ""))) {
                if (matches(media, "originType", call.query("origintype"))) {
                    found.add(media);
                }
            }
            return call.page(found);
        });

        // the progress of one work item: its publication, then every record written since
        router.get("/maapi/qcs/workitemassignrecords", call -> {
            JsonObject item = item(store, Store.number(call.query("wiid")));
            List<JsonObject> records = new ArrayList<>();
            JsonObject published = new JsonObject();
            published.addProperty("state", 1);
            published.add("assignByUsername", item.get("assignByEmployeeName"));
            published.add("assignToUsername", item.has("publishedToEmployeeName")
                    ? item.get("publishedToEmployeeName") : item.get("assignToEmployeeName"));
            published.add("description", item.get("taskDescription"));
            published.add("metaCreated", item.get("createdIn"));
            published.add("medias", new JsonArray());
            records.add(published);
            records.addAll(store.where(RECORDS, "workItemId", item.get("id").getAsLong()));
            return call.page(records);
        });

        // {description, medias: [{type, url, sort}]}: the todo item is done
        router.post("/maapi/qcs/completeworkitem/{id}", call -> {
            JsonObject item = todoItem(store, call.paramLong("id"));
            JsonObject body = call.jsonObject();
            String now = Store.now();
            item.addProperty("showState", 2);
            item.addProperty("finishedTime", now);
            item.addProperty("description", text(body, "description"));
            JsonArray medias = Store.array(body, "medias");
            keepMedias(store, item, 2, medias);
            addRecord(store, item, 2, store.name(call.session().employeeId), "", text(body, "description"), now, medias);
            return new Router.Reply(null, "完成成功");
        });

        // {content, medias}: the todo item is closed with a reason
        router.put("/maapi/qcs/workitem/close/{id}", call -> {
            JsonObject item = todoItem(store, call.paramLong("id"));
            JsonObject body = call.bodyText().isEmpty() ? new JsonObject() : call.jsonObject();
            String now = Store.now();
            item.addProperty("showState", 6);
            item.addProperty("assignTime", now);
            addRecord(store, item, 6, store.name(call.session().employeeId), "", text(body, "content"), now, Store.array(body, "medias"));
            return new Router.Reply("任务已关闭", "任务已关闭");
        });

        // [{workItemId, employeeId, positionId, description, medias}]: each todo item is reported to a person
        router.put("/maapi/qcs/workitemassign-ex-report", call -> assign(store, call, 7, "上报成功"));

        // the same list: each todo item is dispatched to a person
        router.post("/maapi/qcs/workitemassign", call -> assign(store, call, 11, "分派成功"));

        // {auditState (1 qualified, else unqualified), content}: a check item is verified
        router.put("/maapi/qcs/workitem/audit/{id}", call -> {
            JsonObject task = item(store, call.paramLong("id"));
            if (task.get("taskType").getAsInt() != 2) {
                return SpecialRoutes.audit(store, call, task); // a published task audited by its publisher
            }
            JsonObject item = todoItem(store, call.paramLong("id"));
            JsonObject body = call.jsonObject();
            boolean qualified = body.has("auditState") && body.get("auditState").getAsInt() == 1;
            String now = Store.now();
            item.addProperty("showState", qualified ? 4 : 3);
            item.addProperty("auditedTime", now);
            addRecord(store, item, 4, store.name(call.session().employeeId), "", text(body, "content"), now, new JsonArray());
            String message = qualified ? "验证成功" : "已标记为不合格";
            return new Router.Reply(message, message);
        });

        // {content, medias: [{type, url, sort}]}: a check item is verified with a bright spot
        router.put("/maapi/qas/workitem-ex-bright/{id}", call -> {
            JsonObject item = todoItem(store, call.paramLong("id"));
            JsonObject body = call.jsonObject();
            String content = text(body, "content");
            if (content.isEmpty()) {
                throw ApiError.fail("请输入亮点描述");
            }
            JsonArray medias = Store.medias(Store.array(body, "medias"));
            String now = Store.now();
            item.addProperty("showState", 12);
            item.addProperty("auditedTime", now);
            item.addProperty("brightSpot", content);
            item.add("brightSpotMedias", medias);
            addRecord(store, item, 4, store.name(call.session().employeeId), "", content, now, medias);
            return new Router.Reply("提交成功", "提交成功");
        });

        // ---- check standards ----

        // one standard: {id, name, categoryId, categoryName, textStandard, checkRequirement}
        router.get("/maapi/qcs/getreferstandard/{id}", call -> store.get(STANDARDS, call.paramLong("id"), "标准不存在"));

        // the media of a standard ("tidid")
        router.get("/maapi/qcs/taskitemdivisionmedias", call ->
                call.page(store.where(STANDARD_MEDIAS, "tidid", call.query("tidid", ""))));

        // categories: of one level ("level"), or every category under a category ("pid")
        router.get("/maapi/qcs/taskitemdivisioncategories", call -> {
            String level = call.query("level");
            String pid = call.query("pid");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement element : store.list(CATEGORIES)) {
                JsonObject category = element.getAsJsonObject();
                if (level != null && !level.equals(text(category, "level"))) {
                    continue;
                }
                if (pid != null && (!text(category, "path").contains("|" + pid + "|")
                        || text(category, "id").equals(pid))) {
                    continue;
                }
                found.add(category);
            }
            return call.page(found);
        });

        // the standards of one category ("cid")
        router.get("/maapi/qcs/taskitemdivisions", call ->
                call.page(store.where(STANDARDS, "categoryId", call.query("cid", ""))));

        // {taskItemDivisionId?, description, medias}: a suggestion on the standards
        router.post("/maapi/qcs/taskitemdivisionadvices", call -> {
            JsonObject body = call.jsonObject();
            JsonObject employee = store.employee(call.session());
            JsonObject advice = new JsonObject();
            advice.addProperty("id", store.nextId(ADVICES));
            advice.add("taskItemDivisionId", body.has("taskItemDivisionId") ? body.get("taskItemDivisionId") : null);
            advice.addProperty("companyName", companyName(store, employee));
            advice.add("propertyProjectName", employee.get("propertyProjectName"));
            advice.add("employeeName", employee.get("name"));
            advice.add("employeeId", employee.get("id"));
            advice.addProperty("state", 0);
            advice.addProperty("description", text(body, "description"));
            String now = Store.now();
            advice.addProperty("metaCreated", now);
            advice.addProperty("metaUpdated", now);
            advice.addProperty("metaLogicFlag", 0);
            advice.add("medias", Store.array(body, "medias"));
            store.list(ADVICES).add(advice);
            return new Router.Reply(advice.get("id"), "提交成功");
        });

        // the signed-in position's own suggestions, newest first
        router.get("/maapi/qcs/taskitemdivisionadvices", call -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject advice : store.where(ADVICES, "employeeId", call.session().employeeId)) {
                JsonObject shown = advice.deepCopy();
                shown.remove("medias");
                found.add(0, shown);
            }
            return call.page(found);
        });

        // the media of one suggestion ("tidaid")
        router.get("/maapi/qcs/taskitemdivisionadvicemedias", call -> {
            JsonObject advice = store.byId(ADVICES, Store.number(call.query("tidaid")));
            List<JsonObject> found = new ArrayList<>();
            if (advice != null) {
                for (JsonElement media : advice.getAsJsonArray("medias")) {
                    found.add(media.getAsJsonObject());
                }
            }
            return call.page(found);
        });

        // ---- service check tasks ----

        // the check tasks of the position's project(s) ("type" 2: service checks)
        router.get("/maapi/qcs/tasks", call -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement element : store.list(TASKS)) {
                JsonObject task = element.getAsJsonObject();
                if (store.inProject(call.session(), task) && matches(task, "type", call.query("type"))) {
                    found.add(task);
                }
            }
            return call.page(found);
        });

        // the categories of one check task ("tid"; "pid" is the project)
        router.get("/maapi/qcs/taskitemdivisioncategories-ex", call -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject category : store.where(TASK_CATEGORIES, "taskId", call.query("tid", ""))) {
                if (store.inProject(call.session(), category)) {
                    found.add(category);
                }
            }
            return call.page(found);
        });

        // {type, tasktype, tid, cid, pid, orderby, pageindex, pagesize} -> a page of check items
        router.get("/maapi/qas/workitems", call -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject item : visibleItems(store, call, 2)) {
                if (ofType(item, call.query("type", "todo"))
                        && matches(item, "tid", nonZero(call.query("tid")))
                        && matches(item, "cid", nonZero(call.query("cid")))) {
                    found.add(item);
                }
            }
            sort(found, call.query("orderby"));
            return call.page(found);
        });

        // ---- people ----

        // the persons who can take a work item: every position of the project ("ppid"; 0: all)
        router.get("/maapi/org/employees", call -> {
            String ppid = nonZero(call.query("ppid"));
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement element : store.list("employees")) {
                JsonObject employee = element.getAsJsonObject();
                if (ppid != null && !ppid.equals(text(employee, "propertyProjectId"))) {
                    continue;
                }
                JsonObject person = new JsonObject();
                person.add("id", employee.get("id"));
                person.add("name", employee.get("name"));
                person.addProperty("departmentId", lastFrame(employee));
                person.add("departmentName", employee.get("departmentName"));
                person.add("positionId", employee.get("zwid"));
                person.addProperty("onDuty", 1);
                found.add(person);
            }
            return call.page(found);
        });
    }

    /** The items of one kind in the signed-in position's project(s). */
    private static List<JsonObject> visibleItems(Store store, Call call, int taskType) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject item : store.where(ITEMS, "taskType", taskType)) {
            if (store.inProject(call.session(), item)) {
                found.add(item);
            }
        }
        return found;
    }

    private static boolean ofType(JsonObject item, String type) {
        int state = item.get("showState").getAsInt();
        boolean workItem = item.get("taskType").getAsInt() == 1;
        if (item.get("taskType").getAsInt() == 3) {
            return SpecialRoutes.ofType(state, type);
        }
        switch (type) {
            case "todo":
                return state == 1;
            case "complete":
                return (workItem ? WORK_ITEM_COMPLETE : CHECK_ITEM_COMPLETE).contains(state);
            case "expired":
                return state == 5;
            default:
                return type.equals(text(item, "listType"));
        }
    }

    /** True when no value is asked for, or the field holds it. */
    private static boolean matches(JsonObject record, String field, String value) {
        return value == null || value.isEmpty() || value.equals(text(record, field));
    }

    private static String nonZero(String value) {
        return value == null || value.isEmpty() || "0".equals(value) ? null : value;
    }

    /** "requiredtime": soonest due first; "createdin": newest first; otherwise seed order. */
    private static void sort(List<JsonObject> items, String orderBy) {
        if ("requiredtime".equals(orderBy)) {
            items.sort(Comparator.comparing(item -> text(item, "requiredTime")));
        } else if ("createdin".equals(orderBy)) {
            items.sort(Comparator.comparing((JsonObject item) -> text(item, "createdIn")).reversed());
        }
    }

    private static JsonObject item(Store store, long id) {
        return store.get(ITEMS, id, "任务不存在");
    }

    private static JsonObject todoItem(Store store, long id) {
        JsonObject item = item(store, id);
        int state = item.get("showState").getAsInt();
        // a special task may also be in rework (3) or past due (5): the app offers its actions there too
        if (state != 1 && !((state == 3 || state == 5) && item.get("taskType").getAsInt() == 3)) {
            throw ApiError.fail("该任务不是待办状态");
        }
        return item;
    }

    private static Object assign(Store store, Call call, int state, String message) {
        JsonElement json = call.json();
        if (!json.isJsonArray() || json.getAsJsonArray().size() == 0) {
            throw ApiError.fail("请选择要处理的任务");
        }
        List<JsonObject> bodies = new ArrayList<>();
        for (JsonElement element : json.getAsJsonArray()) {
            JsonObject body = element.getAsJsonObject();
            JsonObject to = store.byId("employees", Store.number(body, "employeeId"));
            if (to == null) {
                throw ApiError.fail("请选择责任人");
            }
            todoItem(store, Store.number(body, "workItemId"));
            bodies.add(body);
        }
        String now = Store.now();
        for (JsonObject body : bodies) {
            JsonObject item = item(store, body.get("workItemId").getAsLong());
            JsonObject to = store.byId("employees", body.get("employeeId").getAsLong());
            item.addProperty("showState", state);
            item.addProperty("assignTime", now);
            if (!item.has("publishedToEmployeeName")) { // the publication's record keeps its assignee
                item.add("publishedToEmployeeName", item.get("assignToEmployeeName"));
            }
            item.add("assignToEmployeeName", to.get("name"));
            addRecord(store, item, state, store.name(call.session().employeeId), text(to, "name"),
                    text(body, "description"), now, Store.array(body, "medias"));
        }
        return new Router.Reply(null, message);
    }

    private static void addRecord(Store store, JsonObject item, int state, String by, String to, String description,
                                  String time, JsonArray medias) {
        JsonObject record = new JsonObject();
        record.add("workItemId", item.get("id"));
        record.addProperty("state", state);
        record.addProperty("assignByUsername", by);
        record.addProperty("assignToUsername", to);
        record.addProperty("description", description);
        record.addProperty("metaCreated", time);
        record.add("medias", Store.medias(medias));
        store.list(RECORDS).add(record);
    }

    /** Keeps the medias of a request as the item's media of the origin type (1 before, 2 at completion). */
    static void keepMedias(Store store, JsonObject item, int originType, JsonArray medias) {
        for (JsonElement element : Store.medias(medias)) {
            JsonObject media = element.getAsJsonObject();
            media.add("workItemId", item.get("id"));
            media.addProperty("originType", originType);
            store.list(MEDIAS).add(media);
        }
    }

    private static long lastFrame(JsonObject employee) {
        String[] ids = text(employee, "framePath").split("\\|");
        for (int i = ids.length - 1; i >= 0; i--) {
            if (!ids[i].isEmpty()) {
                return Long.parseLong(ids[i]);
            }
        }
        return 0;
    }

    private static String companyName(Store store, JsonObject employee) {
        for (String id : text(employee, "framePath").split("\\|")) {
            if (!id.isEmpty()) {
                JsonObject frame = store.byId("orgFrames", Long.parseLong(id));
                if (frame != null && "company".equals(text(frame, "kind"))) {
                    return text(frame, "name");
                }
            }
        }
        return "";
    }
}
