package com.zentetor.common_mvm.collect.add;

import com.example.fansonlib.base.AbstractDetachable;
import com.example.fansonlib.http.RequestManager;
import com.example.fansonlib.http.ResultCallback;
import com.solvotec.lib_common.util.SignUtil;
import com.zentetor.common_server.bean.CollectAddBean;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>描述：收藏添加 - 数据仓库层</p>
 */
public class CollectAddRepository extends AbstractDetachable implements CollectAddContract.Views {

    private ResultView resultView;

    /**
     * @param type 收藏类型，如 news、video
     */
    public void requestCollect(int user_id, String news_id, String type, Map<String, Object> params, ResultView view) {
        this.resultView = view;
        Map<String, Object> map = new HashMap<>(18);
        map.putAll(params);
        map.put("user_id", user_id);
        map.put("news_id", news_id);
        map.put("type", type);
        map.put("token", SignUtil.signSha1(map));
        RequestManager.getInstance().request("collect/add", map, new ResultCallback<CollectAddBean>() {
            @Override
            public void onSuccess(CollectAddBean dateBean) {
                if (resultView != null) {
                    switch (dateBean.getCode()) {
                        case 1:
                            resultView.onCollectSuccess(dateBean.getData());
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
                    resultView.onCollectError(msg);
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
