package com.zentetor.common_server.api;

import com.example.fansonlib.http.retrofit.ApiRequest;
import com.example.fansonlib.http.retrofit.RetrofitClient;
import com.google.gson.Gson;

import io.reactivex.f_2;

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
    private f_2 observable;
    /**
     * One Gson instance is reused for every request body built here.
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
        // Gson writes the map as a JSON object, e.g. a map with page=1 becomes {"page":1}. Entries
        // with null values are left out by default. A null map serializes as the text null.
        String json = gson.toJson(data);
        return RequestBody.create(MediaType.a("application/json;charset=UTF-8")
                , json);
    }

    /**
     * 接口实现
     *
     * @param method 需要请求的接口
     * @param data   集合参数
     */
    @Override
    public f_2 request(String method, Map<String, Object> data) {
        // Switching on a null method throws NullPointerException. Java rejects duplicate case
        // labels, so each key maps to exactly one ApiService call.
        switch (method) {
            // Every case follows the same pattern: the key is passed unchanged as the first
            // argument, and the data map becomes a JSON body. Adding an endpoint means a matching
            // ApiService method with the same two parameters.
            case "register":
                observable = RetrofitClient.create(ApiService.class).register(
                        method, buildRequestBody(data));
                break;
            case "getVerificationCode":
                observable = RetrofitClient.create(ApiService.class).getVerificationCode(
                        method, buildRequestBody(data));
                break;
            case "login":
                observable = RetrofitClient.create(ApiService.class).login(
                        method, buildRequestBody(data));
                break;
            case "guest":
                observable = RetrofitClient.create(ApiService.class).guest(
                        method, buildRequestBody(data));
                break;
            case "loginByQq":
                observable = RetrofitClient.create(ApiService.class).loginByQq(
                        method, buildRequestBody(data));
                break;
            case "loginByWechat":
                observable = RetrofitClient.create(ApiService.class).loginByWechat(
                        method, buildRequestBody(data));
                break;
            case "findPassword":
                observable = RetrofitClient.create(ApiService.class).findPassword(
                        method, buildRequestBody(data));
                break;
            // Keys containing slashes go through unchanged, just like the plain names. The string
            // here must match exactly what the server expects.
            case "login/bind_account":
                observable = RetrofitClient.create(ApiService.class).bindAccount(
                        method, buildRequestBody(data));
                break;
            case "person/bind_third":
                observable = RetrofitClient.create(ApiService.class).bindThird(
                        method, buildRequestBody(data));
                break;
            case "getAds":
                observable = RetrofitClient.create(ApiService.class).getAds(
                        method, buildRequestBody(data));
                break;
            case "indexTask":
                observable = RetrofitClient.create(ApiService.class).indexTask(
                        method, buildRequestBody(data));
                break;
            case "getTryTaskList":
                observable = RetrofitClient.create(ApiService.class).getTryTaskList(
                        method, buildRequestBody(data));
                break;
            case "robNormalTask":
                observable = RetrofitClient.create(ApiService.class).robNormalTask(
                        method, buildRequestBody(data));
                break;
            case "hugeTaskDetail":
                observable = RetrofitClient.create(ApiService.class).hugeTaskDetail(
                        method, buildRequestBody(data));
                break;
            case "editPersonInfo":
                observable = RetrofitClient.create(ApiService.class).editPersonInfo(
                        method, buildRequestBody(data));
                break;
            case "finishTask":
                observable = RetrofitClient.create(ApiService.class).finishTask(
                        method, buildRequestBody(data));
                break;
            case "getWallet":
                observable = RetrofitClient.create(ApiService.class).getWallet(
                        method, buildRequestBody(data));
                break;
            case "withdraw":
                observable = RetrofitClient.create(ApiService.class).withdraw(
                        method, buildRequestBody(data));
                break;
            case "withdrawHistory":
                observable = RetrofitClient.create(ApiService.class).withdrawHistory(
                        method, buildRequestBody(data));
                break;
            case "getBillDetails":
                observable = RetrofitClient.create(ApiService.class).getBillDetails(
                        method, buildRequestBody(data));
                break;
            case "getMessageList":
                observable = RetrofitClient.create(ApiService.class).getMessageList(
                        method, buildRequestBody(data));
                break;
            // The ApiService method name need not match the key. Only the key string is sent.
            case "user/history/get":
                observable = RetrofitClient.create(ApiService.class).getUserHistory(
                        method, buildRequestBody(data));
                break;
            case "user/comment/get":
                observable = RetrofitClient.create(ApiService.class).getUserComments(
                        method, buildRequestBody(data));
                break;
            case "user/publish/get":
                observable = RetrofitClient.create(ApiService.class).getUserPublish(
                        method, buildRequestBody(data));
                break;
            case "user/publish/del":
                observable = RetrofitClient.create(ApiService.class).deleteUserPublish(
                        method, buildRequestBody(data));
                break;
            case "user/history/delete":
                observable = RetrofitClient.create(ApiService.class).deleteUserHistory(
                        method, buildRequestBody(data));
                break;
            case "follow/list":
                observable = RetrofitClient.create(ApiService.class).getFollowList(
                        method, buildRequestBody(data));
                break;
            case "bindWechat":
                observable = RetrofitClient.create(ApiService.class).bindWechat(
                        method, buildRequestBody(data));
                break;
            case "checkVersion":
                observable = RetrofitClient.create(ApiService.class).checkVersion(
                        method, buildRequestBody(data));
                break;
            case "slaveDetails":
                observable = RetrofitClient.create(ApiService.class).slaveDetails(
                        method, buildRequestBody(data));
                break;
            case "signInList":
                observable = RetrofitClient.create(ApiService.class).signInList(
                        method, buildRequestBody(data));
                break;
            case "clickSignIn":
                observable = RetrofitClient.create(ApiService.class).clickSignIn(
                        method, buildRequestBody(data));
                break;
            case "apprenticeRecordList":
                observable = RetrofitClient.create(ApiService.class).apprenticeRecordList(
                        method, buildRequestBody(data));
                break;
            case "lookUserApprenticeRecord":
                observable = RetrofitClient.create(ApiService.class).lookUserApprenticeRecord(
                        method, buildRequestBody(data));
                break;
            case "lookUserApprenticeRelation":
                observable = RetrofitClient.create(ApiService.class).lookUserApprenticeRelation(
                        method, buildRequestBody(data));
                break;
            case "getGoingTaskList":
                observable = RetrofitClient.create(ApiService.class).getGoingTaskList(
                        method, buildRequestBody(data));
                break;
            case "task/giveUp":
                observable = RetrofitClient.create(ApiService.class).giveUpTask(
                        method, buildRequestBody(data));
                break;
            // This key is sent as spelled here, which differs from the ApiService method name.
            // Renaming it changes the value sent to the server.
            case "getAppreticeData":
                observable = RetrofitClient.create(ApiService.class).getApprenticeData(
                        method, buildRequestBody(data));
                break;
            case "firstReward":
                observable = RetrofitClient.create(ApiService.class).firstReward(
                        method, buildRequestBody(data));
                break;
            case "apprenticeRedPacket":
                observable = RetrofitClient.create(ApiService.class).apprenticeRedPacket(
                        method, buildRequestBody(data));
                break;
            case "getGrowthList":
                observable = RetrofitClient.create(ApiService.class).getGrowthList(
                        method, buildRequestBody(data));
                break;
            case "exchangeGrowthReward":
                observable = RetrofitClient.create(ApiService.class).exchangeGrowthReward(
                        method, buildRequestBody(data));
                break;
            case "withdrawRecordBanner":
                observable = RetrofitClient.create(ApiService.class).withdrawRecordBanner(
                        method, buildRequestBody(data));
                break;
            case "gradeDescribe":
                observable = RetrofitClient.create(ApiService.class).gradeDescribe(
                        method, buildRequestBody(data));
                break;
            case "news/classify":
                observable = RetrofitClient.create(ApiService.class).getNewsClassify(
                        method, buildRequestBody(data));
                break;
            case "news/list":
                observable = RetrofitClient.create(ApiService.class).getNewsList(
                        method, buildRequestBody(data));
                break;
            case "news/details":
                observable = RetrofitClient.create(ApiService.class).getNewsDetails(
                        method, buildRequestBody(data));
                break;
            case "collect/add":
                observable = RetrofitClient.create(ApiService.class).addCollect(
                        method, buildRequestBody(data));
                break;
            case "collect/delete":
                observable = RetrofitClient.create(ApiService.class).deleteCollect(
                        method, buildRequestBody(data));
                break;
            case "user/collect/get":
                observable = RetrofitClient.create(ApiService.class).getUserCollect(
                        method, buildRequestBody(data));
                break;
            case "message/getInform":
                observable = RetrofitClient.create(ApiService.class).getInform(
                        method, buildRequestBody(data));
                break;
            case "income/readMessage":
                observable = RetrofitClient.create(ApiService.class).readMessage(
                        method, buildRequestBody(data));
                break;
            case "income/getUnMsgCount":
                observable = RetrofitClient.create(ApiService.class).getUnreadMessageCount(
                        method, buildRequestBody(data));
                break;
            case "comment/publish":
                observable = RetrofitClient.create(ApiService.class).publishComment(
                        method, buildRequestBody(data));
                break;
            case "comment/comment_to_user":
                observable = RetrofitClient.create(ApiService.class).commentToUser(
                        method, buildRequestBody(data));
                break;
            case "comment/getParentList":
                observable = RetrofitClient.create(ApiService.class).getParentCommentList(
                        method, buildRequestBody(data));
                break;
            case "comment/getChildList":
                observable = RetrofitClient.create(ApiService.class).getChildCommentList(
                        method, buildRequestBody(data));
                break;
            case "joke/getParentComment":
                observable = RetrofitClient.create(ApiService.class).getJokeParentComment(
                        method, buildRequestBody(data));
                break;
            case "joke/getChildComment":
                observable = RetrofitClient.create(ApiService.class).getJokeChildComment(
                        method, buildRequestBody(data));
                break;
            case "joke/comment":
                observable = RetrofitClient.create(ApiService.class).commentJoke(
                        method, buildRequestBody(data));
                break;
            case "joke/comment_to_user":
                observable = RetrofitClient.create(ApiService.class).jokeCommentToUser(
                        method, buildRequestBody(data));
                break;
            case "joke/list":
                observable = RetrofitClient.create(ApiService.class).getJokeList(
                        method, buildRequestBody(data));
                break;
            case "joke/publish":
                observable = RetrofitClient.create(ApiService.class).publishJoke(
                        method, buildRequestBody(data));
                break;
            case "joke/praise":
                observable = RetrofitClient.create(ApiService.class).praiseJoke(
                        method, buildRequestBody(data));
                break;
            case "video/list":
                observable = RetrofitClient.create(ApiService.class).getVideoList(
                        method, buildRequestBody(data));
                break;
            case "video/details":
                observable = RetrofitClient.create(ApiService.class).getVideoDetails(
                        method, buildRequestBody(data));
                break;
            case "user/lookUserInfo":
                observable = RetrofitClient.create(ApiService.class).lookUserInfo(
                        method, buildRequestBody(data));
                break;
            case "user/getOtherHistory":
                observable = RetrofitClient.create(ApiService.class).getOtherHistory(
                        method, buildRequestBody(data));
                break;
            case "follow/add":
                observable = RetrofitClient.create(ApiService.class).addFollow(
                        method, buildRequestBody(data));
                break;
            case "follow/delete":
                observable = RetrofitClient.create(ApiService.class).deleteFollow(
                        method, buildRequestBody(data));
                break;
            case "coupon/list":
                observable = RetrofitClient.create(ApiService.class).getCouponList(
                        method, buildRequestBody(data));
                break;
            case "coupon/details":
                observable = RetrofitClient.create(ApiService.class).getCouponDetails(
                        method, buildRequestBody(data));
                break;
            case "coupon/receive":
                observable = RetrofitClient.create(ApiService.class).receiveCoupon(
                        method, buildRequestBody(data));
                break;
            case "coupon/my_coupon":
                observable = RetrofitClient.create(ApiService.class).getMyCoupon(
                        method, buildRequestBody(data));
                break;
            case "coupon/search":
                observable = RetrofitClient.create(ApiService.class).searchCoupon(
                        method, buildRequestBody(data));
                break;
            case "joke/praiseComment":
                observable = RetrofitClient.create(ApiService.class).praiseJokeComment(
                        method, buildRequestBody(data));
                break;
            case "comment/praise":
                observable = RetrofitClient.create(ApiService.class).praiseComment(
                        method, buildRequestBody(data));
                break;
        }
        // Holds the result of whichever case matched for this call. Each matched call replaces the
        // previous value.
        return observable;
    }
}
