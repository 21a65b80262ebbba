/*
 * Declares the app's HTTP endpoints as a Retrofit interface, whose implementation Retrofit
 * generates at runtime. No endpoint path is fixed here: every method takes the full target through
 * @Url, so the caller decides the address on each call, and several methods with the same shape
 * differ only by name and result type. Most calls are POST requests with a JSON body, answered as
 * an RxJava Observable of a parsed bean. The three Jxw lookups are body-less GETs. sendRequest and
 * uploadFile instead return a raw Call<ResponseBody>, which the caller must execute or enqueue and
 * then parse itself.
 */
package com.zentetor.common_server.api;

import com.zentetor.common_server.bean.AdsPicBean;
import com.zentetor.common_server.bean.BillDetailBean;
import com.zentetor.common_server.bean.BindThirdBean;
import com.zentetor.common_server.bean.BindWeChatBean;
import com.zentetor.common_server.bean.BrowsingHistoryBean;
import com.zentetor.common_server.bean.CheckVersionBean;
import com.zentetor.common_server.bean.ClassifyBean;
import com.zentetor.common_server.bean.ClickSignInBean;
import com.zentetor.common_server.bean.CollectAddBean;
import com.zentetor.common_server.bean.CollectBean;
import com.zentetor.common_server.bean.CommentChildBean;
import com.zentetor.common_server.bean.CommentListBean;
import com.zentetor.common_server.bean.CouponDetailBean;
import com.zentetor.common_server.bean.CouponListBean;
import com.zentetor.common_server.bean.CouponSearchBean;
import com.zentetor.common_server.bean.DataNullBean;
import com.zentetor.common_server.bean.DelCollectBean;
import com.zentetor.common_server.bean.DeleteHistoryBean;
import com.zentetor.common_server.bean.DynamicBean;
import com.zentetor.common_server.bean.FollowBean;
import com.zentetor.common_server.bean.GradeDescribeBean;
import com.zentetor.common_server.bean.GrowthRewardBean;
import com.zentetor.common_server.bean.HugeTaskDetailBean;
import com.zentetor.common_server.bean.IndexTaskTypeBean;
import com.zentetor.common_server.bean.JokeListBean;
import com.zentetor.common_server.bean.JxwRegisterBean;
import com.zentetor.common_server.bean.JxwTaskListBean;
import com.zentetor.common_server.bean.MAARecordBean;
import com.zentetor.common_server.bean.MAARedPacketBean;
import com.zentetor.common_server.bean.MainApprenticeBean;
import com.zentetor.common_server.bean.MessageBean;
import com.zentetor.common_server.bean.MyConcernBean;
import com.zentetor.common_server.bean.MyCouponListBean;
import com.zentetor.common_server.bean.NewsDetailBean;
import com.zentetor.common_server.bean.NewsListBean;
import com.zentetor.common_server.bean.OtherHistoryBean;
import com.zentetor.common_server.bean.OtherPersonInfoBean;
import com.zentetor.common_server.bean.PersonBean;
import com.zentetor.common_server.bean.PersonMessageBean;
import com.zentetor.common_server.bean.PublishBean;
import com.zentetor.common_server.bean.ReportMessageBean;
import com.zentetor.common_server.bean.SignInDataBean;
import com.zentetor.common_server.bean.SubTaskListBean;
import com.zentetor.common_server.bean.TaskDetailBean;
import com.zentetor.common_server.bean.TryTaskBean;
import com.zentetor.common_server.bean.UserApprenticeIncomeBean;
import com.zentetor.common_server.bean.UserApprenticeRelationListBean;
import com.zentetor.common_server.bean.VideoDetailBean;
import com.zentetor.common_server.bean.VideoListBean;
import com.zentetor.common_server.bean.WalletBean;
import com.zentetor.common_server.bean.WithdrawHistoryBean;
import com.zentetor.common_server.bean.WithdrawRecordBanner;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

public interface ApiService {

    /**
     * 删除足迹
     */
    @POST
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<DeleteHistoryBean> deleteHistory(@Url String url, @Body RequestBody body);

    /**
     * > 查看我的关注
     */
    @POST
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<MyConcernBean> fetchMyConcern(@Url String url, @Body RequestBody body);

    /**
     * > 绑定微信
     */
    @POST
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BindWeChatBean> bindWeChat(@Url String url, @Body RequestBody body);


    /**
     * 获取版本更新信息
     */
    @POST
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<CheckVersionBean> checkVersion(@Url String url, @Body RequestBody body);

    /**
     * 查看签到
     */
    @POST
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<SignInDataBean> fetchSignInData(@Url String url, @Body RequestBody body);

    /**
     * 点击签到
     */
    @POST
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<ClickSignInBean> clickSignIn(@Url String url, @Body RequestBody body);

    /**
    * 通用方法用于业务层根据不同的请求url动态传入
     */
    @POST
    @Headers("Content-Type: application/json;charset=UTF-8")
    retrofit2.Call<ResponseBody> sendRequest(@Url String url, @Body RequestBody body);


    /**
     * > 获取MAA记录
     */
    @POST
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<MAARecordBean> fetchMaaRecord(@Url String url, @Body RequestBody body);


    /**
     * > 获取用户收益信息
     */
    @POST
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<UserApprenticeIncomeBean> fetchApprenticeIncome(@Url String url, @Body RequestBody body);

    /**
     * > 获取用户师徒关系
     */
    @POST
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<UserApprenticeRelationListBean> fetchApprenticeRelations(@Url String url, @Body RequestBody body);

    /**
     * 获取试玩列表
     */
    @POST
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<TryTaskBean> fetchTryTask(@Url String url, @Body RequestBody body);

    /**
     * 获取更多试玩列表
     */
    @POST
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<TryTaskBean> fetchTryTaskList(@Url String url, @Body RequestBody body);

    /**
     * 获取师父信息
     */
    @POST
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<MainApprenticeBean> fetchMainApprentice(@Url String url, @Body RequestBody body);


    /**
     * > 提交申请徒弟名单
     */
    @POST
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<DataNullBean> submitApprenticeAction(@Url String url, @Body RequestBody body);

    /**
     * > 获取MAA红包
     */
    @POST
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<MAARedPacketBean> fetchMaaRedPacket(@Url String url, @Body RequestBody body);

    /**
     * > 成长奖励
     */
    @POST
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<GrowthRewardBean> fetchGrowthReward(@Url String url, @Body RequestBody body);

    /**
     * > 提现
     */
    @POST
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<DataNullBean> submitWithdrawAction(@Url String url, @Body RequestBody body);

    /**
     * > 查看提现记录
     */
    @POST
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<WithdrawRecordBanner> fetchWithdrawRecord(@Url String url, @Body RequestBody body);

    /**
     * > 查看等级说明
     */
    @POST
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<GradeDescribeBean> fetchGradeDescribe(@Url String url, @Body RequestBody body);

    /**
     * > 资讯分类
     */
    @POST
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<ClassifyBean> fetchClassify(@Url String url, @Body RequestBody body);

    /**
     * > 资讯列表
     */
    @POST
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<NewsListBean> fetchNewsList(@Url String url, @Body RequestBody body);

    /**
     * 资讯详情
     */
    @POST
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<NewsDetailBean> fetchNewsDetail(@Url String url, @Body RequestBody body);

    /**
     * 添加收藏
     */
    @POST
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<CollectAddBean> addCollect(@Url String url, @Body RequestBody body);

    /**
     * 取消收藏
     */
    @POST
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<DelCollectBean> deleteCollect(@Url String url, @Body RequestBody body);

    /**
     * 获取个人信息
     */
    @POST
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<PersonMessageBean> fetchPersonMessage(@Url String url, @Body RequestBody body);


    /**
     * > 提交消息
     */
    @POST
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<DataNullBean> submitMessageAction(@Url String url, @Body RequestBody body);


    /**
     * > Jxw - 注册
     */
    @GET
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<JxwRegisterBean> fetchJxwRegister(@Url String url);


    /**
     * > 注册
     */
    @POST
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<DataNullBean> submitRegisterAction(@Url String url, @Body RequestBody body);

    /**
     * > 文件上传
     */
    @Multipart
    @POST
    retrofit2.Call<ResponseBody> uploadFile(
            @Url String url,
            @Part MultipartBody.Part file,
            @Part("json") RequestBody jsonBody
    );


    /**
     * 举报投诉
     */
    @POST
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<ReportMessageBean> reportMessage(@Url String url, @Body RequestBody body);

    /**
     * 获取收藏
     */
    @POST
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<CollectBean> fetchCollect(@Url String url, @Body RequestBody body);

    /**
     * 获取评论
     */
    @POST
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<CommentListBean> fetchCommentList(@Url String url, @Body RequestBody body);


    /**
     * 获取回复
     */
    @POST
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<CommentChildBean> fetchCommentChild(@Url String url, @Body RequestBody body);


    /**
     * 获取评论 - 2
     */
    @POST
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<CommentListBean> fetchCommentListPage(@Url String url, @Body RequestBody body);


    /**
     * 获取回复 - 2
     */
    @POST
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<CommentChildBean> fetchCommentChildPage(@Url String url, @Body RequestBody body);


    /**
     * 获取评论 - 3
     */
    @POST
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<CommentListBean> fetchCommentListNext(@Url String url, @Body RequestBody body);


    /**
     * 获取回复 - 3
     */
    @POST
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<CommentChildBean> fetchCommentChildNext(@Url String url, @Body RequestBody body);

    /**
     * > 获取段子列表
     */
    @POST
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<JokeListBean> fetchJokeList(@Url String url, @Body RequestBody body);

    /**
     * 获取回复 -- 更多
     */
    @POST
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<CommentChildBean> fetchCommentChildMore(@Url String url, @Body RequestBody body);

    /**
     * 获取评论 -- 更多
     */
    @POST
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<CommentListBean> fetchCommentListMore(@Url String url, @Body RequestBody body);


    /**
     * > 提交点赞
     */
    @POST
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<DataNullBean> submitLikeAction(@Url String url, @Body RequestBody body);

    /**
     * > 分享
     */
    @POST
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<DataNullBean> submitShareAction(@Url String url, @Body RequestBody body);

    /**
     * > 视频列表
     */
    @POST
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<VideoListBean> fetchVideoList(@Url String url, @Body RequestBody body);

    /**
     * > 视频详情
     */
    @POST
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<VideoDetailBean> fetchVideoDetail(@Url String url, @Body RequestBody body);

    /**
     * > 他人信息
     */
    @POST
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<OtherPersonInfoBean> fetchOtherPersonInfo(@Url String url, @Body RequestBody body);

    /**
     * > 某人的足迹
     */
    @POST
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<OtherHistoryBean> fetchOtherHistory(@Url String url, @Body RequestBody body);

    /**
     * > 关注
     */
    @POST
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<FollowBean> followUser(@Url String url, @Body RequestBody body);

    /**
     * > 取消关注
     */
    @POST
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<FollowBean> unfollowUser(@Url String url, @Body RequestBody body);


    /**
     * > 优惠券 - 列表
     */
    @POST
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<CouponListBean> fetchCouponList(@Url String url, @Body RequestBody body);

    /**
     * > 优惠券 - 详情
     */
    @POST
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<CouponDetailBean> fetchCouponDetail(@Url String url, @Body RequestBody body);

    /**
     * > 优惠券 - 购买
     */
    @POST
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<DataNullBean> submitCouponAction(@Url String url, @Body RequestBody body);

    /**
     * > 优惠券 - 我的
     */
    @POST
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<MyCouponListBean> fetchMyCouponList(@Url String url, @Body RequestBody body);


    /*
    * > 搜索优惠券
    */
    @POST
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<CouponSearchBean> searchCoupon(@Url String url, @Body RequestBody body);

    /**
     * > 优惠券 - 下单
     */
    @POST
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<DataNullBean> submitOrderAction(@Url String url, @Body RequestBody body);

    /**
     * > 优惠券 - 退款
     */
    @POST
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<DataNullBean> submitRefundAction(@Url String url, @Body RequestBody body);

    /**
     * > 获取Jxw可领取列表
     */
    @GET
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<JxwTaskListBean> fetchJxwTaskList(@Url String url);


    /**
     * > 领取任务
     */
    @POST
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<DataNullBean> submitTaskAction(@Url String url, @Body RequestBody body);

    /**
     * > 获取Jxw我的任务
     */
    @GET
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<JxwTaskListBean> fetchJxwTasks(@Url String url);

    /**
     * 获取个人信息
     */
    @POST
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<PersonBean> fetchPersonInfo(@Url String url, @Body RequestBody body);

    /**
     * 获取个人简介信息
     */
    @POST
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<PersonBean> fetchPersonProfile(@Url String url, @Body RequestBody body);
    /**
     * 获取个人配置信息
     */
    @POST
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<PersonBean> fetchPersonSettings(@Url String url, @Body RequestBody body);
    /**
     * 获取个人统计信息
     */
    @POST
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<PersonBean> fetchPersonStats(@Url String url, @Body RequestBody body);


    /**
     * > 修改个人信息
     */
    @POST
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<DataNullBean> submitPersonUpdate(@Url String url, @Body RequestBody body);

    /**
     * > 获取个人信息详情
     */
    @POST
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<PersonBean> fetchPersonDetail(@Url String url, @Body RequestBody body);

    /**
     * 绑定第三方账号
     */
    @POST
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BindThirdBean> bindThirdParty(@Url String url, @Body RequestBody body);

    /**
     * 获取广告图片
     */
    @POST
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<AdsPicBean> fetchAdsPics(@Url String url, @Body RequestBody body);

    // region ======================================== 任务相关 ========================================

    /**
     * 获取任务类型
     */
    @POST
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<IndexTaskTypeBean> fetchIndexTaskTypes(@Url String url, @Body RequestBody body);

    /**
     * 获取试玩任务
     */
    @POST
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<TryTaskBean> fetchTrialTasks(@Url String url, @Body RequestBody body);

    /**
     * 获取任务详情
     */
    @POST
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<TaskDetailBean> fetchTaskDetail(@Url String url, @Body RequestBody body);

    /**
     * 获取子任务列表
     */
    @POST
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<SubTaskListBean> fetchSubTaskList(@Url String url, @Body RequestBody body);

    /**
     * 获取超大任务任务详情
     */
    @POST
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<HugeTaskDetailBean> fetchHugeTaskDetail(@Url String url, @Body RequestBody body);

    /**
     * 领取任务
     */
    @POST
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<DataNullBean> submitTaskClaim(@Url String url, @Body RequestBody body);

    /**
     * 提交任务
     */
    @POST
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<DataNullBean> submitTaskReport(@Url String url, @Body RequestBody body);
    // endregion

    // region ======================================== 钱包相关 =======================================

    /**
     * 获取钱包
     */
    @POST
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<WalletBean> fetchWallet(@Url String url, @Body RequestBody body);

    /**
     * 提交提现
     */
    @POST
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<DataNullBean> submitWithdraw(@Url String url, @Body RequestBody body);

    /**
     * 获取提现历史
     */
    @POST
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<WithdrawHistoryBean> fetchWithdrawHistory(@Url String url, @Body RequestBody body);

    /**
     * 获取账单详情
     */
    @POST
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BillDetailBean> fetchBillDetail(@Url String url, @Body RequestBody body);
    // endregion

    // region ======================================= Message ========================================
    /**
     * 消息列表
     */
    @POST
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<MessageBean> fetchMessages(@Url String url, @Body RequestBody body);

    // endregion

    /**
     * 浏览足迹
     */
    @POST
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BrowsingHistoryBean> fetchBrowsingHistory(@Url String url, @Body RequestBody body);

    // region ====================================== 动态相关 ======================================
    /**
     * 动态列表
     */
    @POST
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<DynamicBean> fetchDynamics(@Url String url, @Body RequestBody body);

    /**
     * 发布
     */
    @POST
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<PublishBean> publishContent(@Url String url, @Body RequestBody body);

    /**
     * 删除动态
     */
    @POST
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<DataNullBean> submitDeleteAction(@Url String url, @Body RequestBody body);
    // endregion
}
