/*
 * Binds the new-contact screen's views into typed fields for the parent binding and keeps the
 * minimal rebinding state the data-binding runtime expects. The public constructor has mapBindings
 * scan the inflated tree into a 93-slot array. Views with ids go to the slots listed in
 * sViewsWithIds, and the rest go to slots 0 to 29. The private constructor then casts each slot
 * into the parent's fields. The layout has no variables or observed fields, so the single dirty
 * flag only records that a rebind was requested, and executeBindings does nothing beyond clearing
 * it.
 */
package com.callenia.luyan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.callenia.luyan.R;

public class ActivityNewContactBindingImpl extends ActivityNewContactBinding  {

    /**
     * No layouts are included in this screen, so mapBindings gets no include table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slots 30 to 92 come from this table,
     * while slots 0 to 29 are views without an entry here, located by the tags the layout gives
     * them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Built once when the class loads; every slot number put here must stay below the array
        // size of 93 given to mapBindings in the public constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_wall, 30);
        sViewsWithIds.put(R.id.ll_back, 31);
        sViewsWithIds.put(R.id.iv_back, 32);
        sViewsWithIds.put(R.id.tv_page_name, 33);
        sViewsWithIds.put(R.id.tv_finish, 34);
        sViewsWithIds.put(R.id.et_name, 35);
        sViewsWithIds.put(R.id.et_english_name, 36);
        sViewsWithIds.put(R.id.iv_english_name_delete, 37);
        sViewsWithIds.put(R.id.et_mobilephone, 38);
        sViewsWithIds.put(R.id.iv_mobilephone_add, 39);
        sViewsWithIds.put(R.id.et_mobilephone2, 40);
        sViewsWithIds.put(R.id.iv_mobilephone_delete, 41);
        sViewsWithIds.put(R.id.et_mobilephone3, 42);
        sViewsWithIds.put(R.id.iv_mobilephone_delete2, 43);
        sViewsWithIds.put(R.id.et_phone, 44);
        sViewsWithIds.put(R.id.iv_phone_add, 45);
        sViewsWithIds.put(R.id.et_phone2, 46);
        sViewsWithIds.put(R.id.iv_phone_delete, 47);
        sViewsWithIds.put(R.id.et_phone3, 48);
        sViewsWithIds.put(R.id.iv_phone_delete2, 49);
        sViewsWithIds.put(R.id.et_email, 50);
        sViewsWithIds.put(R.id.iv_email_add, 51);
        sViewsWithIds.put(R.id.et_email2, 52);
        sViewsWithIds.put(R.id.iv_email_delete, 53);
        sViewsWithIds.put(R.id.et_email3, 54);
        sViewsWithIds.put(R.id.iv_email_delete2, 55);
        sViewsWithIds.put(R.id.et_company, 56);
        sViewsWithIds.put(R.id.et_english_company, 57);
        sViewsWithIds.put(R.id.iv_english_company_delete, 58);
        sViewsWithIds.put(R.id.et_position, 59);
        sViewsWithIds.put(R.id.et_english_position, 60);
        sViewsWithIds.put(R.id.iv_english_position_delete, 61);
        sViewsWithIds.put(R.id.et_department, 62);
        sViewsWithIds.put(R.id.iv_department_delete, 63);
        sViewsWithIds.put(R.id.et_english_department, 64);
        sViewsWithIds.put(R.id.iv_english_department_delete, 65);
        sViewsWithIds.put(R.id.et_addr, 66);
        sViewsWithIds.put(R.id.et_english_addr, 67);
        sViewsWithIds.put(R.id.iv_english_addr_delete, 68);
        sViewsWithIds.put(R.id.et_postcode, 69);
        sViewsWithIds.put(R.id.iv_postcode_delete, 70);
        sViewsWithIds.put(R.id.et_url, 71);
        sViewsWithIds.put(R.id.iv_url_delete, 72);
        sViewsWithIds.put(R.id.et_fax, 73);
        sViewsWithIds.put(R.id.iv_fax_delete, 74);
        sViewsWithIds.put(R.id.et_qq, 75);
        sViewsWithIds.put(R.id.iv_qq_delete, 76);
        sViewsWithIds.put(R.id.et_msn, 77);
        sViewsWithIds.put(R.id.iv_msn_delete, 78);
        sViewsWithIds.put(R.id.et_wx, 79);
        sViewsWithIds.put(R.id.iv_wx_delete, 80);
        sViewsWithIds.put(R.id.et_blog, 81);
        sViewsWithIds.put(R.id.iv_blog_delete, 82);
        sViewsWithIds.put(R.id.et_account, 83);
        sViewsWithIds.put(R.id.iv_account_delete, 84);
        sViewsWithIds.put(R.id.et_other, 85);
        sViewsWithIds.put(R.id.iv_other_delete, 86);
        sViewsWithIds.put(R.id.tv_extra_info, 87);
        sViewsWithIds.put(R.id.iv_card, 88);
        sViewsWithIds.put(R.id.tv_choose_pic, 89);
        sViewsWithIds.put(R.id.iv_card_delete, 90);
        // Slots 91 and 92 are the highest. The constructor casts 92 to AVLoadingIndicatorView and
        // 91 to LinearLayout, so the views with these ids must have those types or construction
        // fails with a ClassCastException.
        sViewsWithIds.put(R.id.loading_layout, 91);
        sViewsWithIds.put(R.id.avi, 92);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * This field, the other mboundView fields and mboundView0 above hold the views at slots 0, 1,
     * 2, 4, 7, 10, 13, 15 and 19, which are not passed to the parent constructor; they are kept
     * here so their tags can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    @NonNull
    private final android.widget.LinearLayout mboundView15;
    @NonNull
    private final android.widget.LinearLayout mboundView19;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView7;

    /**
     * Builds the binding for an already inflated root; 93 is the slot count, one more than the
     * highest slot, 92.
     */
    public ActivityNewContactBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 93, sIncludes, sViewsWithIds));
    }
    /**
     * Hands the casts to the parent in the order of its constructor parameters; the argument
     * order, not the slot number, decides which parent field each view lands in, so the two must
     * be changed together.
     */
    private ActivityNewContactBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local-field count: this layout observes no objects, which is why
        // onFieldChange never has anything to handle.
        super(bindingComponent, root, 0
            , (com.wang.avi.AVLoadingIndicatorView) bindings[92]
            , (android.widget.EditText) bindings[83]
            , (android.widget.EditText) bindings[66]
            , (android.widget.EditText) bindings[81]
            , (android.widget.EditText) bindings[56]
            , (android.widget.EditText) bindings[62]
            , (android.widget.EditText) bindings[50]
            , (android.widget.EditText) bindings[52]
            , (android.widget.EditText) bindings[54]
            , (android.widget.EditText) bindings[67]
            , (android.widget.EditText) bindings[57]
            , (android.widget.EditText) bindings[64]
            , (android.widget.EditText) bindings[36]
            , (android.widget.EditText) bindings[60]
            , (android.widget.EditText) bindings[73]
            , (android.widget.EditText) bindings[38]
            , (android.widget.EditText) bindings[40]
            , (android.widget.EditText) bindings[42]
            , (android.widget.EditText) bindings[77]
            , (android.widget.EditText) bindings[35]
            , (android.widget.EditText) bindings[85]
            , (android.widget.EditText) bindings[44]
            , (android.widget.EditText) bindings[46]
            , (android.widget.EditText) bindings[48]
            , (android.widget.EditText) bindings[59]
            , (android.widget.EditText) bindings[69]
            , (android.widget.EditText) bindings[75]
            , (android.widget.EditText) bindings[71]
            , (android.widget.EditText) bindings[79]
            , (android.widget.ImageView) bindings[84]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[82]
            , (android.widget.ImageView) bindings[88]
            , (android.widget.ImageView) bindings[90]
            , (android.widget.ImageView) bindings[63]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.ImageView) bindings[68]
            , (android.widget.ImageView) bindings[58]
            , (android.widget.ImageView) bindings[65]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[61]
            , (android.widget.ImageView) bindings[74]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[78]
            , (android.widget.ImageView) bindings[86]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[70]
            , (android.widget.ImageView) bindings[76]
            , (android.widget.ImageView) bindings[72]
            , (android.widget.ImageView) bindings[80]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[91]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.TextView) bindings[89]
            , (android.widget.TextView) bindings[87]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[33]
            );
        // The ll views cleared here all sit at slots below 30, found through their layout tags, so
        // those tags are cleared once captured; views at slots 30 and above, found by id, are left
        // untouched.
        this.llAccount.setTag(null);
        this.llBlog.setTag(null);
        this.llDepartment.setTag(null);
        this.llEmail2.setTag(null);
        this.llEmail3.setTag(null);
        this.llEnglishAddr.setTag(null);
        this.llEnglishCompany.setTag(null);
        this.llEnglishDepartment.setTag(null);
        this.llEnglishName.setTag(null);
        this.llEnglishPosition.setTag(null);
        this.llFax.setTag(null);
        this.llMobilephone2.setTag(null);
        this.llMobilephone3.setTag(null);
        this.llMsn.setTag(null);
        this.llOther.setTag(null);
        this.llPhone2.setTag(null);
        this.llPhone3.setTag(null);
        this.llPostcode.setTag(null);
        this.llQq.setTag(null);
        this.llUrl.setTag(null);
        this.llWx.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView19 = (android.widget.LinearLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        // Marks the root view with this binding so the data-binding helpers can find it from the
        // view later.
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with the single flag 0x1 and
        // schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which hasPendingBindings and executeBindings also read and
        // write under the same monitor.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it now; with no expressions to evaluate,
        // that pass only clears the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work whenever any dirty bit is set, so it returns true from construction
        // until the first executeBindings pass runs.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * This layout declares no variables; any id is accepted and true is returned without storing
     * the value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * With zero local fields nothing is ever registered, so no change can mark this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The only work is resetting mDirtyFlags to 0, which makes hasPendingBindings return false
     * until invalidateAll runs again.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
