/*
 * Builds, signs and sends a request that edits one profile field, then routes the response to the
 * stored callback. The numeric type picks the field name, and the value, verification string,
 * stored user id and a timestamp are added. The signature is computed over the finished map. Code
 * 1 reports success with the same type, other codes go to onFail and transport errors go to
 * onEditError. detach clears the callback so late responses are ignored.
 */
package com.zentetor.test.module.person.info.repo;

import com.example.fansonlib.base.DefaultDetachable;
import com.example.fansonlib.http.RequestManager;
import com.example.fansonlib.http.ResultCallback;
import com.example.fansonlib.storage.MmkvStore;
import com.solvotec.lib_common.util.SignUtil;
import com.zentetor.common_server.bean.DataNullBean;

import java.util.HashMap;
import java.util.Map;

public class PersonInfoModel extends DefaultDetachable implements PersonInfoContract.PersonInfoCallbacks {

    /**
     * Holds only the most recent caller's callback; the response handlers read it when the reply
     * arrives.
     */
    private PersonInfoContract.PersonInfoCallbacks.PersonInfoCallback callback;

    public void editField(int type, String value, String imgUrl, Map<String, Object> commonParams, PersonInfoContract.PersonInfoCallbacks.PersonInfoCallback callback) {
        this.callback = callback;
        String timeStamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> params = new HashMap<>();
        // Common parameters are copied first, so any field below with the same key replaces them.
        params.putAll(commonParams);
        // type selects which profile field is edited
        switch (type) {
            case 1:
                params.put("field_name", "nickname");
                break;
            case 2:
                params.put("field_name", "sex");
                break;
            case 3:
                params.put("field_name", "area");
                break;
            case 4:
                params.put("field_name", "birthday");
                break;
            case 5:
                params.put("field_name", "avatar_local");
                break;
            case 6:
                params.put("field_name", "invite_code");
                break;
            case 7:
                params.put("field_name", "telphone");
                break;
            case 8:
                params.put("field_name", "member_sign");
                break;
            // An unknown type adds no field_name, but the request is still built, signed and sent.
            default:
                break;
        }
        // The imgUrl argument travels under the key verification. The invitation screen passes an
        // empty string here.
        params.put("verification", imgUrl);
        params.put("field_value", value);
        // The user id comes from MmkvStore under USER_ID, not from the caller.
        params.put("user_id", MmkvStore.getInt("USER_ID"));
        params.put("timestamp", timeStamp);
        // Signing comes last so the token is computed from every key put above, including the
        // timestamp.
        params.put("token", SignUtil.signSha1(params));
        RequestManager.getInstance().request("editPersonInfo", params, new ResultCallback<DataNullBean>() {
            @Override
            public void onSuccess(DataNullBean bean) {
                if (PersonInfoModel.this.callback != null) {
                    switch (bean.getCode()) {
                        case 1:
                            // The type is echoed back so the view can tell which field succeeded,
                            // e.g. 6 for invite_code.
                            PersonInfoModel.this.callback.onEditSuccess(type);
                            break;
                        default:
                            // This response bean exposes its text through getMsg, unlike the other
                            // beans here, which use getMessage.
                            PersonInfoModel.this.callback.onFail(bean.getCode(), bean.getMsg());
                            break;
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (PersonInfoModel.this.callback != null) {
                    PersonInfoModel.this.callback.onEditError(errorMsg);
                }
            }
        });
    }

    @Override
    public void detach() {
        super.detach();
        // Clearing the callback makes both response handlers skip delivery after detach.
        callback = null;
    }
}
