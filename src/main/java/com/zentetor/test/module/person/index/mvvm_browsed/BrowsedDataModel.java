/*
 * Builds and sends the request for another user's browsing history, and routes the reply to the
 * callback stored in listener. requestHistory merges the common params with the target user, the
 * type, the page number and a fixed page size of 10. It then signs the map and requests
 * user/getOtherHistory. detach clears listener, so any reply that arrives afterwards is dropped.
 */
package com.zentetor.test.module.person.index.mvvm_browsed;

import com.example.fansonlib.base.AbstractDetachable;
import com.example.fansonlib.http.RequestManager;
import com.example.fansonlib.http.ResultCallback;
import com.solvotec.lib_common.util.SignUtil;
import com.zentetor.common_server.bean.OtherHistoryBean;

import java.util.HashMap;
import java.util.Map;

public class BrowsedDataModel extends AbstractDetachable implements BrowsedContract.Model {

    //   type  1新闻 3视频
    private BrowsedContract.Model.Callback2 listener;

    public void requestHistory(int userId, String userImei, int type, int pageNum, Map<String,Object> params,Callback2 callback){
        listener = callback;
        Map<String, Object> map = new HashMap<>(20);
        map.putAll(params);
        map.put("other_user_id",userId);
        map.put("other_user_imei",userImei);
        map.put("type",type);
        map.put("page_num",pageNum);
        map.put("page_size",10);
        // The token is computed over every entry put so far, so a parameter added after this line
        // would not be covered by the signature.
        map.put("token", SignUtil.signSha1(map));
        RequestManager.getInstance().request("user/getOtherHistory", map, new ResultCallback<OtherHistoryBean>() {
            @Override
            public void onSuccess(OtherHistoryBean otherHistoryBean) {
                if (listener!=null){
                    // Only code 1 counts as success. Any other code goes to onError with the
                    // server's message, while a transport failure goes to showError instead.
                    switch (otherHistoryBean.getCode()){
                        case 1:
                            listener.showData(otherHistoryBean.getData());
                            break;
                        default:
                            listener.onError(otherHistoryBean.getCode(),otherHistoryBean.getMessage());
                            break;
                    }
                }
            }

            @Override
            public void onFailure(String s) {
                if (listener!=null){
                    listener.showError(s);
                }
            }
        });
    }

    @Override
    public void detach() {
        super.detach();
        listener = null;
    }
}
