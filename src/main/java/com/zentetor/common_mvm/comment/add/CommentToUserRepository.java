/*
 * Sends a reply to an existing comment through the comment_to_user request and reports to the
 * ToUserResultView passed in. The view is kept in a field that detach clears. Each callback checks
 * it, so late answers after detach are ignored.
 */
package com.zentetor.common_mvm.comment.add;

import com.example.fansonlib.base.AbstractDetachable;
import com.example.fansonlib.http.RequestManager;
import com.example.fansonlib.http.ResultCallback;
import com.solvotec.lib_common.util.SignUtil;
import com.zentetor.common_server.bean.CommentChildBean;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>描述：回复评论 - 数据仓库层</p>
 */
public class CommentToUserRepository extends AbstractDetachable implements CommentAddContract.Views {

    private ToUserResultView resultView;

    public void requestReply(int user_id, String comment_id, String content, Map<String, Object> params, ToUserResultView view) {
        this.resultView = view;
        Map<String, Object> map = new HashMap<>(18);
        // Common params are copied first, so user_id, comment_id and child_comment_content replace
        // any same keys from them. A null params throws from putAll.
        map.putAll(params);
        map.put("user_id", user_id);
        map.put("comment_id", comment_id);
        // The reply text is sent under child_comment_content, not content.
        map.put("child_comment_content", content);
        // The signature is computed over the finished map, before the token entry itself is added.
        map.put("token", SignUtil.signSha1(map));
        RequestManager.getInstance().request("comment/comment_to_user", map, new ResultCallback<CommentChildBean>() {
            @Override
            public void onSuccess(CommentChildBean dateBean) {
                if (resultView != null) {
                    // Code 1 hands the reply data to onReplySuccess. Every other code becomes
                    // onRequestError, carrying the code and message.
                    switch (dateBean.getCode()) {
                        case 1:
                            resultView.onReplySuccess(dateBean.getData());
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
