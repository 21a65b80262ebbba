package com.zentetor.backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Backend replacement, the ad server that the ad SDK stand-in (com.check.ox.sdk) asks for a slot's
 * ad (the ad.server_url setting): /ad/&lt;slot&gt; answers the ad in the JSON the app reads (TuiABean:
 * img_url, click_url, ad_title), /ad/&lt;slot&gt;/page is the ad's page and /ad/&lt;slot&gt;/pic its
 * picture, a small solid PNG.
 */
public class Ads {

    private final Backend backend;
    private final byte[] picture;

    Ads(Backend backend) {
        this.backend = backend;
        BufferedImage image = new BufferedImage(120, 60, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                image.setRGB(x, y, 0xFF8C00);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        picture = png.toByteArray();
    }

    /** Adds the ads, their pages and their picture to the server. */
    void serve(HttpServer server) {
        server.createContext("/ad/", exchange -> {
            String[] path = exchange.getRequestURI().getPath().substring("/ad/".length()).split("/");
            String slot = path[0];
            String title = "广告位 " + slot + " 的广告";
            String part = path.length == 2 ? path[1] : "";
            if (!slot.matches("\\d+") || path.length > 2) {
                Main.send(exchange, 404, "text/plain", new byte[0]);
            } else if (path.length == 1) {
                Map<String, String> ad = new LinkedHashMap<>();
                ad.put("img_url", backend.baseUrl() + "ad/" + slot + "/pic");
                ad.put("click_url", backend.baseUrl() + "ad/" + slot + "/page");
                ad.put("ad_title", title);
                Main.send(exchange, 200, "application/json;charset=UTF-8", new Gson().toJson(ad).getBytes(StandardCharsets.UTF_8));
            } else if (part.equals("page")) {
                Main.send(exchange, 200, "text/html;charset=UTF-8", ("<html><head><title>" + title + "</title></head><body><h1>"
                        + title + "</h1><img src=\"pic\"></body></html>").getBytes(StandardCharsets.UTF_8));
            } else {
                Main.send(exchange, part.equals("pic") ? 200 : 404, "image/png", part.equals("pic") ? picture : new byte[0]);
            }
        });
    }
}
