// Stand-in for the app's backend server (see BackendServer): sign-in, home menu, permissions, employee,
// organisation (companies and projects), person centre, password and feedback paths.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

import static backend.Store.text;

/** The paths of the start and the account. */
final class AccountRoutes {

    private AccountRoutes() {
    }

    static void register(Router router, Store store) {
        // {account, password, tenantId} -> the token (a string)
        router.openPost("/maapi/auth/login", call -> {
            JsonObject body = call.jsonObject();
            String account = text(body, "account");
            String password = text(body, "password");
            if (account.isEmpty() || password.isEmpty()) {
                throw ApiError.fail("请输入账号和密码");
            }
            for (JsonObject user : store.where("users", "account", account)) {
                if (text(user, "tenantId").equals(text(body, "tenantId")) && text(user, "password").equals(password)) {
                    List<JsonObject> positions = store.positionsOf(user.get("id").getAsLong());
                    if (positions.isEmpty()) {
                        throw ApiError.fail("该账号未分配岗位");
                    }
                    return new Router.Reply(store.tokenFor(user.get("id").getAsLong(), positions.get(0).get("id").getAsLong()), "登录成功");
                }
            }
            throw ApiError.fail("账号或密码错误");
        });

        // the home menu of the token's position: headers (level "2") and entries (level "3"), grouped by path;
        // a "type" query asks for another menu kept in the same collection under that type. An entry is sent
        // when the position is granted its permission row; the headers carry none and are all sent (the app
        // drops a header with no entry under it)
        router.get("/maapi/sec/permission/views/app_mst_menu", call -> {
            JsonObject employee = store.employee(call.session());
            String type = call.query("type");
            JsonArray menus = new JsonArray();
            for (JsonElement element : store.list("menus")) {
                JsonObject menu = element.getAsJsonObject();
                boolean ofType = type == null ? !menu.has("type") : type.equals(text(menu, "type"));
                if (ofType && (!menu.has("secSysFrame_id") || granted(store, employee, menu.get("secSysFrame_id").getAsLong()))) {
                    menus.add(menu);
                }
            }
            return menus;
        });

        // the permission rows granted to the token's position, under pid (0: all of them)
        router.get("/maapi/sec/sysframes-ex", call -> {
            JsonObject employee = store.employee(call.session());
            String pid = call.query("pid", "0");
            JsonArray rows = new JsonArray();
            for (JsonElement element : store.list("sysFrames")) {
                JsonObject row = element.getAsJsonObject();
                boolean under = "0".equals(pid) || (text(row, "path").contains("|" + pid + "|") && !text(row, "id").equals(pid));
                if (under && granted(store, employee, row.get("id").getAsLong())) {
                    rows.add(row);
                }
            }
            return rows;
        });

        // the token's employee record, with every position of the user as an account carrying its own token
        router.get("/maapi/org/employee", call -> {
            Store.Session session = call.session();
            JsonObject staff = store.employee(session).deepCopy();
            JsonArray accounts = new JsonArray();
            for (JsonObject position : store.positionsOf(session.userId)) {
                JsonObject account = new JsonObject();
                account.add("id", position.get("id"));
                account.addProperty("secToken", store.tokenFor(session.userId, position.get("id").getAsLong()));
                account.add("propertyProjectId", position.get("propertyProjectId"));
                account.add("propertyProjectName", position.get("propertyProjectName"));
                account.add("positionName", position.get("positionName"));
                accounts.add(account);
            }
            staff.add("accounts", accounts);
            return staff;
        });

        // companies at or under (or above) the org frame path; all of them for an empty path
        router.get("/maapi/org/companies", call -> {
            String framePath = call.query("orgFramePath", "");
            JsonArray companies = new JsonArray();
            for (JsonObject frame : store.where("orgFrames", "kind", "company")) {
                String path = text(frame, "path");
                if (framePath.isEmpty() || path.startsWith(framePath) || framePath.startsWith(path)) {
                    companies.add(frame);
                }
            }
            return companies;
        });

        // the projects of a company
        router.get("/maapi/org/projects", call -> {
            JsonArray projects = new JsonArray();
            for (JsonObject frame : store.where("orgFrames", "parentId", call.query("parentId", ""))) {
                if ("project".equals(text(frame, "kind"))) {
                    projects.add(frame);
                }
            }
            return projects;
        });

        // the person centre: the user's name and phone, the position's name and duties
        router.get("/maapi/sec/user", call -> {
            JsonObject user = store.user(call.session());
            JsonObject employee = store.employee(call.session());
            JsonObject person = new JsonObject();
            person.add("id", user.get("id"));
            person.add("account", user.get("account"));
            person.add("trueName", employee.get("trueName"));
            person.add("phone", employee.get("phone"));
            person.add("positionName", employee.get("positionName"));
            person.add("dutys", Store.array(employee, "dutys"));
            return person;
        });

        // {originalPwd, password}: the signed-in user changes his own password (id = his secUserId)
        router.put("/maapi/sec/user/resetpassword/{id}", call -> {
            JsonObject user = store.user(call.session());
            if (call.paramLong("id") != user.get("id").getAsLong()) {
                throw ApiError.fail("只能修改本人的密码");
            }
            JsonObject body = call.jsonObject();
            if (!text(user, "password").equals(text(body, "originalPwd"))) {
                throw ApiError.fail("原密码错误");
            }
            String password = text(body, "password");
            if (password.isEmpty()) {
                throw ApiError.fail("新密码不能为空");
            }
            user.addProperty("password", password);
            return new Router.Reply(true, "密码修改成功");
        });

        // feedback: the body is kept as sent, with who sent it and when
        router.post("/zuul/icb/maapi/app/feedback", call -> {
            JsonObject feedback = call.jsonObject().deepCopy();
            long id = store.nextId("feedbacks");
            feedback.addProperty("id", id);
            feedback.addProperty("secUserId", call.session().userId);
            feedback.addProperty("employeeId", call.session().employeeId);
            feedback.addProperty("metaCreated", Store.now());
            store.list("feedbacks").add(feedback);
            return new Router.Reply(id, "提交成功");
        });
    }

    /** True when the permission row (or a row above it) is one the position is granted. */
    static boolean granted(Store store, JsonObject employee, long sysFrameId) {
        JsonObject row = store.byId("sysFrames", sysFrameId);
        if (row == null || !employee.has("sysFrameIds")) {
            return false;
        }
        for (JsonElement id : employee.getAsJsonArray("sysFrameIds")) {
            if (text(row, "path").contains("|" + id.getAsLong() + "|")) {
                return true;
            }
        }
        return false;
    }
}
