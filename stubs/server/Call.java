// Stand-in for the app's own backend: one request as the handlers read it (part of stubs/server).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The query parameters, the JSON body and the multipart parts of one call, and the user it is
 * made for: the one whose token the Authorization header (or an access_token or token parameter)
 * carries.
 */
public final class Call {

    /** One part of a multipart body: a value, or a file with its name and type. */
    public static final class Part {
        public final String name;
        public final String fileName;
        public final String contentType;
        public final byte[] bytes;

        Part(String name, String fileName, String contentType, byte[] bytes) {
            this.name = name;
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }

        public String text() {
            return new String(bytes, StandardCharsets.UTF_8);
        }
    }

    public final String name;
    public final Map<String, String> query = new LinkedHashMap<>();
    /** The JSON body, or null when the call sent none. */
    public final JsonElement body;
    public final List<Part> parts = new ArrayList<>();
    private final String bearer;
    private final Store store;

    Call(String name, HttpExchange exchange, Store store) throws IOException {
        this.name = name;
        this.store = store;
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                // a repeated parameter (a list sent in the query) keeps its values joined by commas
                query.merge(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"), (first, more) -> first + "," + more);
            }
        }
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        bearer = auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : null;
        byte[] bytes = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        JsonElement json = null;
        if (type != null && type.startsWith("multipart/")) {
            parseParts(bytes, type.substring(type.indexOf("boundary=") + 9));
        } else if (bytes.length > 0) {
            try {
                json = JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8));
            } catch (RuntimeException notJson) {
                json = null;
            }
        }
        body = json;
    }

    /** A parameter: from the query, else a field of the JSON body, else a text part; null if none. */
    public String param(String key) {
        if (query.containsKey(key)) {
            return query.get(key);
        }
        if (body != null && body.isJsonObject() && body.getAsJsonObject().has(key)) {
            JsonElement value = body.getAsJsonObject().get(key);
            return value.isJsonNull() ? null : value.isJsonPrimitive() ? value.getAsString() : value.toString();
        }
        for (Part part : parts) {
            if (part.name.equals(key) && part.fileName == null) {
                return part.text();
            }
        }
        return null;
    }

    /** A parameter, or the given value when it is absent or empty. */
    public String param(String key, String otherwise) {
        String value = param(key);
        return value == null || value.isEmpty() ? otherwise : value;
    }

    public int intParam(String key, int otherwise) {
        String value = param(key);
        try {
            return value == null || value.isEmpty() ? otherwise : (int) Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** The JSON body as an object (empty when the call sent none). */
    public JsonObject json() {
        return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
    }

    /** The file parts. */
    public List<Part> files() {
        List<Part> files = new ArrayList<>();
        for (Part part : parts) {
            if (part.fileName != null) {
                files.add(part);
            }
        }
        return files;
    }

    /** The signed-in user's record, or null when the call carries no known token. */
    public JsonObject user() {
        for (String token : new String[]{bearer, query.get("access_token"), query.get("token")}) {
            if (token != null && !token.isEmpty()) {
                JsonObject user = store.find("users", "token", token);
                if (user != null) {
                    return user;
                }
            }
        }
        return null;
    }

    /** The signed-in user; without one the call is refused with 90001, and the app logs out. */
    public JsonObject requireUser() {
        JsonObject user = user();
        if (user == null) {
            throw new Server.Refusal(Server.NOT_SIGNED_IN, "登录已失效，请重新登录");
        }
        return user;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private void parseParts(byte[] bytes, String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(bytes, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 < bytes.length && bytes[start] == '-' && bytes[start + 1] == '-') {
                break;
            }
            start += 2;
            int next = indexOf(bytes, delimiter, start);
            if (next < 0) {
                break;
            }
            int headersEnd = indexOf(bytes, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String headers = new String(bytes, start, headersEnd - start, StandardCharsets.UTF_8);
            String partName = null;
            String fileName = null;
            String contentType = "application/octet-stream";
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    partName = attribute(line, "name");
                    fileName = attribute(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    contentType = line.substring(13).trim();
                }
            }
            parts.add(new Part(partName, fileName, contentType, Arrays.copyOfRange(bytes, headersEnd + 4, next - 2)));
            at = next;
        }
    }

    private static String attribute(String header, String key) {
        String marker = " " + key + "=\"";
        int from = header.indexOf(marker);
        if (from < 0) {
            marker = ";" + key + "=\"";
            from = header.indexOf(marker);
        }
        if (from < 0) {
            return null;
        }
        from += marker.length();
        return header.substring(from, header.indexOf('"', from));
    }

    private static int indexOf(byte[] bytes, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= bytes.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (bytes[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
