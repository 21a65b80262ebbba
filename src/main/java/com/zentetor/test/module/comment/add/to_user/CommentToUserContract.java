/*
 * Declares an empty reply-callback interface that only inherits BaseCallback's methods.
 */
package com.zentetor.test.module.comment.add.to_user;

import com.solvotec.lib_common.callback.BaseCallback;

public class CommentToUserContract {
    interface Contract {
        interface View2 extends BaseCallback {
        }
    }
}
