/*
 * Publishes a comment on a news item through the comment/publish request and reports back through
 * the ResultView passed in. The view is held in a field so that detach can clear it. Every
 * callback checks that field first, so answers arriving after detach are dropped.
 */
package com.zentetor.common_mvm.comment.add;

import com.example.fansonlib.base.AbstractDetachable;
import com.example.fansonlib.http.RequestManager;
import com.example.fansonlib.http.ResultCallback;
import com.solvotec.lib_common.util.SignUtil;
import com.zentetor.common_server.bean.CommentListBean;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>描述：评论资讯 - 数据仓库层</p>
 */
public class CommentRepository extends AbstractDetachable implements CommentAddContract.Views {

    private ResultView resultView;

    public void requestComment(int user_id, String news_id, String content, Map<String, Object> params, ResultView view) {
        this.resultView = view;
        Map<String, Object> map = new HashMap<>(18);
        // Common params go in first so the explicit user_id, news_id and content entries override
        // any same keys. params must not be null, because HashMap.putAll throws on null.
        map.putAll(params);
        map.put("user_id", user_id);
        map.put("news_id", news_id);
        map.put("content", content);
        // The token is built from the map once every other entry is in, and only then is added
        // itself.
        map.put("token", SignUtil.signSha1(map));
        RequestManager.getInstance().request("comment/publish", map, new ResultCallback<CommentListBean>() {
            @Override
            public void onSuccess(CommentListBean dateBean) {
                if (resultView != null) {
                    // Only code 1 is success; any other code, say 0, goes to onRequestError with
                    // the server's code and message.
                    switch (dateBean.getCode()) {
                        case 1:
                            resultView.onCommentSuccess(dateBean.getData());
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
                    resultView.onCommentError(msg);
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
