/*
 * Turns a method name and a parameter map into an RxJava Observable for the matching ApiService
 * call. request serializes the map to a JSON RequestBody through buildRequestBody and selects the
 * endpoint with a switch on the method string, passing that same string as the first argument. The
 * chosen Observable is stored in a shared field before being returned, so it stays there until a
 * later call replaces it.
 */
package com.zentetor.common_server.api;

import com.example.fansonlib.http.retrofit.ApiRequest;
import com.example.fansonlib.http.retrofit.RetrofitClient;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 业务Api接口实现类
 *
 * method: 区别不同的API
 * data: 数据Map集合
 */
public class ApiServiceImpl implements ApiRequest {

    /**
     * rx2观察者
     */
    private Observable observable;
    /**
     * One Gson instance is reused for every body built by this object.
     */
    private Gson gson = new Gson();

    /**
     * 声明一个封装方法，将集合转成JSON字符串
     * okhttp3.MediaType: 数据传输方式
     * "application/json;charset=UTF-8": 参数传JSON
     * RequestBody: gson转成String对应的RequestBody,传递给后台
     *
     * @param data 集合参数
     * @return RequestBody
     */
    private RequestBody buildRequestBody(Map<String, Object> data) {
        // Gson writes the map as a JSON object, e.g. {"page":1,"type":"a"}; an empty map gives {}.
        // Values keep Gson's own formatting, so an Integer 1 becomes 1 and a Double 1.0 becomes
        // 1.0.
        String json = gson.toJson(data);
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8")
                , json);
    }

    /**
     * 接口实现
     *
     * @param method 需要请求的接口
     * @param data   集合参数
     */
    @Override
    public Observable request(String method, Map<String, Object> data) {
        // Matching is exact and case-sensitive, slashes included, so "Login" or "login/" reaches
        // no case; a null method throws NullPointerException from the String switch. An unmatched
        // method leaves the field unchanged and returns whatever an earlier call stored, or null
        // if none did.
        switch (method) {
            // Every case builds the body from data only after its label matches, so an unmatched
            // method never serializes the map.
            case "register":
                observable = RetrofitClient.create(ApiService.class).submitRegisterAction(
                        method, buildRequestBody(data));
                // Each break is required: falling through would call the next case's service
                // method and overwrite the field with its Observable.
                break;
            case "getVerificationCode":
                observable = RetrofitClient.create(ApiService.class).submitApprenticeAction(
                        method, buildRequestBody(data));
                break;
            // The service method is fixed per label and need not echo it: "login" goes to
            // fetchPersonInfo and "guest" to fetchPersonProfile.
            case "login":
                observable = RetrofitClient.create(ApiService.class).fetchPersonInfo(
                        method, buildRequestBody(data));
                break;
            case "guest":
                observable = RetrofitClient.create(ApiService.class).fetchPersonProfile(
                        method, buildRequestBody(data));
                break;
            // The two third-party login labels map to fetchPersonSettings and fetchPersonStats;
            // their parameters come only from the map the caller builds.
            case "loginByQq":
                observable = RetrofitClient.create(ApiService.class).fetchPersonSettings(
                        method, buildRequestBody(data));
                break;
            case "loginByWechat":
                observable = RetrofitClient.create(ApiService.class).fetchPersonStats(
                        method, buildRequestBody(data));
                break;
            case "findPassword":
                observable = RetrofitClient.create(ApiService.class).submitWithdrawAction(
                        method, buildRequestBody(data));
                break;
            // Path-like labels such as this one are passed unchanged as the first argument,
            // slashes included.
            case "login/bind_account":
                observable = RetrofitClient.create(ApiService.class).fetchPersonDetail(
                        method, buildRequestBody(data));
                break;
            case "person/bind_third":
                observable = RetrofitClient.create(ApiService.class).bindThirdParty(
                        method, buildRequestBody(data));
                break;
            // Every call passes exactly two arguments, the method string and the body, so any
            // per-endpoint field must be placed in data.
            case "getAds":
                observable = RetrofitClient.create(ApiService.class).fetchAdsPics(
                        method, buildRequestBody(data));
                break;
            case "indexTask":
                observable = RetrofitClient.create(ApiService.class).fetchIndexTaskTypes(
                        method, buildRequestBody(data));
                break;
            case "getTryTaskList":
                observable = RetrofitClient.create(ApiService.class).fetchTryTaskList(
                        method, buildRequestBody(data));
                break;
            // robNormalTask resolves to fetchTaskDetail; callers select an endpoint by this label,
            // not by the ApiService method name.
            case "robNormalTask":
                observable = RetrofitClient.create(ApiService.class).fetchTaskDetail(
                        method, buildRequestBody(data));
                break;
            case "hugeTaskDetail":
                observable = RetrofitClient.create(ApiService.class).fetchHugeTaskDetail(
                        method, buildRequestBody(data));
                break;
            // Update-style labels build the body the same way as reads; the HTTP verb comes from
            // the Retrofit declarations on ApiService, not from this switch.
            case "editPersonInfo":
                observable = RetrofitClient.create(ApiService.class).submitPersonUpdate(
                        method, buildRequestBody(data));
                break;
            case "finishTask":
                observable = RetrofitClient.create(ApiService.class).submitTaskReport(
                        method, buildRequestBody(data));
                break;
            case "getWallet":
                observable = RetrofitClient.create(ApiService.class).fetchWallet(
                        method, buildRequestBody(data));
                break;
            // withdraw maps to submitWithdraw, while findPassword above maps to
            // submitWithdrawAction; the two are distinct service methods.
            case "withdraw":
                observable = RetrofitClient.create(ApiService.class).submitWithdraw(
                        method, buildRequestBody(data));
                break;
            case "withdrawHistory":
                observable = RetrofitClient.create(ApiService.class).fetchWithdrawHistory(
                        method, buildRequestBody(data));
                break;
            case "getBillDetails":
                observable = RetrofitClient.create(ApiService.class).fetchBillDetail(
                        method, buildRequestBody(data));
                break;
            case "getMessageList":
                observable = RetrofitClient.create(ApiService.class).fetchMessages(
                        method, buildRequestBody(data));
                break;
            // Labels with a user/ prefix are separate cases; no prefix matching happens, so each
            // path needs its own label.
            case "user/history/get":
                observable = RetrofitClient.create(ApiService.class).fetchBrowsingHistory(
                        method, buildRequestBody(data));
                break;
            case "user/comment/get":
                observable = RetrofitClient.create(ApiService.class).fetchDynamics(
                        method, buildRequestBody(data));
                break;
            case "user/publish/get":
                observable = RetrofitClient.create(ApiService.class).publishContent(
                        method, buildRequestBody(data));
                break;
            case "user/publish/del":
                observable = RetrofitClient.create(ApiService.class).submitDeleteAction(
                        method, buildRequestBody(data));
                break;
            case "user/history/delete":
                observable = RetrofitClient.create(ApiService.class).deleteHistory(
                        method, buildRequestBody(data));
                break;
            // follow/list reads through fetchMyConcern, while follow/add and follow/delete further
            // down have their own cases.
            case "follow/list":
                observable = RetrofitClient.create(ApiService.class).fetchMyConcern(
                        method, buildRequestBody(data));
                break;
            case "bindWechat":
                observable = RetrofitClient.create(ApiService.class).bindWeChat(
                        method, buildRequestBody(data));
                break;
            // checkVersion sends the same JSON body format as every other label; an empty map
            // still sends {}.
            case "checkVersion":
                observable = RetrofitClient.create(ApiService.class).checkVersion(
                        method, buildRequestBody(data));
                break;
            case "slaveDetails":
                observable = RetrofitClient.create(ApiService.class).fetchSubTaskList(
                        method, buildRequestBody(data));
                break;
            case "signInList":
                observable = RetrofitClient.create(ApiService.class).fetchSignInData(
                        method, buildRequestBody(data));
                break;
            case "clickSignIn":
                observable = RetrofitClient.create(ApiService.class).clickSignIn(
                        method, buildRequestBody(data));
                break;
            case "apprenticeRecordList":
                observable = RetrofitClient.create(ApiService.class).fetchMaaRecord(
                        method, buildRequestBody(data));
                break;
            case "lookUserApprenticeRecord":
                observable = RetrofitClient.create(ApiService.class).fetchApprenticeIncome(
                        method, buildRequestBody(data));
                break;
            case "lookUserApprenticeRelation":
                observable = RetrofitClient.create(ApiService.class).fetchApprenticeRelations(
                        method, buildRequestBody(data));
                break;
            // getGoingTaskList maps to fetchTryTask, distinct from getTryTaskList above, which
            // maps to fetchTryTaskList; task/giveUp below resolves to fetchTrialTasks.
            case "getGoingTaskList":
                observable = RetrofitClient.create(ApiService.class).fetchTryTask(
                        method, buildRequestBody(data));
                break;
            case "task/giveUp":
                observable = RetrofitClient.create(ApiService.class).fetchTrialTasks(
                        method, buildRequestBody(data));
                break;
            // The label getAppreticeData is matched letter for letter; a caller spelling it
            // "getApprenticeData" reaches no case and gets the earlier field value.
            case "getAppreticeData":
                observable = RetrofitClient.create(ApiService.class).fetchMainApprentice(
                        method, buildRequestBody(data));
                break;
            case "firstReward":
                observable = RetrofitClient.create(ApiService.class).submitTaskClaim(
                        method, buildRequestBody(data));
                break;
            case "apprenticeRedPacket":
                observable = RetrofitClient.create(ApiService.class).fetchMaaRedPacket(
                        method, buildRequestBody(data));
                break;
            case "getGrowthList":
                observable = RetrofitClient.create(ApiService.class).fetchGrowthReward(
                        method, buildRequestBody(data));
                break;
            case "exchangeGrowthReward":
                observable = RetrofitClient.create(ApiService.class).submitOrderAction(
                        method, buildRequestBody(data));
                break;
            case "withdrawRecordBanner":
                observable = RetrofitClient.create(ApiService.class).fetchWithdrawRecord(
                        method, buildRequestBody(data));
                break;
            case "gradeDescribe":
                observable = RetrofitClient.create(ApiService.class).fetchGradeDescribe(
                        method, buildRequestBody(data));
                break;
            // The news/ labels (classify, list, details) form one group; like every case, each
            // calls RetrofitClient.create afresh on every request.
            case "news/classify":
                observable = RetrofitClient.create(ApiService.class).fetchClassify(
                        method, buildRequestBody(data));
                break;
            case "news/list":
                observable = RetrofitClient.create(ApiService.class).fetchNewsList(
                        method, buildRequestBody(data));
                break;
            case "news/details":
                observable = RetrofitClient.create(ApiService.class).fetchNewsDetail(
                        method, buildRequestBody(data));
                break;
            // collect/add and collect/delete differ only in label and service method; both send a
            // body built from data in the same way.
            case "collect/add":
                observable = RetrofitClient.create(ApiService.class).addCollect(
                        method, buildRequestBody(data));
                break;
            case "collect/delete":
                observable = RetrofitClient.create(ApiService.class).deleteCollect(
                        method, buildRequestBody(data));
                break;
            case "user/collect/get":
                observable = RetrofitClient.create(ApiService.class).fetchCollect(
                        method, buildRequestBody(data));
                break;
            // Message labels mix prefixes: message/getInform uses message/, while the read and
            // unread-count labels use income/.
            case "message/getInform":
                observable = RetrofitClient.create(ApiService.class).fetchPersonMessage(
                        method, buildRequestBody(data));
                break;
            case "income/readMessage":
                observable = RetrofitClient.create(ApiService.class).submitMessageAction(
                        method, buildRequestBody(data));
                break;
            case "income/getUnMsgCount":
                observable = RetrofitClient.create(ApiService.class).reportMessage(
                        method, buildRequestBody(data));
                break;
            // The comment/ labels and the joke/ comment labels below map to parallel
            // fetchCommentList and fetchCommentChild methods, told apart by the Next, Page and
            // More suffixes.
            case "comment/publish":
                observable = RetrofitClient.create(ApiService.class).fetchCommentListNext(
                        method, buildRequestBody(data));
                break;
            case "comment/comment_to_user":
                observable = RetrofitClient.create(ApiService.class).fetchCommentChildNext(
                        method, buildRequestBody(data));
                break;
            case "comment/getParentList":
                observable = RetrofitClient.create(ApiService.class).fetchCommentList(
                        method, buildRequestBody(data));
                break;
            case "comment/getChildList":
                observable = RetrofitClient.create(ApiService.class).fetchCommentChild(
                        method, buildRequestBody(data));
                break;
            case "joke/getParentComment":
                observable = RetrofitClient.create(ApiService.class).fetchCommentListPage(
                        method, buildRequestBody(data));
                break;
            case "joke/getChildComment":
                observable = RetrofitClient.create(ApiService.class).fetchCommentChildPage(
                        method, buildRequestBody(data));
                break;
            case "joke/comment":
                observable = RetrofitClient.create(ApiService.class).fetchCommentListMore(
                        method, buildRequestBody(data));
                break;
            case "joke/comment_to_user":
                observable = RetrofitClient.create(ApiService.class).fetchCommentChildMore(
                        method, buildRequestBody(data));
                break;
            case "joke/list":
                observable = RetrofitClient.create(ApiService.class).fetchJokeList(
                        method, buildRequestBody(data));
                break;
            case "joke/publish":
                observable = RetrofitClient.create(ApiService.class).submitShareAction(
                        method, buildRequestBody(data));
                break;
            case "joke/praise":
                observable = RetrofitClient.create(ApiService.class).submitLikeAction(
                        method, buildRequestBody(data));
                break;
            case "video/list":
                observable = RetrofitClient.create(ApiService.class).fetchVideoList(
                        method, buildRequestBody(data));
                break;
            case "video/details":
                observable = RetrofitClient.create(ApiService.class).fetchVideoDetail(
                        method, buildRequestBody(data));
                break;
            case "user/lookUserInfo":
                observable = RetrofitClient.create(ApiService.class).fetchOtherPersonInfo(
                        method, buildRequestBody(data));
                break;
            case "user/getOtherHistory":
                observable = RetrofitClient.create(ApiService.class).fetchOtherHistory(
                        method, buildRequestBody(data));
                break;
            case "follow/add":
                observable = RetrofitClient.create(ApiService.class).followUser(
                        method, buildRequestBody(data));
                break;
            case "follow/delete":
                observable = RetrofitClient.create(ApiService.class).unfollowUser(
                        method, buildRequestBody(data));
                break;
            // The five coupon/ labels each have their own case; coupon/search goes to searchCoupon
            // with whatever fields data holds.
            case "coupon/list":
                observable = RetrofitClient.create(ApiService.class).fetchCouponList(
                        method, buildRequestBody(data));
                break;
            case "coupon/details":
                observable = RetrofitClient.create(ApiService.class).fetchCouponDetail(
                        method, buildRequestBody(data));
                break;
            case "coupon/receive":
                observable = RetrofitClient.create(ApiService.class).submitCouponAction(
                        method, buildRequestBody(data));
                break;
            case "coupon/my_coupon":
                observable = RetrofitClient.create(ApiService.class).fetchMyCouponList(
                        method, buildRequestBody(data));
                break;
            case "coupon/search":
                observable = RetrofitClient.create(ApiService.class).searchCoupon(
                        method, buildRequestBody(data));
                break;
            // joke/praiseComment and comment/praise are the last labels; any other method falls
            // out of the switch, which has no default.
            case "joke/praiseComment":
                observable = RetrofitClient.create(ApiService.class).submitTaskAction(
                        method, buildRequestBody(data));
                break;
            case "comment/praise":
                observable = RetrofitClient.create(ApiService.class).submitRefundAction(
                        method, buildRequestBody(data));
                break;
        }
        // The raw Observable type carries no response type parameter, so callers get no
        // compile-time check of what the stream emits.
        return observable;
    }
}
