package backend;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Backend stand-in: reads a multipart/form-data body, such as the upload's repeated "files" parts
 * and its "classify" field.
 */
class Multipart {
    final String name;
    final String filename;
    final String type;
    final byte[] data;

    private Multipart(String name, String filename, String type, byte[] data) {
        this.name = name;
        this.filename = filename;
        this.type = type;
        this.data = data;
    }

    static List<Multipart> parse(String contentType, byte[] body) {
        List<Multipart> parts = new ArrayList<>();
        String boundary = param(contentType == null ? "" : contentType, "boundary");
        if (boundary == null) {
            return parts;
        }
        byte[] delimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        // The first delimiter may open the body without a line break before it.
        int position = indexOf(body, Arrays.copyOfRange(delimiter, 2, delimiter.length), 0);
        while (position >= 0) {
            int start = position + delimiter.length - 2;
            if (start + 1 >= body.length || (body[start] == '-' && body[start + 1] == '-')) {
                break;
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = headersEnd < 0 ? -1 : indexOf(body, delimiter, headersEnd + 4);
            if (next < 0) {
                break;
            }
            String name = null;
            String filename = null;
            String type = null;
            for (String line : new String(body, start + 2, headersEnd - start - 2, StandardCharsets.UTF_8).split("\r\n")) {
                String lower = line.toLowerCase(Locale.ROOT);
                if (lower.startsWith("content-disposition:")) {
                    name = param(line, "name");
                    filename = param(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    type = line.substring("content-type:".length()).trim();
                }
            }
            parts.add(new Multipart(name, filename, type, Arrays.copyOfRange(body, headersEnd + 4, next)));
            position = next + 2;
        }
        return parts;
    }

    private static String param(String header, String key) {
        Matcher matcher = Pattern.compile("(?i)(?:^|[;\\s])" + key + "=(\"([^\"]*)\"|[^;\\s]+)").matcher(header);
        return matcher.find() ? (matcher.group(2) != null ? matcher.group(2) : matcher.group(1)) : null;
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
