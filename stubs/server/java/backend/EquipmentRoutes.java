// Stand-in for the app's backend server (see BackendServer): the equipment / facility task (EAF) paths, and the
// IoT platform's sign-in (/checklogin) that EAFWebActivity and ZaldaVelMenuPresenter call raw with OkHttp.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static backend.Store.text;

/**
 * Work sheets live in the collection "eafWorksheets" (seed_equipment.json): each has a status
 * ("dispatching" until someone dispatches it, then "todo", "complete" or "closed"), the assignee
 * (employeeId), the dispatcher (dispatchedBy), an org path (framePath) and, for inspection (origin
 * type 1) and meter reading (2), its plan points with their devices and check items ("sub").
 * Origin types: 1 inspection, 2 meter reading, 3 maintenance, 4 report matter, 5 repair, 6 alarm;
 * origintype 0 asks for all. Lists page by pageindex (from 0) and pagesize.
 *
 * The batch completion records each device's result; a sheet without devices, or whose devices
 * all have a result, becomes complete (worksheetState 2) and leaves the assignee's todo list.
 */
final class EquipmentRoutes {

    static final String SEED = "/backend/seed_equipment.json";
    static final String SHEETS = "eafWorksheets";
    static final String IOT_ACCOUNTS = "eafIotAccounts";

    /** The fields of a sheet that the lists carry (the app's ZaldaVelItemDataEntity.ItemBean). */
    private static final String[] ITEM_FIELDS = {"id", "originType", "worksheetState", "description",
            "assignByUsername", "createdIn", "requiredTime", "deviceName", "levelName", "areaName",
            "delayApplyTime", "employeeName", "completeTime", "processTime", "pointCount", "pointCountStr",
            "handTime", "handTimeUnit"};

    private EquipmentRoutes() {
    }

    static void register(Router router, Store store) {
        store.load(SEED);
        for (JsonElement sheet : store.list(SHEETS)) {
            countPoints(sheet.getAsJsonObject());
        }

        // {complete, todo}: the signed-in employee's own sheets
        router.get("/maapi/eaf/worksheet-ex-count", call -> {
            long employeeId = call.session().employeeId;
            JsonObject count = new JsonObject();
            count.addProperty("complete", store.where(SHEETS, "status", "complete").stream()
                    .filter(sheet -> assignedTo(sheet, employeeId)).count());
            count.addProperty("todo", store.where(SHEETS, "status", "todo").stream()
                    .filter(sheet -> assignedTo(sheet, employeeId)).count());
            return count;
        });

        // the employee's sheets of one status and origin type (0: every type)
        router.get("/maapi/eaf/worksheets", call -> {
            String status = call.query("status", "todo");
            String originType = call.query("origintype", "0");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject sheet : store.where(SHEETS, "status", status)) {
                if (assignedTo(sheet, call.session().employeeId)
                        && ("0".equals(originType) || originType.equals(text(sheet, "originType")))) {
                    found.add(Store.pick(sheet, ITEM_FIELDS));
                }
            }
            return call.page(found);
        });

        // sheets waiting for an audit (reported: 7, delay applied: 8) under the employee's org path
        router.get("/maapi/eaf/worksheet-audit-center", call -> {
            String framePath = text(store.employee(call.session()), "framePath");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject sheet : store.where(SHEETS, "status", "todo")) {
                int state = sheet.get("worksheetState").getAsInt();
                if ((state == 7 || state == 8) && text(sheet, "framePath").startsWith(framePath)) {
                    found.add(Store.pick(sheet, ITEM_FIELDS));
                }
            }
            return call.page(found);
        });

        // status "dispatching": sheets under the employee's org path nobody has dispatched yet;
        // todo / complete / closed: the sheets the employee dispatched, by their status
        router.get("/maapi/eaf/worksheet-ex-dispatch-center", call -> {
            String status = call.query("status", "dispatching");
            String framePath = text(store.employee(call.session()), "framePath");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject sheet : store.where(SHEETS, "status", status)) {
                boolean mine = "dispatching".equals(status)
                        ? text(sheet, "framePath").startsWith(framePath)
                        : text(sheet, "dispatchedBy").equals(String.valueOf(call.session().employeeId));
                if (mine) {
                    found.add(Store.pick(sheet, ITEM_FIELDS));
                }
            }
            return call.page(found);
        });

        // offline download: the full sheets (plan points, devices, check items, materials) of ids "1,2,3"
        router.get("/maapi/was/cache-ex", call -> {
            JsonArray sheets = new JsonArray();
            for (String id : call.query("ids", "").split(",")) {
                JsonObject sheet = ownSheet(store, call, id.trim());
                if (!"todo".equals(text(sheet, "status"))) {
                    throw ApiError.fail("工单" + text(sheet, "code") + "不是待处理状态，不能下载");
                }
                sheets.add(download(sheet, call.session().userId));
            }
            if (sheets.size() == 0) {
                throw ApiError.fail("请选择要下载的任务");
            }
            return sheets;
        });

        // [{worksheetId, deviceId, description, beforeMedias, afterMedias, material, extend}] -> [{worksheetId, worksheetState}]
        router.put("/maapi/eaf/worksheet-ex-batch-complete", call -> {
            JsonElement body = call.json();
            if (!body.isJsonArray() || body.getAsJsonArray().size() == 0) {
                throw ApiError.fail("没有要提交的工单数据");
            }
            List<JsonObject> sheets = new ArrayList<>();
            for (JsonElement element : body.getAsJsonArray()) {
                JsonObject sheet = ownSheet(store, call, text(element.getAsJsonObject(), "worksheetId"));
                if (!"todo".equals(text(sheet, "status"))) {
                    throw ApiError.fail("工单" + text(sheet, "code") + "已完成或已关闭");
                }
                sheets.add(sheet);
            }
            for (int i = 0; i < sheets.size(); i++) {
                record(sheets.get(i), body.getAsJsonArray().get(i).getAsJsonObject());
            }
            // each entry tells the state its sheet is in once the whole batch is recorded
            JsonArray results = new JsonArray();
            for (JsonObject sheet : sheets) {
                JsonObject answer = new JsonObject();
                answer.add("worksheetId", sheet.get("id"));
                answer.add("worksheetState", sheet.get("worksheetState"));
                results.add(answer);
            }
            return new Router.Reply(results, "提交成功");
        });

        // one sheet completed as a whole (its medias in the body)
        router.put("/maapi/eaf/worksheet-ex-complete/{id}", call -> {
            JsonObject sheet = ownSheet(store, call, call.param("id"));
            if (!"todo".equals(text(sheet, "status"))) {
                throw ApiError.fail("工单" + text(sheet, "code") + "已完成或已关闭");
            }
            JsonObject body = call.jsonObject();
            sheet.add("medias", Store.array(body, "medias"));
            complete(sheet);
            return new Router.Reply(null, "提交成功");
        });
    }

    /** The IoT platform's sign-in: {FUserName, FPassword, ...} -> {Result: 200, FObject: {FTokenID, ...}}, its own format. */
    static void iotLogin(HttpExchange exchange, Store store) throws IOException {
        JsonObject answer = new JsonObject();
        answer.addProperty("FAction", "Web");
        try {
            JsonObject body;
            try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
                body = JsonParser.parseReader(reader).getAsJsonObject();
            }
            JsonObject account = null;
            synchronized (store) {
                for (JsonObject candidate : store.where(IOT_ACCOUNTS, "FUserName", text(body, "FUserName"))) {
                    if (text(candidate, "FPassword").equals(text(body, "FPassword"))) {
                        account = candidate;
                    }
                }
                if (account != null) {
                    account.addProperty("FTokenID", store.randomHex(16));
                }
            }
            if (account == null) {
                answer.addProperty("Result", 401);
                answer.addProperty("Message", "用户名或密码错误");
            } else {
                JsonObject object = account.deepCopy();
                object.remove("FPassword");
                object.remove("FUserName");
                answer.addProperty("Result", 200);
                answer.addProperty("Message", "登录成功");
                answer.add("FObject", object);
            }
        } catch (RuntimeException e) {
            answer.addProperty("Result", 400);
            answer.addProperty("Message", "请求格式错误");
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static boolean assignedTo(JsonObject sheet, long employeeId) {
        return text(sheet, "employeeId").equals(String.valueOf(employeeId));
    }

    /** The sheet with this id assigned to the signed-in employee; refused otherwise. */
    private static JsonObject ownSheet(Store store, Call call, String id) {
        JsonObject sheet = store.byId(SHEETS, Store.number(id));
        if (sheet == null || !assignedTo(sheet, call.session().employeeId)) {
            throw ApiError.fail("工单不存在或不属于当前用户: " + id);
        }
        return sheet;
    }

    /** The sheet as the app's EafWorkSheet (with worksheetId and userId) and its plan points and materials. */
    private static JsonObject download(JsonObject sheet, long userId) {
        JsonObject copy = sheet.deepCopy();
        copy.add("worksheetId", sheet.get("id"));
        copy.addProperty("userId", userId);
        copy.addProperty("state", 0);
        copy.remove("results");
        return copy;
    }

    /** Keeps one device's (or the whole sheet's) result; completes the sheet once nothing is left to do. */
    private static void record(JsonObject sheet, JsonObject result) {
        if (!sheet.has("results")) {
            sheet.add("results", new JsonArray());
        }
        sheet.getAsJsonArray("results").add(result);
        long deviceId = Store.number(result, "deviceId");
        boolean left = false;
        for (JsonObject device : devices(sheet)) {
            if (device.get("deviceId").getAsLong() == deviceId) {
                device.addProperty("state", abnormal(result) ? 2 : 1);
                device.addProperty("description", text(result, "description"));
            }
            left |= device.get("state").getAsInt() == 0;
        }
        countPoints(sheet);
        if (!left) {
            complete(sheet);
        } else if (sheet.get("worksheetState").getAsInt() == 1) {
            sheet.addProperty("processTime", Store.now());
        }
    }

    /** A check item of type other than 1 reports a fault with any value but "1". */
    private static boolean abnormal(JsonObject result) {
        if (!result.has("extend") || !result.get("extend").isJsonArray()) {
            return false;
        }
        for (JsonElement element : result.getAsJsonArray("extend")) {
            JsonObject item = element.getAsJsonObject();
            if (item.has("type") && item.get("type").getAsInt() != 1 && !"1".equals(text(item, "value"))) {
                return true;
            }
        }
        return false;
    }

    private static void complete(JsonObject sheet) {
        String now = Store.now();
        sheet.addProperty("status", "complete");
        sheet.addProperty("worksheetState", 2);
        sheet.addProperty("completeTime", now);
        sheet.addProperty("processTime", now);
    }

    private static List<JsonObject> devices(JsonObject sheet) {
        List<JsonObject> devices = new ArrayList<>();
        if (sheet.has("sub")) {
            for (JsonElement point : sheet.getAsJsonArray("sub")) {
                for (JsonElement device : point.getAsJsonObject().getAsJsonArray("sub")) {
                    devices.add(device.getAsJsonObject());
                }
            }
        }
        return devices;
    }

    /** pointCount and the "done / normal / abnormal" text of a sheet with devices. */
    private static void countPoints(JsonObject sheet) {
        List<JsonObject> devices = devices(sheet);
        if (devices.isEmpty()) {
            return;
        }
        int normal = 0;
        int error = 0;
        for (JsonObject device : devices) {
            int state = device.get("state").getAsInt();
            normal += state == 1 ? 1 : 0;
            error += state == 2 ? 1 : 0;
        }
        sheet.addProperty("pointCount", devices.size());
        sheet.addProperty("pointCountStr", "已完成" + (normal + error) + "  正常" + normal + "  异常" + error);
    }
}
