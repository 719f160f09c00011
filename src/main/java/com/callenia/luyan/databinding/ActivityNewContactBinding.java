/*
 * Abstract binding for the new-contact layout. It holds the layout's views as public final fields,
 * each set once by the subclass constructor from a view the data-binding library already found.
 * The static inflate overloads create activity_new_contact together with its binding, and bind
 * wraps a view that is already inflated. The overloads that take no component fill in the default
 * DataBindingComponent.
 */
package com.callenia.luyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callenia.luyan.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * The class itself observes nothing and has no expressions; it only stores view references and
 * builds or looks up bindings.
 */
public abstract class ActivityNewContactBinding extends ViewDataBinding {
  /**
   * The only field typed from outside the platform and AndroidX, taken from the com.wang.avi
   * library.
   */
  @NonNull
  public final AVLoadingIndicatorView avi;

  /**
   * Each text field has a parameter of the same name in the constructor; etName, etCompany,
   * etPosition and etAddr have neither a delete icon nor a row layout field.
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

  /**
   * etEmail2 and etEmail3 are separate views with row fields llEmail2 and llEmail3; the first
   * email entry has no row field.
   */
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

  /**
   * Mobile phone entries follow the same numbering as email: the second and third entries have row
   * fields llMobilephone2 and llMobilephone3, and the first has none.
   */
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

  /**
   * Phone entries are numbered the same way, with row fields llPhone2 and llPhone3 for the second
   * and third entries only.
   */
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
   * Most of the ImageView fields end in Delete and match a text field by name; the Add icons exist
   * only for email, mobile phone and phone, the three groups with numbered entries.
   */
  @NonNull
  public final ImageView ivAccountDelete;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBlogDelete;

  /**
   * ivCard and ivCardDelete have no matching text field.
   */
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

  /**
   * Delete icons stop at the second entry: ivEmailDelete2 exists but there is no third, and the
   * same holds for mobile phone and phone.
   */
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
   * Row layout fields pair by name with the text fields, apart from the seven text fields noted
   * above that have none.
   */
  @NonNull
  public final LinearLayout llAccount;

  /**
   * llBack pairs by name with ivBack rather than with a text field.
   */
  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llBlog;

  @NonNull
  public final LinearLayout llDepartment;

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
  public final LinearLayout llMobilephone2;

  @NonNull
  public final LinearLayout llMobilephone3;

  @NonNull
  public final LinearLayout llMsn;

  @NonNull
  public final LinearLayout llOther;

  @NonNull
  public final LinearLayout llPhone2;

  @NonNull
  public final LinearLayout llPhone3;

  @NonNull
  public final LinearLayout llPostcode;

  @NonNull
  public final LinearLayout llQq;

  @NonNull
  public final LinearLayout llUrl;

  @NonNull
  public final LinearLayout llWx;

  /**
   * This field is held as a plain LinearLayout, not as an include binding.
   */
  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final RelativeLayout rlWall;

  @NonNull
  public final TextView tvChoosePic;

  @NonNull
  public final TextView tvExtraInfo;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvPageName;

  /**
   * Parameters are positional and sorted by field name, and many share the EditText type, so two
   * swapped arguments of the same type in the subclass call would still compile but store the
   * wrong views; keep this list in step with the caller.
   */
  protected ActivityNewContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AVLoadingIndicatorView avi, EditText etAccount, EditText etAddr, EditText etBlog,
      EditText etCompany, EditText etDepartment, EditText etEmail, EditText etEmail2,
      EditText etEmail3, EditText etEnglishAddr, EditText etEnglishCompany,
      EditText etEnglishDepartment, EditText etEnglishName, EditText etEnglishPosition,
      EditText etFax, EditText etMobilephone, EditText etMobilephone2, EditText etMobilephone3,
      EditText etMsn, EditText etName, EditText etOther, EditText etPhone, EditText etPhone2,
      EditText etPhone3, EditText etPosition, EditText etPostcode, EditText etQq, EditText etUrl,
      EditText etWx, ImageView ivAccountDelete, ImageView ivBack, ImageView ivBlogDelete,
      ImageView ivCard, ImageView ivCardDelete, ImageView ivDepartmentDelete, ImageView ivEmailAdd,
      ImageView ivEmailDelete, ImageView ivEmailDelete2, ImageView ivEnglishAddrDelete,
      ImageView ivEnglishCompanyDelete, ImageView ivEnglishDepartmentDelete,
      ImageView ivEnglishNameDelete, ImageView ivEnglishPositionDelete, ImageView ivFaxDelete,
      ImageView ivMobilephoneAdd, ImageView ivMobilephoneDelete, ImageView ivMobilephoneDelete2,
      ImageView ivMsnDelete, ImageView ivOtherDelete, ImageView ivPhoneAdd,
      ImageView ivPhoneDelete, ImageView ivPhoneDelete2, ImageView ivPostcodeDelete,
      ImageView ivQqDelete, ImageView ivUrlDelete, ImageView ivWxDelete, LinearLayout llAccount,
      LinearLayout llBack, LinearLayout llBlog, LinearLayout llDepartment, LinearLayout llEmail2,
      LinearLayout llEmail3, LinearLayout llEnglishAddr, LinearLayout llEnglishCompany,
      LinearLayout llEnglishDepartment, LinearLayout llEnglishName, LinearLayout llEnglishPosition,
      LinearLayout llFax, LinearLayout llMobilephone2, LinearLayout llMobilephone3,
      LinearLayout llMsn, LinearLayout llOther, LinearLayout llPhone2, LinearLayout llPhone3,
      LinearLayout llPostcode, LinearLayout llQq, LinearLayout llUrl, LinearLayout llWx,
      LinearLayout loadingLayout, RelativeLayout rlWall, TextView tvChoosePic, TextView tvExtraInfo,
      TextView tvFinish, TextView tvPageName) {
    // The count of observed fields goes to the parent, which sizes its change tracking with it;
    // the assignments below are the only place the fields are written.
    super(_bindingComponent, _root, _localFieldCount);
    this.avi = avi;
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
    this.llBack = llBack;
    this.llBlog = llBlog;
    this.llDepartment = llDepartment;
    this.llEmail2 = llEmail2;
    this.llEmail3 = llEmail3;
    this.llEnglishAddr = llEnglishAddr;
    this.llEnglishCompany = llEnglishCompany;
    this.llEnglishDepartment = llEnglishDepartment;
    this.llEnglishName = llEnglishName;
    this.llEnglishPosition = llEnglishPosition;
    this.llFax = llFax;
    this.llMobilephone2 = llMobilephone2;
    this.llMobilephone3 = llMobilephone3;
    this.llMsn = llMsn;
    this.llOther = llOther;
    this.llPhone2 = llPhone2;
    this.llPhone3 = llPhone3;
    this.llPostcode = llPostcode;
    this.llQq = llQq;
    this.llUrl = llUrl;
    this.llWx = llWx;
    this.loadingLayout = loadingLayout;
    this.rlWall = rlWall;
    this.tvChoosePic = tvChoosePic;
    this.tvExtraInfo = tvExtraInfo;
    this.tvFinish = tvFinish;
    this.tvPageName = tvPageName;
  }

  @NonNull
  public static ActivityNewContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is a DataBindingComponent passed as Object.
   */
  @NonNull
  @Deprecated
  public static ActivityNewContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters for the new view, which is
    // returned unattached.
    return ViewDataBinding.<ActivityNewContactBinding>inflateInternal(inflater, R.layout.activity_new_contact, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is a DataBindingComponent passed as Object.
   */
  @NonNull
  @Deprecated
  public static ActivityNewContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the layout parameters declared on the XML root are not applied until the
    // caller adds the returned root view to a container.
    return ViewDataBinding.<ActivityNewContactBinding>inflateInternal(inflater, R.layout.activity_new_contact, null, false, component);
  }

  public static ActivityNewContactBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is a DataBindingComponent passed as Object.
   */
  @Deprecated
  public static ActivityNewContactBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root inflated from activity_new_contact, since the binding is looked
    // up by that layout id before the cast.
    return (ActivityNewContactBinding)bind(component, view, R.layout.activity_new_contact);
  }
}
