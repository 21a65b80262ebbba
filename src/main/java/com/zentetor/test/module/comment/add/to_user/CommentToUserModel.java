/*
 * Holds a reply listener that detach clears, so nothing is kept after detaching.
 */
package com.zentetor.test.module.comment.add.to_user;

import com.example.fansonlib.base.AbstractDetachable;

public class CommentToUserModel extends AbstractDetachable implements CommentToUserContract.Contract {
    private View2 listener;

    @Override
    public void detach() {
        super.detach();
        listener = null;
    }
}
