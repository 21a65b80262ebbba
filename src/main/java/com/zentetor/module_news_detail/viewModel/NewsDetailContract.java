/*
 * Nests the news detail presenter interface, which adds nothing to BaseCallback, inside the view
 * interface.
 */
package com.zentetor.module_news_detail.viewModel;

import com.solvotec.lib_common.callback.BaseCallback;

public class NewsDetailContract {

    interface NewsView {
        interface NewsPresenter extends BaseCallback {

        }
    }
}
