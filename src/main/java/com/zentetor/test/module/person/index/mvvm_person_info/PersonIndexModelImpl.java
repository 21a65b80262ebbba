/*
 * Builds a signed request for another user's profile and routes the reply to one listener.
 * requestUserInfo stores the listener, copies the caller's params, adds the three identity fields,
 * signs the map with SHA-1 into a token and posts it to user/lookUserInfo. A reply code of 1
 * delivers the data, other codes go to onServerError and transport failures to onInfoError. detach
 * clears the listener, so replies that arrive later are dropped.
 */
package com.zentetor.test.module.person.index.mvvm_person_info;

import com.example.fansonlib.base.AbstractDetachable;
import com.example.fansonlib.http.RequestManager;
import com.example.fansonlib.http.ResultCallback;
import com.solvotec.lib_common.util.SignUtil;
import com.zentetor.common_server.bean.OtherPersonInfoBean;

import java.util.HashMap;
import java.util.Map;

/**
 * Implementing ViewContract lets the nested PersonInfoView be named here without qualification.
 */
public class PersonIndexModelImpl extends AbstractDetachable implements PersonIndexContract.ViewContract {

    private PersonInfoView listener;

    public void requestUserInfo(int uid, int other_id, String imei, Map<String, Object> params, PersonInfoView listener) {
        this.listener = listener;

        Map<String, Object> map = new HashMap<>(18);
        // The params are copied first, so the three fixed keys below replace any entries of the
        // same name.
        map.putAll(params);
        map.put("user_id", uid);
        map.put("other_user_id", other_id);
        map.put("other_user_imei", imei);
        // The signature is computed before the token is added, so it covers every other field but
        // not the token.
        String signStr = SignUtil.signSha1(map);
        map.put("token", signStr);

        RequestManager.getInstance().request("user/lookUserInfo", map, new ResultCallback<OtherPersonInfoBean>() {
            @Override
            public void onSuccess(OtherPersonInfoBean result) {
                // A null listener means detach already ran, and the reply is ignored.
                if (PersonIndexModelImpl.this.listener != null) {
                    switch (result.getCode()) {
                        case 1:
                            PersonIndexModelImpl.this.listener.onInfoLoaded(result.getData());
                            break;
                        default:
                            PersonIndexModelImpl.this.listener.onServerError(result.getCode(),result.getMessage());
                            break;
                    }
                }
            }

            @Override
            public void onFailure(String errorInfo) {
                if (PersonIndexModelImpl.this.listener != null) {
                    PersonIndexModelImpl.this.listener.onInfoError(errorInfo);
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
