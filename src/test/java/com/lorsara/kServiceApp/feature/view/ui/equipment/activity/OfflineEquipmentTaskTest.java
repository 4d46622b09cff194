/*
 * Tests the offline path for work sheets: ticking rows in the task centre downloads their sheets
 * into the local database and the downloads screen. Tapping a download opens its offline page, and
 * the test drives the page's script calls through rpcService, reading each answer from the URL the
 * WebView last loaded. Finally the sheet is handed in, either from the downloads row or by
 * completing it on the page. openTaskCenter must run first because it fills center and centerList,
 * which download uses; openPage needs the screen that download returned. Outcomes are checked in
 * local tables through AppDatabase DAOs and in backend records.
 */
package com.lorsara.kServiceApp.feature.view.ui.equipment.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.TestBackend;
import com.lorsara.kServiceApp.TestSession;
import com.lorsara.kServiceApp.feature.modle.database.AppDatabase;
import com.lorsara.kServiceApp.feature.modle.entity.equipment.ZaldaVelItemDataEntity;
import com.lorsara.kServiceApp.feature.view.ui.equipment.fragment.TaskCenterFragment;
import com.lorsara.kServiceApp.feature.view.widget.titlebar.widget.CommonTitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** Download work sheets for offline work, do them on the offline page (its script's calls), and hand them in. */
@RunWith(RobolectricTestRunner.class)
public class OfflineEquipmentTaskTest {

    /**
     * Path of the page call that saves one check offline; several tests reuse it with different
     * bodies.
     */
    private static final String SAVE = "/eaf/worksheet-ex-complete/save";

    /**
     * The task centre and its list are set by openTaskCenter and read by download and the tests'
     * assertions.
     */
    private TaskCenterActivity center;
    private RecyclerView centerList;
    /**
     * Numbers each rpc call's callback name ("rpc1", "rpc2", and so on), so an answer to an older
     * call is not mistaken for the current one; it starts at 0 in every test because JUnit creates
     * a new instance per test method.
     */
    private int seq;

    /** Task centre, todo tab, with 10 or (after "load more") 20 rows. */
    private void openTaskCenter(int rows) throws Exception {
        TestSession.signIn();
        center = Robolectric.buildActivity(TaskCenterActivity.class).setup().get();
        centerList = TestSession.firstList(center.getWindow().getDecorView());
        TestBackend.waitFor(() -> TestSession.rows(centerList).size() == 10);
        // The second page is needed for rows 10 to 19; a wait for 20 means that page came back
        // full.
        if (rows > 10) {
            TestSession.page(center.getSupportFragmentManager(), TaskCenterFragment.class, "todo").onLoadMoreData();
            TestBackend.waitFor(() -> TestSession.rows(centerList).size() == rows);
        }
    }

    /** Title "download" -> "select tasks", tick the rows, press download: gives the screen it opens. */
    private MineDownloadActivity download(int... rows) throws Exception {
        ((CommonTitleBar) center.findViewById(R.id.title_bar)).getRightTextView().performClick();
        // The title's right text opens a dialog whose select-task entry lets the later row clicks
        // tick rows rather than open them.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_select_task).performClick();
        for (int row : rows) {
            TestSession.row(centerList, row).performClick();
        }
        center.findViewById(R.id.btn_download).performClick();
        // The download finishes before the next screen starts, so the test waits for that start;
        // peek leaves the start in place for TestSession.started to take.
        TestBackend.waitFor(() -> shadowOf(center).peekNextStartedActivity() != null);
        return TestSession.started(center, MineDownloadActivity.class);
    }

    /**
     * The list is looked up again on every call instead of being kept, so the tests always read
     * the screen's current list.
     */
    private static RecyclerView downloads(MineDownloadActivity mine) {
        return TestSession.firstList(mine.getWindow().getDecorView());
    }

    /** The offline page of the first downloaded sheet, opened by tapping its row. */
    private static EquipmentWebViewActivity openPage(MineDownloadActivity mine) throws Exception {
        // The downloads screen fills its list asynchronously, so row 0 is tapped only after it
        // exists.
        TestBackend.waitFor(() -> !TestSession.rows(downloads(mine)).isEmpty());
        TestSession.row(downloads(mine), 0).performClick();
        return TestSession.started(mine, EquipmentWebViewActivity.class);
    }

    /** One call of the page's script, answered through rpcResponse[name](json). */
    private JsonObject rpc(EquipmentWebViewActivity page, String path, String body) throws Exception {
        // Pre-increment updates seq before the next line reads it, so both lines use the same
        // name; for seq 3 the prefix is javascript:rpcResponse["rpc3"](.
        String answer = "javascript:rpcResponse[\"rpc" + ++seq + "\"](";
        page.rpcService(path, body, "{\"callbackName\":\"rpc" + seq + "\"}");
        WebView web = page.findViewById(R.id.webview);
        // The call gets a 10-second deadline; if no matching answer arrives in time, an
        // AssertionError names the path.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            // one task at a time: the app answers older calls again when their tables change
            ShadowLooper looper = shadowOf(Looper.getMainLooper());
            while (!looper.isIdle()) {
                looper.runOneTask();
                // Only the last loaded URL can be seen, so it is checked after every single task,
                // before a later load can replace it.
                String url = shadowOf(web).getLastLoadedUrl();
                if (url != null && url.startsWith(answer)) {
                    // The text between the prefix and the closing ")" is a JSON string literal;
                    // Gson unquotes it into the JSON text, which is then parsed as an object, e.g.
                    // ("{\"data\":{}}") gives {"data":{}}.
                    String text = new Gson().fromJson(url.substring(answer.length(), url.length() - 1), String.class);
                    return JsonParser.parseString(text).getAsJsonObject();
                }
            }
            // When the looper is idle, the loop sleeps so that background work can post the
            // answer.
            Thread.sleep(10);
        }
        throw new AssertionError("no answer to " + path);
    }

    /**
     * Body for a list call: {"worksheetid":sheet, then more, then the fixed paging fields}; more
     * must be empty or start with a comma, e.g. ",\"pointid\":15028". The 100-row page size lets
     * one call return every row.
     */
    private JsonArray list(EquipmentWebViewActivity page, String path, long sheet, String more) throws Exception {
        return rpc(page, path, "{\"worksheetid\":" + sheet + more + ",\"pageindex\":0,\"pagesize\":100}")
                .getAsJsonObject("data").getAsJsonArray("entities");
    }

    /**
     * Gathers one field from each row into a JSON array and strips the quotes, so ["a","b"] reads
     * [a,b]; a row without the field gives null, as in the meter test.
     */
    private static String values(JsonArray rows, String field) {
        JsonArray values = new JsonArray();
        for (JsonElement row : rows) {
            values.add(row.getAsJsonObject().get(field));
        }
        return values.toString().replace("\"", "");
    }

    /** The page's saved check of one device of sheet 101: its first item as given, its second normal. */
    private static String check(long device, long point, long item, String value) {
        // planPointId is point minus 10000, so point 15001 gives 5001; the second item's key is
        // item + 1 and its value is always "1".
        return "{\"worksheetId\":101,\"deviceId\":" + device + ",\"pointId\":" + point + ",\"planPointId\":" + (point - 10000)
                + ",\"type\":1,\"extend\":[{\"key\":\"" + item + "\",\"type\":0,\"value\":\"" + value + "\"},"
                + "{\"key\":\"" + (item + 1) + "\",\"type\":0,\"value\":\"1\"}]}";
    }

    private static int storedSheets() throws Exception {
        // Counts the sheets stored locally for user id 1, read through TestSession.db.
        return TestSession.db(() -> AppDatabase.getDatabase(RuntimeEnvironment.getApplication()).eafWorkSheetDao().queryAllDataByUserId(1).size());
    }

    private static JsonObject serverSheet(long id) {
        // The backend's own sheet record: tests read its status and results, and one test changes
        // it directly.
        return TestSession.record("eafWorksheets", id);
    }

    @Test
    public void downloadedSheetsAreKeptOfflineAndLeftOutOfTheNextDownload() throws Exception {
        openTaskCenter(10);
        // Ticks the first two rows, i.e. two sheets.
        MineDownloadActivity mine = download(0, 1);

        assertEquals(2, TestSession.rows(downloads(mine)).size());
        assertEquals(2, storedSheets());
        // Downloading the two sheets also stores their 4 plan points locally.
        assertEquals(4, (int) TestSession.db(() -> AppDatabase.getDatabase(RuntimeEnvironment.getApplication()).eafPlanPointDao().queryAllData().size()));
        // the download screen asks the lists to refresh: the task centre marks the downloaded rows
        TestBackend.waitFor(() -> ((ZaldaVelItemDataEntity.ItemBean) TestSession.rows(centerList).get(1)).isCache());
        // Row 2 was not ticked, so it stays unmarked.
        assertFalse(((ZaldaVelItemDataEntity.ItemBean) TestSession.rows(centerList).get(2)).isCache());

        // Pressing download again answers with the select-download toast instead of starting a
        // download.
        center.findViewById(R.id.btn_download).performClick();
        assertEquals(center.getString(R.string.eaf_select_download), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anInspectionCheckedOfflineIsHandedInAsOneBatch() throws Exception {
        openTaskCenter(10);
        MineDownloadActivity mine = download(0);
        EquipmentWebViewActivity page = openPage(mine);

        assertEquals("[地下车库,配电房]", values(list(page, "/sqr/plan-points", 101, ""), "pointName"));
        // Four devices over two points are checked; only device 6001 gets a "0" item, and the
        // later count reads normal 3, error 1, so that device is the one error.
        rpc(page, SAVE, check(6001, 15001, 7001, "0"));
        rpc(page, SAVE, check(6002, 15001, 7003, "1"));
        rpc(page, SAVE, check(6003, 15002, 7005, "1"));
        rpc(page, SAVE, check(6004, 15002, 7007, "1"));
        // a save answers before its device's state is written: the count is asked until that lands
        TestBackend.waitFor(() -> {
            JsonObject count = rpc(page, "/eaf/point-device-ex-count", "{\"worksheetid\":101}").getAsJsonObject("data");
            return "0 3 1".equals(count.get("todo") + " " + count.get("normal") + " " + count.get("error"));
        });
        // Under point 15001, devices 6001 and 6002 carry different states, matching one error and
        // one normal check.
        assertEquals("[2,1]", values(list(page, "/sqr/plan-point-devices", 101, ",\"pointid\":15001"), "state"));
        // The page is closed before the hand-in, which happens from the downloads row.
        page.close();

        TestSession.row(downloads(mine), 0).findViewById(R.id.btn_submit).performClick();
        // The row is removed only after the upload succeeds, so the server and local checks follow
        // that wait.
        TestBackend.waitFor(() -> TestSession.rows(downloads(mine)).isEmpty());
        assertEquals("complete", serverSheet(101).get("status").getAsString());
        // The server's summary counts 4 done, 3 normal and 1 error, matching the four saves above.
        assertEquals("已完成4  正常3  异常1", serverSheet(101).get("pointCountStr").getAsString());
        assertEquals(0, storedSheets());
        // The wait dialog shown during upload is closed again.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** A meter's saved reading shows beside it with the usage since the last one. */
    @Test
    public void aMeterReadingSavedOfflineShowsTheReadingAndTheUsage() throws Exception {
        // Row 12 lies on the second page, so 20 rows are loaded first.
        openTaskCenter(20);
        EquipmentWebViewActivity page = openPage(download(12));
        // Usage is number minus lastNumber: 1250.5 - 1000 = 250.5. The point's other device has no
        // reading, so its ext1 is null.
        rpc(page, SAVE, "{\"worksheetId\":116,\"deviceId\":6054,\"pointId\":15028,\"planPointId\":5028,"
                + "\"type\":2,\"number\":1250.5,\"lastNumber\":1000,\"extend\":[{\"key\":\"7107\",\"type\":1,\"value\":\"1250.5\"}]}");
        TestBackend.waitFor(() -> values(list(page, "/sqr/meter-reading-devices", 116, ",\"pointid\":15028"), "ext1")
                .equals("[读数：1250.5，用量：250.5,null]"));
    }

    @Test
    public void aMaintenanceSheetIsCompletedFromTheOfflinePageWithItsMaterials() throws Exception {
        openTaskCenter(20);
        MineDownloadActivity mine = download(14);
        EquipmentWebViewActivity page = openPage(mine);
        // Sheet 119 already lists 机油; this adds 滤芯 after it.
        rpc(page, "/eaf/worksheetmaterial", "{\"worksheetId\":119,\"name\":\"滤芯\",\"unit\":\"个\",\"quality\":1,\"type\":\"耗材\"}");
        JsonArray materials = list(page, "/eaf/worksheetmaterials", 119, "");
        assertEquals("[机油,滤芯]", values(materials, "name"));
        // Deletes the first material (机油) by the id the list returned.
        rpc(page, "/eaf/worksheetmaterial/delete", "{\"id\":" + materials.get(0).getAsJsonObject().get("id") + "}");
        assertEquals("[滤芯]", values(list(page, "/eaf/worksheetmaterials", 119, ""), "name"));
        // Sent straight through rpcService because the test waits for the page to finish, not for
        // an answer.
        page.rpcService("/eaf/worksheet-ex-complete", "{\"worksheetId\":119,\"type\":3,\"description\":\"已更换滤芯\"}", "{\"callbackName\":\"done\"}");
        TestBackend.waitFor(page::isFinishing);

        JsonObject result = serverSheet(119).getAsJsonArray("results").get(0).getAsJsonObject();
        assertEquals("complete", serverSheet(119).get("status").getAsString());
        assertEquals("已更换滤芯", result.get("description").getAsString());
        assertEquals("[滤芯]", values(result.getAsJsonArray("material"), "name"));
        // After completing online, the downloads row and the local copy both go.
        TestBackend.waitFor(() -> TestSession.rows(downloads(mine)).isEmpty());
        assertEquals(0, storedSheets());
    }

    /** Saved offline with a photo, handed in later from the downloads: the photo goes up first. */
    @Test
    public void aMaintenanceSheetSavedOfflineIsHandedInWithItsPhotoAndMaterials() throws Exception {
        openTaskCenter(20);
        MineDownloadActivity mine = download(14);
        EquipmentWebViewActivity page = openPage(mine);
        // A three-byte file in the cache dir serves as the photo; its path is JSON-quoted into
        // turl.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "before.jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        rpc(page, SAVE, "{\"worksheetId\":119,\"deviceId\":0,\"type\":3,\"description\":\"已加机油\","
                + "\"beforeMedias\":[{\"turl\":" + new Gson().toJson(photo.getPath()) + "}],\"afterMedias\":[],\"extend\":[]}");
        page.close();

        TestSession.row(downloads(mine), 0).findViewById(R.id.btn_submit).performClick();
        TestBackend.waitFor(() -> TestSession.rows(downloads(mine)).isEmpty());
        JsonObject result = serverSheet(119).getAsJsonArray("results").get(0).getAsJsonObject();
        // The save left the materials unchanged, so the result still lists 机油.
        assertEquals("complete 已加机油 [机油]", serverSheet(119).get("status").getAsString() + " "
                + result.get("description").getAsString() + " " + values(result.getAsJsonArray("material"), "name"));
        // The uploaded photo's url ends in .jpg, so the photo went up before the sheet result was
        // stored.
        assertTrue(result.getAsJsonArray("beforeMedias").get(0).getAsJsonObject().get("url").getAsString().endsWith(".jpg"));
        assertEquals(0, storedSheets());
    }

    /** A sheet closed on the server meanwhile is refused: it stays on the phone and the wait ends. */
    @Test
    public void aRefusedUploadKeepsTheSheetAndEndsTheWait() throws Exception {
        openTaskCenter(10);
        MineDownloadActivity mine = download(0);
        EquipmentWebViewActivity page = openPage(mine);
        rpc(page, SAVE, check(6001, 15001, 7001, "1"));
        page.close();
        // Closing the sheet on the server after the offline save makes the later upload be
        // refused.
        serverSheet(101).addProperty("status", "closed");

        TestSession.row(downloads(mine), 0).findViewById(R.id.btn_submit).performClick();
        // The row stays, so the test waits for the wait dialog to close instead.
        TestBackend.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, TestSession.rows(downloads(mine)).size());
        assertEquals(1, storedSheets());
        assertFalse(serverSheet(101).has("results"));
        // A refused upload shows no toast at all.
        assertNull("no success message", ShadowToast.getTextOfLatestToast());
    }
}
