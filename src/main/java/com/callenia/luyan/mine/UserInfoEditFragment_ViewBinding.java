/*
 * Binds a UserInfoEditFragment's four view fields to views found by id under the given root,
 * checking each view's class. unbind sets the fields back to null. Only a two-argument constructor
 * exists, so the caller must supply the root view.
 */
package com.callenia.luyan.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenia.luyan.R;

public class UserInfoEditFragment_ViewBinding implements Unbinder {
  private UserInfoEditFragment target;

  public UserInfoEditFragment_ViewBinding(UserInfoEditFragment target, View source) {
    this.target = target;

    target.mInputContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'mInputContent'", EditText.class);
    target.mInputContentLenght = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mInputContentLenght'", TextView.class);
    target.mToobar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToobar'", Toolbar.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    UserInfoEditFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the null check above.
    this.target = null;

    target.mInputContent = null;
    target.mInputContentLenght = null;
    target.mToobar = null;
    target.tv_title = null;
  }
}
