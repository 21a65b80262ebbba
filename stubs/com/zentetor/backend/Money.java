/*
 * Keeps each user's ledger of bills in memory and answers the wallet, withdraw, bill detail and
 * master/apprentice requests from it. A balance is the sum of every bill's cents, and a withdraw
 * adds a negative bill. A user's grade comes from how many accounts name him as their parent. Each
 * time ledger() reads a ledger, it adds the upgrade reward of every grade reached, once each.
 * credit() holds a lock on backend while it adds the bill and marks it unread through main; for
 * task income it also gives commission bills to the master and to the master's master at their
 * grades' percentages. For example, 100 cents of task income, with a master who has three
 * apprentices (grade 1, 12%), brings that master 12 cents.
 */
package com.zentetor.backend;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Backend replacement, money: each user's ledger of bills (earnings by category, withdraws), the
 * wallet summed from it, withdraw with its history and banner, and the share award (grades, the
 * commissions and upgrade rewards that apprentices bring; a master is the invite code an account
 * filled in). The ledger starts empty; other parts credit it with {@link #credit}. Amounts are in
 * cents, as the app sends and reads them.
 */
public class Money {

    /** Bill categories, as getBillDetails takes them (1 asks for all). */
    public static final int TASK = 2, ACTIVITY = 3, COMMISSION = 4, DISCIPLE_REWARD = 5, GROWING = 6;
    private static final int WITHDRAW = 0;

    /** One line of a ledger: cents earned (or, negative, spent); from is who brought a commission. */
    static class Bill {
        final int type;
        final String content;
        final int cents;
        final int from;
        final long time = System.currentTimeMillis();

        Bill(int type, String content, int cents, int from) {
            this.type = type;
            this.content = content;
            this.cents = cents;
            this.from = from;
        }
    }

    /** vip, need_apprentice, apprentice_award (%), apprentice_s_award (%), extra_award (cents). */
    private static final int[][] GRADES = {{0, 0, 10, 5, 0}, {1, 3, 12, 6, 300}, {2, 10, 15, 8, 1000}, {3, 30, 20, 10, 5000}};

    private final Backend backend;
    private final Map<Integer, List<Bill>> ledgers = new HashMap<>();
    private final List<Object[]> withdraws = new ArrayList<>();

    Money(Backend backend) {
        this.backend = backend;
        backend.on("getWallet", body -> {
            int userId = number(body, "user_id");
            Accounts.User user = user(userId);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("name", user.name);
            data.put("imgUrl", user.imgUrl);
            data.put("balance", balance(userId));
            data.put("totalRevenue", earned(userId, null, null));
            Calendar day = midnight(0);
            data.put("amount_today", earned(userId, day, null));
            data.put("amount_yesterday", earned(userId, midnight(-1), day));
            Calendar month = midnight(0);
            month.set(Calendar.DAY_OF_MONTH, 1);
            Calendar prev = (Calendar) month.clone();
            prev.add(Calendar.MONTH, -1);
            data.put("amount_month", earned(userId, month, null));
            data.put("amount_month_prev", earned(userId, prev, month));
            return data;
        });
        backend.on("withdraw", body -> {
            int userId = number(body, "user_id");
            int price = number(body, "price");
            user(userId);
            if (price <= 0) {
                throw new Backend.Refusal(Backend.REFUSED, "金额不能为0");
            }
            if (price > balance(userId)) {
                throw new Backend.Refusal(Backend.REFUSED, "余额不足");
            }
            ledger(userId).add(new Bill(WITHDRAW, "提现", -price, 0));
            withdraws.add(0, new Object[]{userId, price, System.currentTimeMillis()});
            return null;
        });
        backend.on("withdrawHistory", body -> {
            int userId = number(body, "user_id");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Object[] withdraw : withdraws) {
                if ((int) withdraw[0] == userId) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("type", "微信提现");
                    item.put("price", yuan((int) withdraw[1]));
                    item.put("completedTime", time((long) withdraw[2]));
                    list.add(item);
                }
            }
            return single("historyList", page(list, body));
        });
        backend.on("withdrawRecordBanner", body -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Object[] withdraw : withdraws.subList(0, Math.min(10, withdraws.size()))) {
                Accounts.User user = user((int) withdraw[0]);
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("img_url", user.imgUrl);
                item.put("keyword", yuan((int) withdraw[1]) + "元");
                item.put("content", user.name + " 成功提现" + item.get("keyword"));
                list.add(item);
            }
            return single("list", list);
        });
        backend.on("getBillDetails", body -> {
            int type = number(body, "type");
            backend.main.read(number(body, "user_id"), type);
            List<Bill> bills = ledger(number(body, "user_id"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = bills.size() - 1; i >= 0; i--) {
                if (type == 1 || bills.get(i).type == type) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("content", bills.get(i).content);
                    item.put("award", bills.get(i).cents / 100.0);
                    item.put("completedTime", time(bills.get(i).time));
                    list.add(item);
                }
            }
            return single("detailList", page(list, body));
        });
        backend.on("gradeDescribe", body -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (int[] grade : GRADES) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("vip", grade[0]);
                item.put("need_apprentice", grade[1]);
                item.put("apprentice_award", grade[2]);
                item.put("apprentice_s_award", grade[3]);
                item.put("extra_award", grade[4]);
                list.add(item);
            }
            return single("vipList", list);
        });
        backend.on("getAppreticeData", body -> {
            int userId = number(body, "user_id");
            user(userId);
            int[] grade = grade(userId);
            int second = 0;
            for (int apprentice : apprentices(userId)) {
                second += apprentices(apprentice).size();
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("current_grade", grade[0]);
            data.put("apprentice_people", apprentices(userId).size());
            data.put("apprentice_percent", grade[2]);
            data.put("apprentice_s_people", second);
            data.put("apprentice_s_percent", grade[3]);
            data.put("changes_num", backend.main.changes(userId));
            data.put("total_price", earned(userId, null, null));
            return data;
        });
        backend.on("lookUserApprenticeRelation", body -> {
            int userId = number(body, "user_id");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Integer other : related(userId)) {
                Accounts.User user = user(other);
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("userId", other);
                item.put("name", user.name);
                item.put("imgUrl", user.imgUrl);
                item.put("relation", relation(userId, other));
                item.put("income", brought(userId, other));
                list.add(item);
            }
            return single("relationList", list);
        });
        backend.on("lookUserApprenticeRecord", body -> {
            int userId = number(body, "user_id");
            int other = number(body, "other_user_id");
            if (!related(userId).contains(other)) {
                throw new Backend.Refusal(Backend.REFUSED, "没有这个师徒关系");
            }
            Accounts.User user = user(other);
            List<Map<String, Object>> tasks = new ArrayList<>();
            int withdrawn = 0;
            for (Bill bill : ledger(other)) {
                withdrawn -= bill.type == WITHDRAW ? bill.cents : 0;
                if (bill.type == TASK && tasks.size() < 3) {
                    Map<String, Object> task = new LinkedHashMap<>();
                    task.put("appName", bill.content);
                    task.put("appLogoUrl", "");
                    task.put("lastTime", time(bill.time));
                    task.put("earnings", bill.cents);
                    tasks.add(0, task);
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("name", user.name);
            data.put("imgUrl", user.imgUrl);
            data.put("relation", relation(userId, other));
            data.put("balance", balance(other));
            data.put("disciple_amount", brought(userId, other));
            data.put("withdraw_amount", withdrawn);
            data.put("recentTaskList", tasks);
            return data;
        });
        backend.on("apprenticeRecordList", body -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (int apprentice : apprentices(number(body, "other_user_id"))) {
                List<Bill> bills = ledger(apprentice);
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("name", user(apprentice).name);
                item.put("location", user(apprentice).area);
                item.put("activeTime", bills.isEmpty() ? "" : time(bills.get(bills.size() - 1).time));
                list.add(0, item);
            }
            return single("apprenticeRecordList", page(list, body));
        });
    }

    /**
     * Credits a user's ledger with what he earned; what he earned by tasks brings his master and
     * his master's master their grade's share. Each credit is unread income of its category.
     */
    public void credit(int userId, int type, String content, int cents) {
        synchronized (backend) {
            ledger(userId).add(new Bill(type, content, cents, 0));
            backend.main.addUnread(userId, type);
            Integer master = master(userId);
            if (type == TASK && master != null) {
                String name = backend.accounts.byId(userId).name;
                ledger(master).add(new Bill(COMMISSION, name, cents * grade(master)[2] / 100, userId));
                backend.main.addUnread(master, COMMISSION);
                Integer grand = master(master);
                if (grand != null) {
                    ledger(grand).add(new Bill(COMMISSION, name, cents * grade(grand)[3] / 100, userId));
                    backend.main.addUnread(grand, COMMISSION);
                }
            }
        }
    }

    public int balance(int userId) {
        synchronized (backend) {
            int balance = 0;
            for (Bill bill : ledger(userId)) {
                balance += bill.cents;
            }
            return balance;
        }
    }

    /** The user's bills, with the upgrade reward of each grade his apprentices have brought him to. */
    private List<Bill> ledger(int userId) {
        List<Bill> bills = ledgers.computeIfAbsent(userId, id -> new ArrayList<>());
        for (int[] grade : GRADES) {
            String content = "升级VIP" + grade[0] + "奖励";
            if (grade[4] > 0 && grade(userId)[0] >= grade[0] && bills.stream().noneMatch(bill -> bill.content.equals(content))) {
                bills.add(new Bill(DISCIPLE_REWARD, content, grade[4], 0));
            }
        }
        return bills;
    }

    private Accounts.User user(int userId) throws Backend.Refusal {
        Accounts.User user = backend.accounts.byId(userId);
        if (user == null) {
            throw new Backend.Refusal(Accounts.SESSION_EXPIRED, "登录已过期");
        }
        return user;
    }

    /** Cents earned from the start of from (or ever) to the start of to (or now). */
    private int earned(int userId, Calendar from, Calendar to) {
        int sum = 0;
        for (Bill bill : ledger(userId)) {
            if (bill.cents > 0 && (from == null || bill.time >= from.getTimeInMillis()) && (to == null || bill.time < to.getTimeInMillis())) {
                sum += bill.cents;
            }
        }
        return sum;
    }

    private int brought(int userId, int other) {
        int sum = 0;
        for (Bill bill : ledger(userId)) {
            sum += bill.from == other ? bill.cents : 0;
        }
        return sum;
    }

    private Integer master(int userId) {
        Accounts.User user = backend.accounts.byId(userId);
        return user == null || user.parentId.isEmpty() ? null : Integer.valueOf(user.parentId);
    }

    List<Integer> apprentices(int userId) {
        List<Integer> list = new ArrayList<>();
        for (int id = 1; backend.accounts.byId(id) != null; id++) {
            if (String.valueOf(userId).equals(backend.accounts.byId(id).parentId)) {
                list.add(id);
            }
        }
        return list;
    }

    /** The master first, then the apprentices, then theirs. */
    private List<Integer> related(int userId) {
        List<Integer> list = new ArrayList<>();
        if (master(userId) != null) {
            list.add(master(userId));
        }
        list.addAll(apprentices(userId));
        for (int apprentice : apprentices(userId)) {
            list.addAll(apprentices(apprentice));
        }
        return list;
    }

    /** What other is to the user: 0 the master, 1 an apprentice, 2 an apprentice's apprentice. */
    private int relation(int userId, int other) {
        return Integer.valueOf(other).equals(master(userId)) ? 0 : Integer.valueOf(userId).equals(master(other)) ? 1 : 2;
    }

    private int[] grade(int userId) {
        int[] current = GRADES[0];
        for (int[] grade : GRADES) {
            if (apprentices(userId).size() >= grade[1]) {
                current = grade;
            }
        }
        return current;
    }

    private static Calendar midnight(int days) {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        day.add(Calendar.DAY_OF_MONTH, days);
        return day;
    }

    private static <T> List<T> page(List<T> list, JsonObject body) {
        int size = body.has("page_size") ? number(body, "page_size") : list.size();
        int from = Math.min(list.size(), (Math.max(1, number(body, "page_num")) - 1) * size);
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    private static Map<String, Object> single(String name, Object value) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put(name, value);
        return data;
    }

    static int number(JsonObject body, String name) {
        return body.has(name) && !body.get(name).isJsonNull() ? body.get(name).getAsInt() : 0;
    }

    private static String yuan(int cents) {
        return String.format(Locale.US, "%.2f", cents / 100.0);
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }
}
