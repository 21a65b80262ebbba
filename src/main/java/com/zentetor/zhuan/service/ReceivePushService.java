/*
 * Receives callbacks from the Getui push SDK as a GTIntentService subclass. A transmitted payload
 * is acknowledged with a feedback call and logged. If it exactly equals a test string resource, a
 * running counter is appended. It is then parsed as JSON and dispatched on its "code" field to
 * event-bus posts, a toast, a stored copy and a notification. Command results are routed by action
 * number to handlers that turn the numeric result code into a string resource used only for
 * logging. The client id is persisted under "cid", and the notification helper is created on the
 * first valid payload and reused afterwards.
 */
package com.zentetor.zhuan.service;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.util.Log;

import com.example.fansonlib.base.AppContext;
import com.example.fansonlib.rxbus.MyRxbus2;
import com.example.fansonlib.storage.MmkvStore;
import com.example.fansonlib.utils.log.AppLogger;
import com.example.fansonlib.utils.notification.NotificationHelper;
import com.example.fansonlib.utils.toast.ToastUtil;
import com.solvotec.lib_common.util.CommonStore;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.BindAliasCmdMessage;
import com.igexin.sdk.message.FeedbackCmdMessage;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.igexin.sdk.message.SetTagCmdMessage;
import com.igexin.sdk.message.UnBindAliasCmdMessage;
import com.zentetor.zhuan.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接收个推推送消息的服务
 */
public class ReceivePushService extends GTIntentService {

    /**
     * Tag prefixed to Log and AppLogger output, taken from the class simple name.
     */
    private static final String logTag = ReceivePushService.class.getSimpleName();

    /**
     * 收到透传测试数据的次数
     */
    private static int messageCounter = 0;

    /**
     * 通知帮助类
     */
    private NotificationHelper notificationHelper;

    private Uri soundUri;

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        // Recomputed on every start command from the application package name, before delegating
        // to the superclass, whose return value decides the restart mode.
        soundUri = Uri.parse("android.resource://" + getApplicationContext().getPackageName() + "/"
                + R.raw.card_received_sound);
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Android creates services reflectively, which needs this public no-argument constructor.
     */
    public ReceivePushService() {
    }

    /**
     * 推送服务进程的pid回调
     * @param context
     * @param pid 推送服务进程的pid
     */
    @Override
    public void onReceiveServicePid(Context context, int pid) {
        // The pid is only logged, not kept.
        Log.d(logTag, "onReceiveServicePid -> " + pid);
    }

    /**
     * 处理接收到的透传消息
     * @param context
     * @param msg
     */
    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        String appId = msg.getAppid();
        String taskId = msg.getTaskId();
        String messageId = msg.getMessageId();
        byte[] payload = msg.getPayload();
        String pkgName = msg.getPkgName();
        String cid = msg.getClientId();

        // 上报透传消息的回执
        boolean result = PushManager.getInstance().sendFeedbackMessage(context, taskId, messageId, 90001);
        // The feedback result is only logged; processing continues either way. The acknowledgement
        // is sent before the payload is examined, so null or unparsable payloads are still
        // acknowledged.
        Log.d(logTag, "call sendFeedbackMessage = " + (result ? "success" : "failed"));

        AppLogger.getInstance().debug(logTag + "onReceiveMessageData -> " + "appid = " + appId + "\ntaskid = " + taskId + "\nmessageid = " + messageId
                 + "\npkg = " + pkgName + "\ncid = " + cid);

        // A null payload is logged as an error and nothing is dispatched.
        if (payload == null) {
            AppLogger.getInstance().error("receiver payload = null");
        } else {
            // The bytes are decoded with the platform default charset.
            String data = new String(payload);
            AppLogger.getInstance().debug(logTag + "receiver payload = " + data);
            // Only an exact match with the test string gets a suffix. For example, with the
            // counter at 2, "X" becomes "X-2" and the counter becomes 3. The static counter
            // persists across service instances within the process.
            if(data.equals(getResources().getString(R.string.push_transmission_data))){
                data = data + "-"+messageCounter;
                messageCounter++;
            }
            // Every non-null payload, suffixed or not, goes to JSON parsing and dispatch.
            handleTransmissionPayload(data);
        }
    }

    /**
     * 接收个推返回的客户端唯一标识(cid)
     *
     * @param context  上下文
     * @param clientId 客户端ID
     */
    @Override
    public void onReceiveClientId(Context context, String clientId) {
        // Each new client id overwrites the value previously saved under key "cid".
        AppLogger.getInstance().debug("个推 onReceiveClientId -> " + clientId);
        // 保存cid
        MmkvStore.putString("cid", clientId);
    }

    /**
     * 在线状态变化的回调
     * @param context       上下文环境
     * @param isOnline      是否在线
     */
    @Override
    public void onReceiveOnlineState(Context context, boolean isOnline) {
        // The state change is only logged; nothing is stored.
        AppLogger.getInstance().logFormat(logTag, "个推 onReceiveOnlineState -> " + (isOnline ? "online" : "offline"));
    }

    /**
     * 命令执行结果的回调，按action分发处理
     *
     * @param context 上下文环境
     * @param cmdMessage 命令结果消息
     */
    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        Log.d(logTag, "onReceiveCommandResult -> " + cmdMessage);

        // The action number decides which message subclass is expected; each branch casts
        // accordingly, and actions not listed below are ignored.
        int action = cmdMessage.getAction();

        // 设置标签结果
        if (action == 10009) {
            handleSetTagResult((SetTagCmdMessage) cmdMessage);
        }
        // 绑定别名结果
        else if (action == 10010) {
            handleBindAliasResult((BindAliasCmdMessage) cmdMessage);
        }
        // 解绑别名结果
        else if (action == 10011) {
            handleUnBindAliasResult((UnBindAliasCmdMessage) cmdMessage);
        }
        // 回执结果
        else if (action == 10006) {
            handleFeedbackResult((FeedbackCmdMessage) cmdMessage);
        }
    }

    /**
     * 通知消息到达时回调，仅打印日志
     *
     * @param context                上下文
     * @param gtNotificationMessage  通知消息
     */
    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {
        Log.d(logTag, "onNotificationMessageArrived -> " + "appid = "
                + gtNotificationMessage.getAppid()
                + "\ntaskid = " + gtNotificationMessage.getTaskId()
                + "\nmessageid = " + gtNotificationMessage.getMessageId()
                + "\npkg = " + gtNotificationMessage.getPkgName()
                + "\ncid = " + gtNotificationMessage.getClientId()
                + "\ntitle = " + gtNotificationMessage.getTitle()
                + "\ncontent = " + gtNotificationMessage.getContent());
    }

    /**
     * 通知消息被点击时回调，仅打印日志
     *
     * @param context                上下文
     * @param gtNotificationMessage  通知消息
     */
    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {

        Log.d(logTag, "onNotificationMessageClicked -> " + "appid = " + gtNotificationMessage.getAppid()
                + "\ntaskid = " + gtNotificationMessage.getTaskId()
                + "\nmessageid = " + gtNotificationMessage.getMessageId()
                + "\npkg = " + gtNotificationMessage.getPkgName()
                + "\ncid = " + gtNotificationMessage.getClientId()
                + "\ntitle = " + gtNotificationMessage.getTitle()
                + "\ncontent = " + gtNotificationMessage.getContent());

    }

    /**
     * 设置标签的结果
     *
     * @param cmdMessage  设置标签的结果消息
     */
    private void handleSetTagResult(SetTagCmdMessage cmdMessage) {
        // Stays the unknown-exception string when the code matches no case.
        int resultStringId = R.string.add_tag_unknown_exception;

        String sn = cmdMessage.getSn();
        String cmd = cmdMessage.getCode();
        // The code string is parsed to an int for the switch, while the raw string is kept for the
        // log line.
        int code = Integer.valueOf(cmd);

        // For example, "20003" selects add_tag_error_repeat, while "20005" matches no case and
        // keeps the unknown-exception text.
        switch (code) {
            case 0:
                resultStringId = R.string.add_tag_success;
                break;

            case 20001:
                resultStringId = R.string.add_tag_error_count;
                break;

            case 20002:
                resultStringId = R.string.add_tag_error_frequency;
                break;

            case 20003:
                resultStringId = R.string.add_tag_error_repeat;
                break;

            case 20004:
                resultStringId = R.string.add_tag_error_unbind;
                break;

            case 20006:
                resultStringId = R.string.add_tag_error_null;
                break;

            case 20008:
                resultStringId = R.string.add_tag_error_not_online;
                break;

            case 20009:
                resultStringId = R.string.add_tag_error_black_list;
                break;

            case 20010:
                resultStringId = R.string.add_tag_error_exceed;
                break;

            default:
                break;
        }

        // The resolved text is only written to the log; no UI is shown.
        Log.d(logTag, "settag result sn = " + sn + ", code = " + cmd
                + ", text = " + getResources().getString(resultStringId));
    }


    /**
     * Follows the same pattern as the tag handler, with the 3000x codes; 30004 is not listed and
     * falls back to the unknown-exception string.
     */
    private void handleBindAliasResult(BindAliasCmdMessage alias) {
        int resultStringId = R.string.bind_alias_unknown_exception;

        String sn = alias.getSn();
        String cmd = alias.getCode();
        int code = Integer.valueOf(cmd);
        switch (code) {
            case 0:
                resultStringId = R.string.bind_alias_success;
                break;

            case 30001:
                resultStringId = R.string.bind_alias_error_frequency;
                break;

            case 30002:
                resultStringId = R.string.bind_alias_error_param_error;
                break;

            case 30003:
                resultStringId = R.string.bind_alias_error_request_filter;
                break;

            case 30005:
                resultStringId = R.string.bind_alias_error_cid_lost;
                break;

            case 30006:
                resultStringId = R.string.bind_alias_error_connect_lost;
                break;

            case 30007:
                resultStringId = R.string.bind_alias_error_alias_invalid;
                break;

            case 30008:
                resultStringId = R.string.bind_alias_error_sn_invalid;
                break;

            default:
                break;
        }

        Log.d(logTag, "bindAlias result sn = " + sn + ", code = " + cmd + ", text = " + getResources().getString(resultStringId));
    }

    /**
     * Mirrors the bind-alias handler with identical codes but unbind strings.
     */
    private void handleUnBindAliasResult(UnBindAliasCmdMessage alias) {
        int resultStringId = R.string.unbind_alias_unknown_exception;

        String sn = alias.getSn();
        String cmd = alias.getCode();
        int code = Integer.valueOf(cmd);
        switch (code) {
            case 0:
                resultStringId = R.string.unbind_alias_success;
                break;

            case 30001:
                resultStringId = R.string.unbind_alias_error_frequency;
                break;

            case 30002:
                resultStringId = R.string.unbind_alias_error_param_error;
                break;

            case 30003:
                resultStringId = R.string.unbind_alias_error_request_filter;
                break;

            case 30005:
                resultStringId = R.string.unbind_alias_error_cid_lost;
                break;

            case 30006:
                resultStringId = R.string.unbind_alias_error_connect_lost;
                break;

            case 30007:
                resultStringId = R.string.unbind_alias_error_alias_invalid;
                break;

            case 30008:
                resultStringId = R.string.unbind_alias_error_sn_invalid;
                break;

            default:
                break;
        }

        Log.d(logTag, "unbindAlias result sn = " + sn + ", code = " + cmd + ", text = " + getResources().getString(resultStringId));
    }

    /**
     * 打印回执结果
     *
     * @param feedback
     */
    private void handleFeedbackResult(FeedbackCmdMessage feedback) {
        String appId = feedback.getAppid();
        String taskId = feedback.getTaskId();
        String actionId = feedback.getActionId();
        String result = feedback.getResult();
        long timestamp = feedback.getTimeStamp();
        String cid = feedback.getClientId();
        // The log label names onReceiveCommandResult because this handler is reached only from
        // there.
        Log.d(logTag, "onReceiveCommandResult -> " + "appid = " + appId + "\ntaskid = " + taskId
                + "\nactionid = " + actionId + "\nresult = " + result + "\ncid = " + cid + "\ntimestamp = " + timestamp);
    }

    /**
     * 解析透传消息体(JSON)，按code分发并弹出通知
     *
     * @param payload
     */
    private void handleTransmissionPayload(String payload) {
        // A JSONException is printed and leaves this null, so an invalid payload, such as a
        // suffixed test string, produces nothing further.
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if(jsonObject != null){
            // Created lazily once per service instance and reused for later payloads.
            if(notificationHelper == null){
                notificationHelper = new NotificationHelper(this);
            }
            // optInt yields 0 when "code" is missing or non-numeric; 0 and any value outside
            // 100–104 match no case, so nothing happens.
            switch (jsonObject.optInt("code")){
                case 100:
                    // Posts the bare value 100, without the payload code.
                    MyRxbus2.getInstance().send(100);
                    // Every branch passes notification id 1000, the app name as title, and the
                    // "message" field, which optString turns into an empty string if absent.
                    notificationHelper.showNotification(1000, AppContext.getString(R.string.app_name)
                            , jsonObject.optString("message"), R.mipmap.app_logo);
                    break;
                case 101:
                    ToastUtil.getInstance().show("恭喜你，收到奖励");
                    // Sends event 101 with the payload code, which is always 101 in this branch.
                    MyRxbus2.getInstance().send(101, jsonObject.optInt("code"));
                    notificationHelper.showNotification(1000, AppContext.getString(R.string.app_name)
                            , jsonObject.optString("message"), R.mipmap.app_logo);
                    break;
                // The whole raw payload string is saved under key "111"; code 104 writes the same
                // key, so the latest of either overwrites the other.
                case 102:
                    // 以键111保存消息体
                    CommonStore.getInstance().save(String.valueOf(111), payload);
                    notificationHelper.showNotification(1000, AppContext.getString(R.string.app_name)
                            , jsonObject.optString("message"), R.mipmap.app_logo);
                    break;
                case 103:
                    // Code 103 posts event number 102 with the payload code 103 attached.
                    MyRxbus2.getInstance().send(102, jsonObject.optInt("code"));
                    notificationHelper.showNotification(1000, AppContext.getString(R.string.app_name)
                            , jsonObject.optString("message"), R.mipmap.app_logo);
                    break;
                // Handled the same way as 102: the raw payload is stored under key "111" and a
                // notification is shown.
                case 104:
                    // 以键111保存消息体
                    CommonStore.getInstance().save(String.valueOf(111), payload);
                    notificationHelper.showNotification(1000, AppContext.getString(R.string.app_name)
                            , jsonObject.optString("message"), R.mipmap.app_logo);
                    break;
            }
        }
    }

}
