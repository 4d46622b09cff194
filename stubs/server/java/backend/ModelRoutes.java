// Stand-in for the app's backend server (see BackendServer): the file upload that the model layer's
// FileUploadService calls (photos and videos of reports, work items, visits, drafts and equipment tasks).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * POST /maapi/sys/file/upload?category=... takes a multipart/form-data body with one part per file
 * and answers the list of the stored files' URLs, in the order the parts were sent; the URL ends with
 * the file's own name, so its extension (".mp4" for a video) tells the app the media type. The
 * files are written to a temporary directory and listed in the collection "files" (id, contentType,
 * path). GET /files/{id}/{name} (open, as an image loader asks without the token) answers a stored
 * file's bytes.
 */
final class ModelRoutes {

    /** Where the stored files are served. */
    static final String FILES = "/files/";

    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");
    private static final Pattern BOUNDARY = Pattern.compile("boundary=(\"([^\"]+)\"|[^;\\s]+)");

    private static Path folder;

    private ModelRoutes() {
    }

    static void register(Router router, Store store) {
        router.post("/maapi/sys/file/upload", call -> {
            String category = call.query("category", "");
            if (category.isEmpty()) {
                throw ApiError.fail("缺少文件分类");
            }
            List<Part> files = new ArrayList<>();
            for (Part part : parts(call.bodyBytes(), call.header("Content-Type"))) {
                if (part.filename != null && !part.filename.isEmpty()) {
                    files.add(part);
                }
            }
            if (files.isEmpty()) {
                throw ApiError.fail("没有上传的文件");
            }
            String host = call.header("Host") == null ? "127.0.0.1:" + BackendServer.DEFAULT_PORT : call.header("Host");
            JsonArray urls = new JsonArray();
            for (Part part : files) {
                long id = store.nextId("files");
                Path path = folder().resolve(id + "_" + part.filename.replaceAll("[\\\\/]", "_"));
                Files.write(path, part.content);
                path.toFile().deleteOnExit();
                String url = "http://" + host + FILES + id + "/" + encode(part.filename);
                JsonObject file = new JsonObject();
                file.addProperty("id", id);
                file.addProperty("contentType", part.contentType);
                file.addProperty("path", path.toString());
                store.list("files").add(file);
                urls.add(url);
            }
            return new Router.Reply(urls, "上传成功");
        });
    }

    /** GET /files/{id}/{name}: the stored file's bytes with its content type; 404 for an unknown one. */
    static void serveFile(HttpExchange exchange, Store store) throws IOException {
        String[] segments = exchange.getRequestURI().getPath().substring(FILES.length()).split("/");
        JsonObject file = null;
        if ("GET".equals(exchange.getRequestMethod()) && segments[0].matches("\\d+")) {
            synchronized (store) {
                file = store.byId("files", Long.parseLong(segments[0]));
            }
        }
        byte[] bytes = file == null ? "not found".getBytes(StandardCharsets.UTF_8) : Files.readAllBytes(Paths.get(file.get("path").getAsString()));
        if (file != null && file.has("contentType") && !file.get("contentType").isJsonNull()) {
            exchange.getResponseHeaders().set("Content-Type", file.get("contentType").getAsString());
        }
        exchange.sendResponseHeaders(file == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static synchronized Path folder() throws IOException {
        if (folder == null) {
            folder = Files.createTempDirectory("kservice-files");
            folder.toFile().deleteOnExit();
        }
        return folder;
    }

    private static String encode(String name) throws UnsupportedEncodingException {
        return URLEncoder.encode(name, "UTF-8").replace("+", "%20");
    }

    /** One part of a multipart body: its file name (null for a plain field), type and bytes. */
    static final class Part {
        String filename;
        String contentType;
        byte[] content;
    }

    /** The parts of a multipart body; a body of another type is refused. */
    static List<Part> parts(byte[] body, String contentType) {
        Matcher boundaryMatch = contentType == null ? null : BOUNDARY.matcher(contentType);
        if (boundaryMatch == null || !contentType.toLowerCase().startsWith("multipart/") || !boundaryMatch.find()) {
            throw ApiError.fail("请求体应为multipart/form-data");
        }
        String boundary = boundaryMatch.group(2) != null ? boundaryMatch.group(2) : boundaryMatch.group(1);
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        List<Part> parts = new ArrayList<>();
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            at += delimiter.length;
            if (at + 1 < body.length && body[at] == '-' && body[at + 1] == '-') {
                break;
            }
            int headersStart = at + 2;
            int headersEnd = indexOf(body, headerEnd, headersStart);
            int end = headersEnd < 0 ? -1 : indexOf(body, next, headersEnd + headerEnd.length);
            if (end < 0) {
                throw ApiError.fail("multipart请求体不完整");
            }
            Part part = new Part();
            for (String header : new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8).split("\r\n")) {
                int colon = header.indexOf(':');
                if (colon < 0) {
                    continue;
                }
                String field = header.substring(0, colon).trim();
                String value = header.substring(colon + 1).trim();
                if (field.equalsIgnoreCase("Content-Disposition")) {
                    Matcher filename = FILENAME.matcher(value);
                    part.filename = filename.find() ? Call.decode(filename.group(1).replace("+", "%2B")) : null;
                } else if (field.equalsIgnoreCase("Content-Type")) {
                    part.contentType = value;
                }
            }
            int start = headersEnd + headerEnd.length;
            part.content = new byte[end - start];
            System.arraycopy(body, start, part.content, 0, part.content.length);
            parts.add(part);
            at = end + 2;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
