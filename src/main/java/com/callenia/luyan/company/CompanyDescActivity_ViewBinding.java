/*
 * Assigns CompanyDescActivity's three view fields by id from a source view, which defaults to the
 * activity window's decor view, and nulls them again in unbind. findRequiredViewAsType fails at
 * bind time if a view is missing or has another type.
 */
package com.callenia.luyan.company;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenia.luyan.R;

public class CompanyDescActivity_ViewBinding implements Unbinder {
    private CompanyDescActivity target;

    public CompanyDescActivity_ViewBinding(CompanyDescActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CompanyDescActivity_ViewBinding(CompanyDescActivity target, View source) {
        this.target = target;

        target.mGongSiJianJieContent = Utils.findRequiredViewAsType(source, R.id.id_guanfang_jianjie_content, "field 'mGongSiJianJieContent'", TextView.class);
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    }

    @Override
    public void unbind() {
        CompanyDescActivity target = this.target;
        // unbind works once; because the target is cleared, a second call throws instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mGongSiJianJieContent = null;
        target.mToolBar = null;
        target.tv_title = null;
    }
}
