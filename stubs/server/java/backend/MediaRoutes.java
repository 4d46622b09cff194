// Stand-in for the app's backend server (see BackendServer): the owner history that the shared
// OwnerHistoryDataFragment shows for one house (tags, work sheets, visits, revisits, surveys).
package backend;

import com.google.gson.JsonObject;

import java.util.List;

/**
 * Each kind of history is a collection of its own (seed_media.json; the work sheets' records are
 * kept by OrderSheetRoutes), every record carrying the house it belongs to (houseId). A request
 * names the house with "houseid"; tags come back as a plain list, the others as a page (pageindex
 * from 0, pagesize, default all on one page), newest first as seeded. A record another module adds
 * to one of these collections with a houseId shows in the next answer.
 */
final class MediaRoutes {

    static final String SEED = "/backend/seed_media.json";
    static final String TAGS = "ownerResidentTags";
    static final String WORKSHEETS = "ownerWorksheets";
    static final String TASK_ITEMS = "ownerTaskItems";
    static final String REVISITS = "ownerRevisits";
    static final String SURVEYS = "ownerSurveyAnswers";

    private MediaRoutes() {
    }

    static void register(Router router, Store store) {
        store.load(SEED);

        // the house's resident tags: [{tagName}]
        router.get("/maapi/own/residenttag-owner", call -> ofHouse(store, TAGS, call));
        // {id, categoryName, requireTime, employeeName}
        router.get("/maapi/was/worksheets-owner", call -> call.page(ofHouse(store, WORKSHEETS, call)));
        // {id, name, visitTime, employeeName}
        router.get("/maapi/cim/taskitems-owner", call -> call.page(ofHouse(store, TASK_ITEMS, call)));
        // {revisitDate, revisitName, employeeName}
        router.get("/maapi/cim/revisits-owner", call -> call.page(ofHouse(store, REVISITS, call)));
        // {date, score, investigator}
        router.get("/maapi/srv/surveyanswer-owner", call -> call.page(ofHouse(store, SURVEYS, call)));
    }

    private static List<JsonObject> ofHouse(Store store, String list, Call call) {
        String houseId = call.query("houseid");
        if (houseId == null || houseId.isEmpty()) {
            throw ApiError.fail("缺少房屋");
        }
        return store.where(list, "houseId", houseId);
    }
}
