/*
 * Posts a reply to a comment and routes the response back. The caller's common parameters are
 * merged with the user id, comment id and reply text, signed, and sent to joke/comment_to_user.
 * Code 1 delivers the new child comment to onCommentSuccess, any other code goes to onServerError
 * with the server message, and a transport failure goes to onCommentFailed.
 */
package com.zentetor.module_joke.joke.comment.to_user;

import com.example.fansonlib.base.AbstractDetachable;
import com.example.fansonlib.http.RequestManager;
import com.example.fansonlib.http.ResultCallback;
import com.solvotec.lib_common.util.SignUtil;
import com.zentetor.common_server.bean.CommentChildBean;

import java.util.HashMap;
import java.util.Map;

public class CommentToUserModel extends AbstractDetachable implements CommentToUserContract.CommentToUserCallbacks{

    /**
     * Overwritten by each commentToUser call and cleared by detach, after which pending responses
     * are ignored.
     */
    private CommentToUserContract.CommentToUserCallbacks.CommentToUserListener listener;

    public void commentToUser(int user_id,String comment_id,String content,Map<String,Object> commonParams,
                              CommentToUserContract.CommentToUserCallbacks.CommentToUserListener commentToUserListener){
        listener = commentToUserListener;
        Map<String, Object> params = new HashMap<>(18);
        params.putAll(commonParams);
        params.put("user_id",user_id);
        params.put("comment_id",comment_id);
        params.put("child_comment_content",content);
        // Signed only after all other entries are in the map; an entry added after this line would
        // not be covered by the token.
        params.put("token", SignUtil.signSha1(params));
        RequestManager.getInstance().request("joke/comment_to_user", params, new ResultCallback<CommentChildBean>() {
            @Override
            public void onSuccess(CommentChildBean data) {
                if (listener != null) {
                    switch (data.getCode()) {
                        case 1:
                            listener.onCommentSuccess(data.getData());
                            break;
                        default:
                            listener.onServerError(data.getCode(), data.getMessage());
                            break;
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (listener != null) {
                    listener.onCommentFailed(errorMsg);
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
