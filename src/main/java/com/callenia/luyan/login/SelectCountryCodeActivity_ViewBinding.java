/*
 * Wires SelectCountryCodeActivity's three annotated fields to their views by id and clears them
 * again on unbind. The one-argument constructor searches the window's decor view. A missing id or
 * a wrong view type makes findRequiredViewAsType throw.
 */
package com.callenia.luyan.login;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenia.luyan.R;

import me.yokeyword.indexablerv.IndexableLayout;

public class SelectCountryCodeActivity_ViewBinding implements Unbinder {
    private SelectCountryCodeActivity target;

    public SelectCountryCodeActivity_ViewBinding(SelectCountryCodeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SelectCountryCodeActivity_ViewBinding(SelectCountryCodeActivity target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
        target.indexableLayout = Utils.findRequiredViewAsType(source, R.id.indexableLayout, "field 'indexableLayout'", IndexableLayout.class);
    }

    @Override
    public void unbind() {
        SelectCountryCodeActivity target = this.target;
        // Unbinding twice is rejected: target is nulled on the first call, so a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references means the activity no longer holds its views after unbind.
        target.tv_title = null;
        target.mToolBar = null;
        target.indexableLayout = null;
    }
}
