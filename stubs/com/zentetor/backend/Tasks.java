package com.zentetor.backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Backend replacement, tasks: the catalogue of trial tasks, robbing one (it then shows as ongoing),
 * giving it up, its sub-tasks (not completed and completed), finishing a sub-task (an "active" one
 * by its run time, a "screenshot" one by uploaded pictures, which then waits for review), uploading
 * a picture, and the JXW (聚享玩) game list. A sub-task stays locked until the one before it is
 * completed and, for a next-day sub-task, until a day after that.
 */
public class Tasks {

    private static final long DAY = 24 * 60 * 60 * 1000L;

    /** One sub-task of a catalogue task. */
    static class Sub {
        final int id;
        final String type;
        final String title;
        final String describe;
        final int price;
        final int activeTime;
        final int screenshots;
        final int daysAfter;
        final String[] fields;

        Sub(int id, String type, String title, String describe, int price, int activeTime, int screenshots, int daysAfter, String... fields) {
            this.id = id;
            this.type = type;
            this.title = title;
            this.describe = describe;
            this.price = price;
            this.activeTime = activeTime;
            this.screenshots = screenshots;
            this.daysAfter = daysAfter;
            this.fields = fields;
        }
    }

    /** One task of the catalogue; residue is what is left to rob. */
    static class Task {
        final int id;
        final int type;
        final String appName;
        final String packageName;
        final String tags;
        final int scheduleTime;
        final List<Sub> subs;
        int residue;

        Task(int id, int type, String appName, String packageName, String tags, int residue, int scheduleTime, Sub... subs) {
            this.id = id;
            this.type = type;
            this.appName = appName;
            this.packageName = packageName;
            this.tags = tags;
            this.residue = residue;
            this.scheduleTime = scheduleTime;
            this.subs = Arrays.asList(subs);
        }
    }

    /** A user's progress on one sub-task. */
    static class Progress {
        String state = "initial";
        long finishedAt;
        List<String> images = new ArrayList<>();
        List<?> form;
    }

    /** A task a user robbed. */
    static class Taken {
        final Task task;
        final long start = System.currentTimeMillis();
        final Map<Integer, Progress> progress = new HashMap<>();

        Taken(Task task) {
            this.task = task;
            for (Sub sub : task.subs) {
                progress.put(sub.id, new Progress());
            }
        }
    }

    private final Backend backend;
    private final Gson gson = new Gson();
    private final List<Task> catalogue = new ArrayList<>();
    private final List<String[]> games = new ArrayList<>();
    private final Map<Integer, List<Taken>> taken = new HashMap<>();
    private final Map<String, byte[]> pictures = new HashMap<>();

    Tasks(Backend backend) {
        this.backend = backend;
        catalogue.add(new Task(1, 1, "记账本", "com.example.ledger", "新,热门", 20, 1800,
                new Sub(11, "active", "下载试玩", "安装后打开试玩30秒", 100, 30, 0, 0),
                new Sub(12, "active", "次日打开", "第二天再打开试玩30秒", 100, 30, 0, 1),
                new Sub(13, "screenshot", "注册截图", "注册账号后截图上传", 200, 0, 1, 0, "nickname", "昵称")));
        catalogue.add(new Task(2, 3, "天气预报", "com.example.weather", "专享", 50, 3600,
                new Sub(21, "screenshot", "关注截图", "打开活动页关注后截图", 150, 0, 2, 0, "wechat", "微信号")));
        catalogue.add(new Task(3, 1, "阅读器", "com.example.reader", "", 0, 1800,
                new Sub(31, "active", "下载试玩", "安装后打开试玩30秒", 100, 30, 0, 0)));
        games.add(new String[]{"消消乐", "玩到第10关", "3.00"});
        games.add(new String[]{"三国战记", "角色升到20级", "8.50"});

        backend.on("getTryTaskList", body -> tasks(page(body, catalogue, task -> item(task, null))));
        backend.on("robNormalTask", this::rob);
        backend.on("getGoingTaskList", body -> {
            List<Taken> going = new ArrayList<>();
            for (Taken one : takenBy(body)) {
                if (count(one, "valid") < one.task.subs.size()) {
                    going.add(one);
                }
            }
            return tasks(page(body, going, one -> item(one.task, one)));
        });
        backend.on("task/giveUp", body -> {
            Taken one = find(body, Backend.text(body, "task_id"));
            takenBy(body).remove(one);
            one.task.residue++;
            return null;
        });
        backend.on("slaveDetails", body -> {
            Taken one = find(body, Backend.text(body, "task_id"));
            List<Sub> subs = new ArrayList<>();
            for (Sub sub : one.task.subs) {
                if ("valid".equals(Backend.text(body, "type")) == "valid".equals(one.progress.get(sub.id).state)) {
                    subs.add(sub);
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("slave_list", page(body, subs, sub -> slave(one, sub)));
            return data;
        });
        backend.on("finishTask", this::finish);
        backend.onUpload("uploadScreenShot", (fileName, content) -> {
            String name = "shot" + (pictures.size() + 1) + (fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')) : "");
            pictures.put(name, content);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("fileName", name);
            return data;
        });
        backend.on("jxw/taskList", body -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (String[] game : games) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("icon", backend.baseUrl() + "img/" + game[0]);
                item.put("name", game[0]);
                item.put("describe", game[1]);
                item.put("price", "+" + game[2] + "元");
                list.add(item);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", "1".equals(Backend.text(body, "page_num")) ? list : new ArrayList<>());
            return data;
        });
        // Games are played in JXW's own pages, which report to JXW: nothing here adds to them.
        backend.on("jxw/tasks", body -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", new ArrayList<>());
            return data;
        });
    }

    /** A stored picture by its file name; null if none was uploaded. */
    public byte[] picture(String fileName) {
        synchronized (backend) {
            return pictures.get(fileName);
        }
    }

    /** The state of a user's sub-task: lock, initial, invalid (in review), reject or valid. */
    public String state(int userId, int subId) {
        synchronized (backend) {
            for (Taken one : taken.getOrDefault(userId, new ArrayList<>())) {
                for (Sub sub : one.task.subs) {
                    if (sub.id == subId) {
                        return state(one, sub);
                    }
                }
            }
            return null;
        }
    }

    private Object rob(JsonObject body) throws Backend.Refusal {
        List<Taken> mine = takenBy(body);
        for (Taken one : mine) {
            if (String.valueOf(one.task.id).equals(Backend.text(body, "task_id"))) {
                return detail(one);
            }
        }
        Task task = byId(Backend.text(body, "task_id"));
        if (task.residue <= 0) {
            throw new Backend.Refusal(552, "任务已被抢完");
        }
        task.residue--;
        Taken one = new Taken(task);
        mine.add(one);
        return detail(one);
    }

    private Object finish(JsonObject body) throws Backend.Refusal {
        for (Taken one : takenBy(body)) {
            for (Sub sub : one.task.subs) {
                if (String.valueOf(sub.id).equals(Backend.text(body, "task_slave_id"))) {
                    finish(body, one, sub);
                    return null;
                }
            }
        }
        throw new Backend.Refusal(Backend.REFUSED, "请先领取任务");
    }

    private void finish(JsonObject body, Taken one, Sub sub) throws Backend.Refusal {
        String state = state(one, sub);
        if ("lock".equals(state)) {
            throw new Backend.Refusal(Backend.REFUSED, "任务未解锁");
        }
        if ("valid".equals(state)) {
            throw new Backend.Refusal(Backend.REFUSED, "任务已完成");
        }
        Progress progress = one.progress.get(sub.id);
        if ("active".equals(sub.type)) {
            String time = Backend.text(body, "active_time");
            if (time.isEmpty() || Integer.parseInt(time) < sub.activeTime) {
                throw new Backend.Refusal(Backend.REFUSED, "活跃时长不足");
            }
            progress.state = "valid";
            progress.finishedAt = System.currentTimeMillis();
            backend.money.credit(body.get("user_id").getAsInt(), Money.TASK, one.task.appName, sub.price);
            if (one.task.subs.stream().allMatch(each -> "valid".equals(state(one, each)))) {
                backend.person.taskFinished(body.get("user_id").getAsInt());
            }
            return;
        }
        List<String> images = new ArrayList<>();
        for (String name : Backend.text(body, "file_name").split(",")) {
            if (!pictures.containsKey(name)) {
                throw new Backend.Refusal(Backend.REFUSED, "截图未上传");
            }
            images.add(backend.main.keep(name, pictures.get(name)));
        }
        if (images.size() < sub.screenshots) {
            throw new Backend.Refusal(Backend.REFUSED, "截图数量不足");
        }
        progress.images = images;
        progress.form = gson.fromJson(new String(Base64.getMimeDecoder().decode(Backend.text(body, "slave_task_from_array")), StandardCharsets.UTF_8), List.class);
        progress.state = "invalid";
    }

    private String state(Taken one, Sub sub) {
        int index = one.task.subs.indexOf(sub);
        String state = one.progress.get(sub.id).state;
        if (index == 0 || !"initial".equals(state)) {
            return state;
        }
        Progress before = one.progress.get(one.task.subs.get(index - 1).id);
        return "valid".equals(before.state) && System.currentTimeMillis() >= opens(before, sub) ? state : "lock";
    }

    private static long opens(Progress before, Sub sub) {
        return before.finishedAt + sub.daysAfter * DAY;
    }

    private List<Taken> takenBy(JsonObject body) {
        int userId = body.has("user_id") ? body.get("user_id").getAsInt() : 0;
        return taken.computeIfAbsent(userId, id -> new ArrayList<>());
    }

    private Taken find(JsonObject body, String taskId) throws Backend.Refusal {
        for (Taken one : takenBy(body)) {
            if (String.valueOf(one.task.id).equals(taskId)) {
                return one;
            }
        }
        throw new Backend.Refusal(Backend.REFUSED, "请先领取任务");
    }

    private Task byId(String taskId) throws Backend.Refusal {
        for (Task task : catalogue) {
            if (String.valueOf(task.id).equals(taskId)) {
                return task;
            }
        }
        throw new Backend.Refusal(Backend.REFUSED, "任务不存在");
    }

    private int count(Taken one, String state) {
        int count = 0;
        for (Sub sub : one.task.subs) {
            count += state.equals(one.progress.get(sub.id).state) ? 1 : 0;
        }
        return count;
    }

    private String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    private String img(String name) {
        return backend.baseUrl() + "img/" + name;
    }

    /** TryTaskBean.DataBean of a list of tasks. */
    private static Object tasks(List<Object> list) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("sTaskList", list);
        return data;
    }

    /** One page of items: page_num from 1, page_size items. */
    private static <T> List<Object> page(JsonObject body, List<T> all, java.util.function.Function<T, Object> shape) {
        int size = body.has("page_size") ? body.get("page_size").getAsInt() : 10;
        int from = ((body.has("page_num") ? body.get("page_num").getAsInt() : 1) - 1) * size;
        List<Object> list = new ArrayList<>();
        for (int i = Math.max(from, 0); i < Math.min(from + size, all.size()); i++) {
            list.add(shape.apply(all.get(i)));
        }
        return list;
    }

    /** TryTaskBean.DataBean.STaskListBean of a task; with one, as the user's ongoing task. */
    private Object item(Task task, Taken one) {
        int award = 0;
        for (Sub sub : task.subs) {
            award += sub.price;
        }
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("taskId", task.id);
        item.put("appName", task.appName);
        item.put("imgUrl", img(task.packageName));
        item.put("packageName", task.packageName);
        item.put("award", award / 100.0);
        item.put("residue", task.residue);
        item.put("taskTag", task.tags);
        item.put("scheduleTime", task.scheduleTime);
        if (one != null) {
            item.put("startTime", time(one.start));
            String review = count(one, "reject") > 0 ? "reject" : count(one, "invalid") > 0 ? "invalid" : null;
            item.put("task_state", review != null ? "processing" : "going");
            item.put("slave_state", review != null ? review : "initial");
        }
        return item;
    }

    /** TaskDetailBean.DataBean of a robbed task. */
    private Object detail(Taken one) {
        int total = 0;
        int income = 0;
        for (Sub sub : one.task.subs) {
            total += sub.price;
            income += "valid".equals(one.progress.get(sub.id).state) ? sub.price : 0;
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("app_down_load_url", backend.baseUrl() + "apk/" + one.task.packageName);
        data.put("img_url", img(one.task.packageName));
        data.put("task_type", one.task.type);
        data.put("app_name", one.task.appName);
        data.put("app_package_name", one.task.packageName);
        data.put("task_id", one.task.id);
        data.put("describe", "<p>" + one.task.appName + "：按顺序完成下面的任务</p>");
        data.put("landing_page", backend.baseUrl() + "landing/" + one.task.id);
        boolean expired = System.currentTimeMillis() - one.start > one.task.scheduleTime * 1000L;
        data.put("is_can_join", expired ? "no" : "yes");
        data.put("error_msg", expired ? "任务已过期" : "");
        data.put("price_total", total);
        data.put("price_income", income);
        data.put("count_valid", count(one, "valid"));
        data.put("count_all", one.task.subs.size());
        data.put("award", total);
        return data;
    }

    /** SubTaskListBean.DataBean.SlaveListBean of a user's sub-task. */
    private Object slave(Taken one, Sub sub) {
        Progress progress = one.progress.get(sub.id);
        int index = one.task.subs.indexOf(sub);
        String state = state(one, sub);
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", sub.id);
        item.put("task_id", one.task.id);
        item.put("title", sub.title);
        item.put("task_desc", sub.describe);
        item.put("price", sub.price);
        item.put("type", sub.type);
        item.put("state", state);
        item.put("task_process", (index + 1) + "/" + one.task.subs.size());
        item.put("active_time", sub.activeTime);
        item.put("screenshot_count", sub.screenshots);
        item.put("screenshot_desc", sub.describe);
        for (int i = 0; i < sub.screenshots; i++) {
            String suffix = i == 0 ? "" : "_" + (i + 1);
            item.put("demo_img" + suffix, img("demo" + sub.id + suffix));
            item.put("show_img" + suffix, i < progress.images.size() ? progress.images.get(i) : "");
        }
        Progress before = index == 0 ? null : one.progress.get(one.task.subs.get(index - 1).id);
        item.put("open_date", "lock".equals(state) && "valid".equals(before.state) ? time(opens(before, sub)) : "");
        List<Map<String, Object>> form = new ArrayList<>();
        for (int i = 0; i + 1 < sub.fields.length; i += 2) {
            Map<String, Object> field = new LinkedHashMap<>();
            field.put("key", sub.fields[i]);
            field.put("name", sub.fields[i + 1]);
            field.put("tip", "请填写" + sub.fields[i + 1]);
            field.put("is_open", 1);
            field.put("value", "");
            form.add(field);
        }
        item.put("slave_task_from", form.isEmpty() ? 0 : 1);
        item.put("slave_task_from_array", progress.form != null ? progress.form : form);
        return item;
    }
}
