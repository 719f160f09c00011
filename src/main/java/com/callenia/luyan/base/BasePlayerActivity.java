/*
 * Adds sharing to player screens. showShareUI copies the title, description, target URL and cover
 * URL of a ShareInfo into a ShareInfoBean and passes it to ArticleShareUtil.shareContent, with
 * this activity as both the context and the LoggingView.
 */
package com.callenia.luyan.base;

import com.callenia.luyan.bean.ShareInfoBean;
import com.callenia.luyan.luyan.model.ShareInfo;
import com.callenia.luyan.util.LoggingView;
import com.callenia.luyan.util.shareUtils.helper.ArticleShareUtil;

import java.util.List;

/**
 * Player中share的统一处理
 */
public abstract class BasePlayerActivity extends BaseToolBarActivity implements LoggingView {

    protected abstract void initPlayer();

    public void showShareUI(final ShareInfo shareInfo) {
        ShareInfoBean shareArticleBean = new ShareInfoBean();
        shareArticleBean.setTitle(shareInfo.getTitle());
        shareArticleBean.setDescription(shareInfo.getDesc());
        shareArticleBean.setWebUrl(shareInfo.getTargetUrl());
        shareArticleBean.setImageUrl(shareInfo.getCoverUrl());
        // shareInfo must not be null, since its getters are called without a check.
        ArticleShareUtil.shareContent(this, shareArticleBean, null, this);
    }


    @Override
    public String getViewName() {
        // Both LoggingView methods return null for the view name and for the event parameters.
        return null;
    }

    @Override
    public List<String> eventParams(String name) {
        return null;
    }
}
