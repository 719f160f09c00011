/*
 * Holds a typed reference to each view of the card-editing layout, activity_edit_card, and
 * provides the static inflate and bind entry points that build an instance from that layout. The
 * class is abstract and has no binding logic of its own. A subclass collects the views and passes
 * them, in the constructor's fixed parameter order, to be stored in public final fields that
 * callers read directly. Overloads without a component argument forward to their deprecated
 * counterparts with DataBindingUtil's default component. Those counterparts hand the layout id to
 * ViewDataBinding.
 */
package com.callenia.luyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callenia.luyan.R;
import com.callenia.luyan.view.MyRecyclerView;
import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class ActivityEditCardBinding extends ViewDataBinding {
  /**
   * Fields are listed alphabetically by name, and the constructor parameters follow that same
   * order. Keeping the two lists in step is what puts each view in its slot. The EditText group
   * comes first; names ending in 2 or 3, such as etEmail2 and etEmail3, are separate views beside
   * the unnumbered one.
   */
  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etAddr;

  @NonNull
  public final EditText etBlog;

  @NonNull
  public final EditText etCompany;

  @NonNull
  public final EditText etDepartment;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etEmail2;

  @NonNull
  public final EditText etEmail3;

  @NonNull
  public final EditText etEnglishAddr;

  @NonNull
  public final EditText etEnglishCompany;

  @NonNull
  public final EditText etEnglishDepartment;

  @NonNull
  public final EditText etEnglishName;

  @NonNull
  public final EditText etEnglishPosition;

  @NonNull
  public final EditText etFax;

  @NonNull
  public final EditText etMobilephone;

  @NonNull
  public final EditText etMobilephone2;

  @NonNull
  public final EditText etMobilephone3;

  @NonNull
  public final EditText etMsn;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etOther;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPhone2;

  @NonNull
  public final EditText etPhone3;

  @NonNull
  public final EditText etPosition;

  @NonNull
  public final EditText etPostcode;

  @NonNull
  public final EditText etQq;

  @NonNull
  public final EditText etUrl;

  @NonNull
  public final EditText etWx;

  /**
   * Typed as the third-party TagFlowLayout from the com.zhy flowlayout package, so callers reach
   * its API without a cast.
   */
  @NonNull
  public final TagFlowLayout idFlowlayout;

  /**
   * The ImageView group: names end in Delete or Add and echo an EditText name, as with
   * ivEmailDelete for etEmail. This class wires no click handling between them, so any listener
   * has to be set on the field by the code holding the binding.
   */
  @NonNull
  public final ImageView ivAccountDelete;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBlogDelete;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final ImageView ivCardDelete;

  @NonNull
  public final ImageView ivDepartmentDelete;

  @NonNull
  public final ImageView ivEmailAdd;

  @NonNull
  public final ImageView ivEmailDelete;

  @NonNull
  public final ImageView ivEmailDelete2;

  @NonNull
  public final ImageView ivEnglishAddrDelete;

  @NonNull
  public final ImageView ivEnglishCompanyDelete;

  @NonNull
  public final ImageView ivEnglishDepartmentDelete;

  @NonNull
  public final ImageView ivEnglishNameDelete;

  @NonNull
  public final ImageView ivEnglishPositionDelete;

  @NonNull
  public final ImageView ivFaxDelete;

  @NonNull
  public final ImageView ivMobilephoneAdd;

  @NonNull
  public final ImageView ivMobilephoneDelete;

  @NonNull
  public final ImageView ivMobilephoneDelete2;

  @NonNull
  public final ImageView ivMsnDelete;

  @NonNull
  public final ImageView ivOtherDelete;

  @NonNull
  public final ImageView ivPhoneAdd;

  @NonNull
  public final ImageView ivPhoneDelete;

  @NonNull
  public final ImageView ivPhoneDelete2;

  @NonNull
  public final ImageView ivPostcodeDelete;

  @NonNull
  public final ImageView ivQqDelete;

  @NonNull
  public final ImageView ivUrlDelete;

  @NonNull
  public final ImageView ivWxDelete;

  /**
   * The LinearLayout group: many names share a suffix with an EditText field, such as llEmail and
   * etEmail, but each is stored independently and the class links none of them.
   */
  @NonNull
  public final LinearLayout llAccount;

  @NonNull
  public final LinearLayout llAddr;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llBlog;

  @NonNull
  public final LinearLayout llBottomBtn;

  @NonNull
  public final LinearLayout llCompany;

  @NonNull
  public final LinearLayout llDepartment;

  @NonNull
  public final LinearLayout llEditCard;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llEmail2;

  @NonNull
  public final LinearLayout llEmail3;

  @NonNull
  public final LinearLayout llEnglishAddr;

  @NonNull
  public final LinearLayout llEnglishCompany;

  @NonNull
  public final LinearLayout llEnglishDepartment;

  @NonNull
  public final LinearLayout llEnglishName;

  @NonNull
  public final LinearLayout llEnglishPosition;

  @NonNull
  public final LinearLayout llFax;

  @NonNull
  public final LinearLayout llMobilephone;

  @NonNull
  public final LinearLayout llMobilephone2;

  @NonNull
  public final LinearLayout llMobilephone3;

  @NonNull
  public final LinearLayout llMsn;

  @NonNull
  public final LinearLayout llOther;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llPhone2;

  @NonNull
  public final LinearLayout llPhone3;

  @NonNull
  public final LinearLayout llPosition;

  @NonNull
  public final LinearLayout llPostcode;

  @NonNull
  public final LinearLayout llQq;

  @NonNull
  public final LinearLayout llUrl;

  @NonNull
  public final LinearLayout llWx;

  /**
   * rlWall is the only RelativeLayout field.
   */
  @NonNull
  public final RelativeLayout rlWall;

  /**
   * rvInfo is typed as the app's own MyRecyclerView from com.callenia.luyan.view, not as an
   * androidx class.
   */
  @NonNull
  public final MyRecyclerView rvInfo;

  /**
   * This is the platform android.widget.Switch, imported directly.
   */
  @NonNull
  public final Switch swSaveAddressBook;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvExtraInfo;

  /**
   * tvFinish and tvUploadNow are CheckedTextView, so unlike the other tv fields they carry a
   * checked state through setChecked and isChecked.
   */
  @NonNull
  public final CheckedTextView tvFinish;

  @NonNull
  public final TextView tvPageName;

  @NonNull
  public final CheckedTextView tvUploadNow;

  /**
   * Parameters are positional and many share a type. Passing two EditTexts in swapped order still
   * compiles, but stores each view under the other's name. When a view is added, the parameter
   * list, the field list and the caller's argument order must change together. _localFieldCount
   * goes unchanged to ViewDataBinding.
   */
  protected ActivityEditCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etAccount, EditText etAddr, EditText etBlog, EditText etCompany,
      EditText etDepartment, EditText etEmail, EditText etEmail2, EditText etEmail3,
      EditText etEnglishAddr, EditText etEnglishCompany, EditText etEnglishDepartment,
      EditText etEnglishName, EditText etEnglishPosition, EditText etFax, EditText etMobilephone,
      EditText etMobilephone2, EditText etMobilephone3, EditText etMsn, EditText etName,
      EditText etOther, EditText etPhone, EditText etPhone2, EditText etPhone3, EditText etPosition,
      EditText etPostcode, EditText etQq, EditText etUrl, EditText etWx,
      TagFlowLayout idFlowlayout, ImageView ivAccountDelete, ImageView ivBack,
      ImageView ivBlogDelete, ImageView ivCard, ImageView ivCardDelete,
      ImageView ivDepartmentDelete, ImageView ivEmailAdd, ImageView ivEmailDelete,
      ImageView ivEmailDelete2, ImageView ivEnglishAddrDelete, ImageView ivEnglishCompanyDelete,
      ImageView ivEnglishDepartmentDelete, ImageView ivEnglishNameDelete,
      ImageView ivEnglishPositionDelete, ImageView ivFaxDelete, ImageView ivMobilephoneAdd,
      ImageView ivMobilephoneDelete, ImageView ivMobilephoneDelete2, ImageView ivMsnDelete,
      ImageView ivOtherDelete, ImageView ivPhoneAdd, ImageView ivPhoneDelete,
      ImageView ivPhoneDelete2, ImageView ivPostcodeDelete, ImageView ivQqDelete,
      ImageView ivUrlDelete, ImageView ivWxDelete, LinearLayout llAccount, LinearLayout llAddr,
      LinearLayout llBack, LinearLayout llBlog, LinearLayout llBottomBtn, LinearLayout llCompany,
      LinearLayout llDepartment, LinearLayout llEditCard, LinearLayout llEmail, LinearLayout llEmail2,
      LinearLayout llEmail3, LinearLayout llEnglishAddr, LinearLayout llEnglishCompany,
      LinearLayout llEnglishDepartment, LinearLayout llEnglishName, LinearLayout llEnglishPosition,
      LinearLayout llFax, LinearLayout llMobilephone, LinearLayout llMobilephone2,
      LinearLayout llMobilephone3, LinearLayout llMsn, LinearLayout llOther, LinearLayout llPhone,
      LinearLayout llPhone2, LinearLayout llPhone3, LinearLayout llPosition, LinearLayout llPostcode,
      LinearLayout llQq, LinearLayout llUrl, LinearLayout llWx, RelativeLayout rlWall,
      MyRecyclerView rvInfo, Switch swSaveAddressBook, TextView tvConfirm, TextView tvExtraInfo,
      CheckedTextView tvFinish, TextView tvPageName, CheckedTextView tvUploadNow) {
    // The superclass constructor has to run first; after it, each final field is assigned exactly
    // once from the argument of the same name.
    super(_bindingComponent, _root, _localFieldCount);
    this.etAccount = etAccount;
    this.etAddr = etAddr;
    this.etBlog = etBlog;
    this.etCompany = etCompany;
    this.etDepartment = etDepartment;
    this.etEmail = etEmail;
    this.etEmail2 = etEmail2;
    this.etEmail3 = etEmail3;
    this.etEnglishAddr = etEnglishAddr;
    this.etEnglishCompany = etEnglishCompany;
    this.etEnglishDepartment = etEnglishDepartment;
    this.etEnglishName = etEnglishName;
    this.etEnglishPosition = etEnglishPosition;
    this.etFax = etFax;
    this.etMobilephone = etMobilephone;
    this.etMobilephone2 = etMobilephone2;
    this.etMobilephone3 = etMobilephone3;
    this.etMsn = etMsn;
    this.etName = etName;
    this.etOther = etOther;
    this.etPhone = etPhone;
    this.etPhone2 = etPhone2;
    this.etPhone3 = etPhone3;
    this.etPosition = etPosition;
    this.etPostcode = etPostcode;
    this.etQq = etQq;
    this.etUrl = etUrl;
    this.etWx = etWx;
    this.idFlowlayout = idFlowlayout;
    this.ivAccountDelete = ivAccountDelete;
    this.ivBack = ivBack;
    this.ivBlogDelete = ivBlogDelete;
    this.ivCard = ivCard;
    this.ivCardDelete = ivCardDelete;
    this.ivDepartmentDelete = ivDepartmentDelete;
    this.ivEmailAdd = ivEmailAdd;
    this.ivEmailDelete = ivEmailDelete;
    this.ivEmailDelete2 = ivEmailDelete2;
    this.ivEnglishAddrDelete = ivEnglishAddrDelete;
    this.ivEnglishCompanyDelete = ivEnglishCompanyDelete;
    this.ivEnglishDepartmentDelete = ivEnglishDepartmentDelete;
    this.ivEnglishNameDelete = ivEnglishNameDelete;
    this.ivEnglishPositionDelete = ivEnglishPositionDelete;
    this.ivFaxDelete = ivFaxDelete;
    this.ivMobilephoneAdd = ivMobilephoneAdd;
    this.ivMobilephoneDelete = ivMobilephoneDelete;
    this.ivMobilephoneDelete2 = ivMobilephoneDelete2;
    this.ivMsnDelete = ivMsnDelete;
    this.ivOtherDelete = ivOtherDelete;
    this.ivPhoneAdd = ivPhoneAdd;
    this.ivPhoneDelete = ivPhoneDelete;
    this.ivPhoneDelete2 = ivPhoneDelete2;
    this.ivPostcodeDelete = ivPostcodeDelete;
    this.ivQqDelete = ivQqDelete;
    this.ivUrlDelete = ivUrlDelete;
    this.ivWxDelete = ivWxDelete;
    this.llAccount = llAccount;
    this.llAddr = llAddr;
    this.llBack = llBack;
    this.llBlog = llBlog;
    this.llBottomBtn = llBottomBtn;
    this.llCompany = llCompany;
    this.llDepartment = llDepartment;
    this.llEditCard = llEditCard;
    this.llEmail = llEmail;
    this.llEmail2 = llEmail2;
    this.llEmail3 = llEmail3;
    this.llEnglishAddr = llEnglishAddr;
    this.llEnglishCompany = llEnglishCompany;
    this.llEnglishDepartment = llEnglishDepartment;
    this.llEnglishName = llEnglishName;
    this.llEnglishPosition = llEnglishPosition;
    this.llFax = llFax;
    this.llMobilephone = llMobilephone;
    this.llMobilephone2 = llMobilephone2;
    this.llMobilephone3 = llMobilephone3;
    this.llMsn = llMsn;
    this.llOther = llOther;
    this.llPhone = llPhone;
    this.llPhone2 = llPhone2;
    this.llPhone3 = llPhone3;
    this.llPosition = llPosition;
    this.llPostcode = llPostcode;
    this.llQq = llQq;
    this.llUrl = llUrl;
    this.llWx = llWx;
    this.rlWall = rlWall;
    this.rvInfo = rvInfo;
    this.swSaveAddressBook = swSaveAddressBook;
    this.tvConfirm = tvConfirm;
    this.tvExtraInfo = tvExtraInfo;
    this.tvFinish = tvFinish;
    this.tvPageName = tvPageName;
    this.tvUploadNow = tvUploadNow;
  }

  /**
   * root supplies the layout params for the inflated tree; with attachToRoot true the tree is also
   * added to root, and the binding is returned either way.
   */
  @NonNull
  public static ActivityEditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_edit_card with the given component and returns
    // the result typed as this class.
    return ViewDataBinding.<ActivityEditCardBinding>inflateInternal(inflater, R.layout.activity_edit_card, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach binding.getRoot() itself, for example as an
   * activity's content view.
   */
  @NonNull
  public static ActivityEditCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attachToRoot mean no parent layout params are applied to the inflated
    // root.
    return ViewDataBinding.<ActivityEditCardBinding>inflateInternal(inflater, R.layout.activity_edit_card, null, false, component);
  }

  /**
   * The view must be the root of an already inflated activity_edit_card layout.
   */
  public static ActivityEditCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding found for the view and layout id is cast to this type before it is returned.
    return (ActivityEditCardBinding)bind(component, view, R.layout.activity_edit_card);
  }
}
