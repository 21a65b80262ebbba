package com.zentetor.backend;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Backend replacement, file uploads: reads a multipart/form-data body (what UploadPictureModel
 * sends) into the body a route gets: each text part by its name, and each file part by its name
 * as the file name it was sent with plus "&lt;name&gt;_size", its length in bytes.
 */
final class Uploads {

    private Uploads() {
    }

    static boolean isMultipart(String contentType) {
        return contentType != null && contentType.startsWith("multipart/");
    }

    static JsonObject read(String contentType, InputStream in) throws IOException {
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            bytes.write(buffer, 0, n);
        }
        // ISO-8859-1 keeps one char per byte, so lengths are byte counts.
        String all = new String(bytes.toByteArray(), StandardCharsets.ISO_8859_1);
        JsonObject body = new JsonObject();
        for (String part : all.split(boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            String content = part.substring(split + 4, part.length() - 2);
            String name = attribute(headers, "name");
            String fileName = attribute(headers, "filename");
            if (fileName == null) {
                body.addProperty(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            } else {
                body.addProperty(name, new String(fileName.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                body.addProperty(name + "_size", content.length());
            }
        }
        return body;
    }

    private static String attribute(String headers, String name) {
        int at = headers.indexOf(" " + name + "=\"");
        if (at < 0) {
            at = headers.indexOf(";" + name + "=\"");
        }
        if (at < 0) {
            return null;
        }
        int from = at + name.length() + 3;
        return headers.substring(from, headers.indexOf('"', from));
    }
}
