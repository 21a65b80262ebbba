package com.zentetor.backend;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Backend replacement, coupons: a small catalogue, the buy lists sorted by their tab (1 newest,
 * 2 recommended, 3 most received, 4 most sold) or found by title, a coupon's detail, receiving
 * (once per user) and the user's coupons, valid or past their end date. Prices are in fen, except
 * where the bean reads yuan (original_price of a list row, the recommends' prices).
 */
public class Coupons {

    /** Answer code of a coupon the user has received already. */
    public static final int RECEIVED_ALREADY = 573;

    /** One coupon of the catalogue. */
    static class Coupon {
        final String id;
        final String title;
        final LocalDate start;
        final LocalDate end;
        final int recommend;
        final int originalPrice;
        final int discountPrice;
        final int salesVolume;
        int receivers;

        Coupon(String id, String title, LocalDate start, LocalDate end, int recommend, int originalPrice, int discountPrice, int salesVolume, int receivers) {
            this.id = id;
            this.title = title;
            this.start = start;
            this.end = end;
            this.recommend = recommend;
            this.originalPrice = originalPrice;
            this.discountPrice = discountPrice;
            this.salesVolume = salesVolume;
            this.receivers = receivers;
        }
    }

    private final List<Coupon> coupons = new ArrayList<>();
    /** user id to the ids of the coupons received, in order. */
    private final Map<Integer, List<String>> received = new HashMap<>();

    Coupons(Backend backend) {
        LocalDate today = LocalDate.now();
        coupons.add(new Coupon("1", "纯棉T恤", today.minusDays(30), today.plusDays(30), 4, 5900, 1000, 320, 12));
        coupons.add(new Coupon("2", "保温水杯", today.minusDays(3), today.plusDays(60), 2, 8900, 2000, 45, 30));
        coupons.add(new Coupon("3", "蓝牙耳机", today.minusDays(10), today.plusDays(20), 1, 19900, 5000, 880, 7));
        coupons.add(new Coupon("4", "零食大礼包", today.minusDays(60), today.minusDays(1), 3, 6900, 1500, 120, 50));
        backend.on("coupon/list", body -> {
            String keyword = Backend.text(body, "keyword");
            List<Coupon> found = new ArrayList<>();
            for (Coupon coupon : coupons) {
                if (coupon.title.contains(keyword)) {
                    found.add(coupon);
                }
            }
            found.sort(order(body.has("type") ? body.get("type").getAsInt() : 1));
            List<Object> list = new ArrayList<>();
            for (Coupon coupon : page(found, body)) {
                Map<String, Object> item = prices(coupon);
                item.put("id", coupon.id);
                item.put("original_price", coupon.originalPrice / 100.0);
                list.add(item);
            }
            return listOf(list);
        });
        backend.on("coupon/details", body -> {
            Coupon coupon = byId(Backend.text(body, "coupon_id"));
            Map<String, Object> data = prices(coupon);
            data.put("describe", describe(coupon));
            data.put("discount_code", code(coupon));
            List<Coupon> others = new ArrayList<>(coupons);
            others.remove(coupon);
            others.sort(order(2));
            List<Object> recommends = new ArrayList<>();
            for (Coupon other : others) {
                Map<String, Object> item = prices(other);
                item.put("original_price", other.originalPrice / 100.0);
                item.put("now_price", (other.originalPrice - other.discountPrice) / 100.0);
                recommends.add(item);
            }
            data.put("recommends", recommends);
            return data;
        });
        backend.on("coupon/receive", body -> {
            Coupon coupon = byId(Backend.text(body, "coupon_id"));
            List<String> mine = received.computeIfAbsent(userId(body), id -> new ArrayList<>());
            if (mine.contains(coupon.id)) {
                throw new Backend.Refusal(RECEIVED_ALREADY, "已领取过该优惠券");
            }
            mine.add(coupon.id);
            coupon.receivers++;
            return null;
        });
        backend.on("coupon/my_coupon", body -> {
            boolean valid = body.get("type").getAsInt() == 1;
            List<Coupon> mine = new ArrayList<>();
            for (String id : received.getOrDefault(userId(body), new ArrayList<>())) {
                Coupon coupon = byId(id);
                if (valid != coupon.end.isBefore(LocalDate.now())) {
                    mine.add(0, coupon);
                }
            }
            List<Object> list = new ArrayList<>();
            for (Coupon coupon : page(mine, body)) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", coupon.id);
                item.put("title", coupon.title);
                item.put("describe", describe(coupon));
                item.put("cover_img", "");
                item.put("valid_time", coupon.end.toString());
                item.put("copy_content", code(coupon));
                item.put("discount_price", coupon.discountPrice);
                list.add(item);
            }
            return listOf(list);
        });
    }

    private static Comparator<Coupon> order(int type) {
        switch (type) {
            case 2:
                return Comparator.comparingInt((Coupon coupon) -> coupon.recommend).reversed();
            case 3:
                return Comparator.comparingInt((Coupon coupon) -> coupon.receivers).reversed();
            case 4:
                return Comparator.comparingInt((Coupon coupon) -> coupon.salesVolume).reversed();
            default:
                return Comparator.comparing((Coupon coupon) -> coupon.start).reversed();
        }
    }

    private Coupon byId(String id) throws Backend.Refusal {
        for (Coupon coupon : coupons) {
            if (coupon.id.equals(id)) {
                return coupon;
            }
        }
        throw new Backend.Refusal(Backend.REFUSED, "优惠券不存在");
    }

    private static int userId(JsonObject body) {
        return body.has("user_id") ? body.get("user_id").getAsInt() : 0;
    }

    /** The fields a list row, a recommend and the detail share; prices in fen. */
    private static Map<String, Object> prices(Coupon coupon) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("title", coupon.title);
        item.put("cover_img", "");
        item.put("original_price", coupon.originalPrice);
        item.put("now_price", coupon.originalPrice - coupon.discountPrice);
        item.put("discount_price", coupon.discountPrice);
        item.put("sales_volume", coupon.salesVolume);
        return item;
    }

    private static String describe(Coupon coupon) {
        return coupon.title + "，" + coupon.start + " 至 " + coupon.end + " 可用";
    }

    private static String code(Coupon coupon) {
        return "TB" + coupon.id + coupon.end.toString().replace("-", "");
    }

    /** One page of items by page_num (from 1) and page_size. */
    static <T> List<T> page(List<T> items, JsonObject body) {
        int size = body.has("page_size") ? body.get("page_size").getAsInt() : items.size();
        int from = Math.min(items.size(), (Math.max(1, body.has("page_num") ? body.get("page_num").getAsInt() : 1) - 1) * size);
        return new ArrayList<>(items.subList(from, Math.min(items.size(), from + size)));
    }

    static Map<String, Object> listOf(List<Object> list) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", list);
        return data;
    }
}
