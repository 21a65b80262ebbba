/*
 * Runs the two requests behind the user detail screen: another user's income summary and that
 * user's recent apprentice records. Each method merges the common parameters, adds its own keys
 * and a timestamp, signs the map with SignUtil and adds the result as token, then sends the
 * request. Replies go to the callback stored for that request. detach clears both callback fields,
 * so replies that arrive afterwards are ignored.
 */
package com.zentetor.test.module.share_award.maa_record.detail;

import com.example.fansonlib.base.DefaultDetachable;
import com.example.fansonlib.http.RequestManager;
import com.example.fansonlib.http.ResultCallback;
import com.example.fansonlib.storage.MmkvStore;
import com.solvotec.lib_common.util.SignUtil;
import com.zentetor.common_server.bean.MAARecordBean;
import com.zentetor.common_server.bean.UserApprenticeIncomeBean;

import java.util.HashMap;
import java.util.Map;

public class MAADetailModel extends DefaultDetachable implements MAADetailContract.Model {
    /**
     * Callback for the income request; it is replaced on each requestIncome call and cleared by
     * detach.
     */
    private IncomeCallback incomeCallback;

    public void requestIncome(int userId, Map<String, Object> params, IncomeCallback callback){
        this.incomeCallback = callback;
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String,Object> requestParams = new HashMap<>(18);
        requestParams.putAll(params);
        // The income request names both the stored current user and the user being viewed, the
        // latter as other_user_id.
        requestParams.put("user_id", MmkvStore.getInt("USER_ID"));
        requestParams.put("other_user_id",userId);
        requestParams.put("timestamp",timestamp);
        // Signing happens after all other keys are set, so token itself is not covered by the
        // signature.
        String token = SignUtil.signSha1(requestParams);
        requestParams.put("token",token);
        RequestManager.getInstance().request("lookUserApprenticeRecord", requestParams, new ResultCallback<UserApprenticeIncomeBean>() {
                    @Override
                    public void onSuccess(UserApprenticeIncomeBean bean) {
                        if (incomeCallback!=null){
                            // Code 1 passes the data part to onIncomeSuccess; any other code goes
                            // to onCodeError with the server's code and message.
                            switch (bean.getCode()){
                                case 1://获取成功
                                    incomeCallback.onIncomeSuccess(bean.getData());
                                    break;
                                default://其他
                                    incomeCallback.onCodeError(bean.getCode(),bean.getMessage());
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // Transport failures carry only a message and go to onIncomeError rather
                        // than onCodeError.
                        if (incomeCallback!=null){
                            incomeCallback.onIncomeError(msg);
                        }
                    }
        });
    }

    /**
     * Callback for the record request, kept separate from the income callback so both requests can
     * be pending at once.
     */
    private RecordCallback recordCallback;

    public void requestRecords(int userId, Map<String, Object> params, RecordCallback callback){
        this.recordCallback = callback;
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String,Object> requestParams = new HashMap<>(20);
        requestParams.putAll(params);
        // Asks only for the first page, with three records per page, of every record type.
        requestParams.put("page_num",1);
        requestParams.put("page_size",3);
        requestParams.put("type","all");
        requestParams.put("other_user_id",userId);
        requestParams.put("timestamp",timestamp);
        String token = SignUtil.signSha1(requestParams);
        requestParams.put("token",token);
        RequestManager.getInstance().request("apprenticeRecordList", requestParams, new ResultCallback<MAARecordBean>() {
                    @Override
                    public void onSuccess(MAARecordBean bean) {
                        if (recordCallback!=null){
                            // Same rule as the income reply: code 1 succeeds, and any other code
                            // is reported as a code error.
                            switch (bean.getCode()){
                                case 1://获取成功
                                    recordCallback.onRecordSuccess(bean.getData());
                                    break;
                                default://其他
                                    recordCallback.onCodeError(bean.getCode(),bean.getMessage());
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (recordCallback!=null){
                            recordCallback.onRecordError(msg);
                        }
                    }
        });
    }

    @Override
    public void detach() {
        super.detach();
        incomeCallback = null;
        recordCallback = null;
    }
}
