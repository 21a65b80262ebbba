/*
 * Fetches the grade table from the server. fetchGradeDescribe merges the caller's common
 * parameters with a timestamp and the stored user id, signs that map, and adds the signature as
 * token before sending the gradeDescribe request. The reply goes to the callback kept in a field,
 * which detach clears so that a reply arriving afterwards is dropped.
 */
package com.zentetor.test.module.share_award.grade_describe;

import com.example.fansonlib.base.DefaultDetachable;
import com.example.fansonlib.http.RequestManager;
import com.example.fansonlib.http.ResultCallback;
import com.example.fansonlib.storage.MmkvStore;
import com.solvotec.lib_common.util.SignUtil;
import com.zentetor.common_server.bean.GradeDescribeBean;

import java.util.HashMap;
import java.util.Map;

public class GradeDescribeModel extends DefaultDetachable implements GradeDescribeContract.Model {
    private ModelCallback callback;
    public void fetchGradeDescribe(Map<String, Object> params, ModelCallback callback){
        // Each call replaces the earlier callback, so a reply still pending from an earlier call
        // reaches the newest caller.
        this.callback = callback;
        Map<String,Object> requestParams = new HashMap<>(16);
        String timestamp = String.valueOf(System.currentTimeMillis());
        requestParams.putAll(params);
        requestParams.put("timestamp",timestamp);
        requestParams.put("user_id",MmkvStore.getInt("USER_ID"));
        // The signature covers every key added so far; token itself is added afterwards and is not
        // part of what is signed.
        String token = SignUtil.signSha1(requestParams);
        requestParams.put("token",token);
        RequestManager.getInstance().request("gradeDescribe", requestParams, new ResultCallback<GradeDescribeBean>() {
                    @Override
                    public void onSuccess(GradeDescribeBean bean) {
                        if (GradeDescribeModel.this.callback!=null){
                            // Code 1 means success and passes on only the data part; any other
                            // code goes to onCodeError with the server's code and message.
                            switch (bean.getCode()){
                                case 1://获取成功
                                    GradeDescribeModel.this.callback.onSuccess(bean.getData());
                                    break;
                                default://其他
                                    GradeDescribeModel.this.callback.onCodeError(bean.getCode(),bean.getMessage());
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (GradeDescribeModel.this.callback!=null){
                            GradeDescribeModel.this.callback.onError(msg);
                        }
                    }
        });
    }

    @Override
    public void detach() {
        super.detach();
        callback = null;
    }
}
