/*
 * Fetches one page of replies to a comment from "comment/getChildList" and reports either the page
 * data or an error to the listener passed with the call.
 */
package com.zentetor.test.module.comment.select.child;

import com.example.fansonlib.base.AbstractDetachable;
import com.example.fansonlib.http.RequestManager;
import com.example.fansonlib.http.ResultCallback;
import com.solvotec.lib_common.util.SignUtil;
import com.zentetor.common_server.bean.CommentChildBean;

import java.util.HashMap;
import java.util.Map;

public class CommentChildModel extends AbstractDetachable implements CommentChildContract.Contract {
    private CommentChildContract.Contract.View2 listener;

    public void loadChildList(int userId, String commentId, int pageNum, Map<String, Object> params,
                              CommentChildContract.Contract.View2 callback) {
        // Each call replaces the stored listener, so responses to older calls go to the latest
        // one.
        this.listener = callback;

        Map<String, Object> map = new HashMap<>(18);
        map.putAll(params);
        map.put("user_id", userId);
        map.put("comment_id", commentId);
        map.put("page_num", pageNum);
        // Each page holds at most 10 replies; CommentChildFragment treats a page with fewer than
        // 10 rows as the last.
        map.put("page_size", 10);
        // The token signs every entry above, including page_num and page_size, so each page
        // request carries its own signature.
        map.put("token", SignUtil.signSha1(map));

        RequestManager.getInstance().request("comment/getChildList", map, new ResultCallback<CommentChildBean>() {
            @Override
            public void onSuccess(CommentChildBean result) {
                if (listener != null) {
                    // Code 1 delivers the data part; any other code goes to onCodeError with the
                    // server message.
                    switch (result.getCode()) {
                        case 1:
                            listener.onLoadSuccess(result.getData());
                            break;
                        default:
                            listener.onCodeError(result.getCode(), result.getMessage());
                            break;
                    }
                }
            }

            @Override
            public void onFailure(String errMsg) {
                if (listener != null) {
                    listener.onLoadFailure(errMsg);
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
