// Stand-in for the app's backend server (see BackendServer): the owner history that the shared
// OwnerHistoryDataFragment shows for one house (tags, work sheets, visits, revisits, surveys).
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
import java.util.List;

/**
 * Each kind of history is a collection of its own (seed_media.json), every record carrying the
 * house it belongs to (houseId). A request names the house with "houseid"; tags come back as a
 * plain list, the others as a page (pageindex from 0, pagesize, default all on one page), newest
 * first as seeded. A record another module adds to one of these collections with a houseId shows
 * in the next answer.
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
        load(store);

        // the house's resident tags: [{tagName}]
        router.get("/maapi/own/residenttag-owner", call -> {
            JsonArray tags = new JsonArray();
            for (JsonObject tag : ofHouse(store, TAGS, call)) {
                tags.add(tag);
            }
            return tags;
        });
        // {id, categoryName, requireTime, employeeName}
        router.get("/maapi/was/worksheets-owner", call -> page(call, ofHouse(store, WORKSHEETS, call)));
        // {id, name, visitTime, employeeName}
        router.get("/maapi/cim/taskitems-owner", call -> page(call, ofHouse(store, TASK_ITEMS, call)));
        // {revisitDate, revisitName, employeeName}
        router.get("/maapi/cim/revisits-owner", call -> page(call, ofHouse(store, REVISITS, call)));
        // {date, score, investigator}
        router.get("/maapi/srv/surveyanswer-owner", call -> page(call, ofHouse(store, SURVEYS, call)));
    }

    private static List<JsonObject> ofHouse(Store store, String list, Call call) {
        String houseId = call.query("houseid");
        if (houseId == null || houseId.isEmpty()) {
            throw ApiError.fail("缺少房屋");
        }
        return store.where(list, "houseId", houseId);
    }

    private static JsonObject page(Call call, List<JsonObject> records) {
        int pageIndex = number(call.query("pageindex", "0"), 0);
        int pageSize = number(call.query("pagesize", String.valueOf(Math.max(records.size(), 1))), records.size());
        if (pageSize <= 0) {
            pageSize = Math.max(records.size(), 1);
        }
        JsonArray entities = new JsonArray();
        for (int i = pageIndex * pageSize; i < records.size() && i < (pageIndex + 1) * pageSize; i++) {
            entities.add(records.get(i));
        }
        JsonObject page = new JsonObject();
        page.add("entities", entities);
        page.addProperty("pageIndex", pageIndex);
        page.addProperty("pageSize", pageSize);
        page.addProperty("totalRecords", records.size());
        return page;
    }

    private static int number(String text, int fallback) {
        try {
            return Math.max(0, Integer.parseInt(text));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static void load(Store store) {
        InputStream in = MediaRoutes.class.getResourceAsStream(SEED);
        if (in == null) {
            throw new IllegalStateException("seed data not on the class path: " + SEED);
        }
        JsonObject seed;
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("seed data not readable: " + SEED, e);
        }
        for (String list : new String[]{TAGS, WORKSHEETS, TASK_ITEMS, REVISITS, SURVEYS}) {
            for (JsonElement record : seed.getAsJsonArray(list)) {
                store.list(list).add(record);
            }
        }
    }
}
