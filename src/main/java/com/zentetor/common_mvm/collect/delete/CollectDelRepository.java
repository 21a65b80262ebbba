package com.zentetor.common_mvm.collect.delete;

import com.example.fansonlib.base.AbstractDetachable;
import com.example.fansonlib.http.RequestManager;
import com.example.fansonlib.http.ResultCallback;
import com.solvotec.lib_common.util.SignUtil;
import com.zentetor.common_server.bean.DelCollectBean;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>描述：收藏取消 - 数据仓库层</p>
 */
public class CollectDelRepository extends AbstractDetachable implements CollectDelContract.Views {

    private ResultView resultView;

    /**
     * @param collection_id 收藏id，多个以逗号分隔
     */
    public void requestDelete(int user_id, String collection_id, Map<String, Object> params, ResultView view) {
        this.resultView = view;
        Map<String, Object> map = new HashMap<>(18);
        map.putAll(params);
        map.put("user_id", user_id);
        map.put("collection_id", collection_id);
        map.put("token", SignUtil.signSha1(map));
        RequestManager.getInstance().request("collect/delete", map, new ResultCallback<DelCollectBean>() {
            @Override
            public void onSuccess(DelCollectBean dateBean) {
                if (resultView != null) {
                    switch (dateBean.getCode()) {
                        case 1:
                            resultView.onDeleteSuccess(dateBean.getData());
                            break;
                        default:
                            resultView.onRequestError(dateBean.getCode(), dateBean.getMessage());
                            break;
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (resultView != null) {
                    resultView.onDeleteError(msg);
                }
            }
        });
    }

    @Override
    public void detach() {
        super.detach();
        this.resultView = null;
    }
}
