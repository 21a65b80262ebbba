/*
 * Sends the request for one page of a news item's parent comments, ten per page, and routes the
 * result to the stored callback. A response with code 1 goes to onCommentsLoaded, any other code
 * goes to onFailure with the server message, and a failed request goes to onLoadError. detach
 * clears the callback, so results that arrive later are dropped.
 */
package com.zentetor.test.module.comment.select.parent;

import com.example.fansonlib.base.AbstractDetachable;
import com.example.fansonlib.http.RequestManager;
import com.example.fansonlib.http.ResultCallback;
import com.solvotec.lib_common.util.SignUtil;
import com.zentetor.common_server.bean.CommentListBean;

import java.util.HashMap;
import java.util.Map;

public class CommentParentModel extends AbstractDetachable implements CommentParentContract.CommentParentDataSource {
    private CommentParentCallback callback;
    
    public void requestComments(int userId, String newsId, int page, Map<String, Object> commonParams, CommentParentCallback callback) {
        // Kept in a field so detach can null it while the request is still in flight.
        this.callback = callback;
        Map<String, Object> map = new HashMap<>(5);
        map.putAll(commonParams);
        map.put("user_id", userId);
        map.put("news_id", newsId);
        map.put("page_num", page);// 当前页码
        map.put("page_size", 10);// 每页数量
        // The signature is computed over the common and page parameters before the token is added,
        // so the token is not part of what it signs.
        String token = SignUtil.signSha1(map);
        map.put("token", token);
        RequestManager.getInstance().request("comment/getParentList", map, new ResultCallback<CommentListBean>() {
            @Override
            public void onSuccess(CommentListBean bean) {
                if (CommentParentModel.this.callback != null) {
                    switch (bean.getCode()) {
                        case 1:
                            CommentParentModel.this.callback.onCommentsLoaded(bean.getData());
                            break;
                        // Any code other than 1 is treated as a server-side failure.
                        default:
                            CommentParentModel.this.callback.onFailure(bean.getCode(), bean.getMessage());
                            break;

                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (CommentParentModel.this.callback != null) {
                    CommentParentModel.this.callback.onLoadError(msg);
                }
            }
        });
    }

    @Override
    public void detach() {
        super.detach();
        this.callback = null;
    }
}
