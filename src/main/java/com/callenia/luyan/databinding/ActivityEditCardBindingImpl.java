/*
 * Locates the views of a form layout once and hands them to the abstract ActivityEditCardBinding
 * superclass as typed fields. The public constructor runs mapBindings over the inflated hierarchy
 * to fill a 96-slot array. The private constructor then casts each slot to its widget type, clears
 * the placeholder tags and attaches the binding to the root view. The layout declares no variables
 * and no observable fields, so the dirty-flag methods only track whether a rebind was requested,
 * and executeBindings writes nothing into the views.
 */
package com.callenia.luyan.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.callenia.luyan.R;

public class ActivityEditCardBindingImpl extends ActivityEditCardBinding  {

    /**
     * Null because no included layout with its own binding has to be located inside this one.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array: slots 30 to 95 are filled through this
     * table, while slots 0 to 29 have no entry here and are found by their binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: the view with id rl_wall lands in bindings[30], which the private constructor
        // casts to RelativeLayout.
        sViewsWithIds.put(R.id.rl_wall, 30);
        sViewsWithIds.put(R.id.ll_back, 31);
        sViewsWithIds.put(R.id.iv_back, 32);
        sViewsWithIds.put(R.id.tv_page_name, 33);
        sViewsWithIds.put(R.id.tv_confirm, 34);
        sViewsWithIds.put(R.id.iv_card, 35);
        sViewsWithIds.put(R.id.iv_card_delete, 36);
        sViewsWithIds.put(R.id.id_flowlayout, 37);
        sViewsWithIds.put(R.id.rv_info, 38);
        // et_name goes to slot 39, and the same number reappears in the EditText cast of
        // bindings[39] below, so a slot changed here must be changed in the constructor as well.
        sViewsWithIds.put(R.id.et_name, 39);
        sViewsWithIds.put(R.id.et_english_name, 40);
        sViewsWithIds.put(R.id.iv_english_name_delete, 41);
        sViewsWithIds.put(R.id.et_mobilephone, 42);
        sViewsWithIds.put(R.id.iv_mobilephone_add, 43);
        sViewsWithIds.put(R.id.et_mobilephone2, 44);
        sViewsWithIds.put(R.id.iv_mobilephone_delete, 45);
        sViewsWithIds.put(R.id.et_mobilephone3, 46);
        sViewsWithIds.put(R.id.iv_mobilephone_delete2, 47);
        sViewsWithIds.put(R.id.et_phone, 48);
        sViewsWithIds.put(R.id.iv_phone_add, 49);
        sViewsWithIds.put(R.id.et_phone2, 50);
        sViewsWithIds.put(R.id.iv_phone_delete, 51);
        sViewsWithIds.put(R.id.et_phone3, 52);
        sViewsWithIds.put(R.id.iv_phone_delete2, 53);
        sViewsWithIds.put(R.id.et_email, 54);
        sViewsWithIds.put(R.id.iv_email_add, 55);
        sViewsWithIds.put(R.id.et_email2, 56);
        sViewsWithIds.put(R.id.iv_email_delete, 57);
        sViewsWithIds.put(R.id.et_email3, 58);
        sViewsWithIds.put(R.id.iv_email_delete2, 59);
        sViewsWithIds.put(R.id.et_company, 60);
        sViewsWithIds.put(R.id.et_english_company, 61);
        sViewsWithIds.put(R.id.iv_english_company_delete, 62);
        sViewsWithIds.put(R.id.et_position, 63);
        sViewsWithIds.put(R.id.et_english_position, 64);
        sViewsWithIds.put(R.id.iv_english_position_delete, 65);
        sViewsWithIds.put(R.id.et_department, 66);
        sViewsWithIds.put(R.id.iv_department_delete, 67);
        sViewsWithIds.put(R.id.et_english_department, 68);
        sViewsWithIds.put(R.id.iv_english_department_delete, 69);
        sViewsWithIds.put(R.id.et_addr, 70);
        sViewsWithIds.put(R.id.et_english_addr, 71);
        sViewsWithIds.put(R.id.iv_english_addr_delete, 72);
        sViewsWithIds.put(R.id.et_postcode, 73);
        sViewsWithIds.put(R.id.iv_postcode_delete, 74);
        sViewsWithIds.put(R.id.et_url, 75);
        sViewsWithIds.put(R.id.iv_url_delete, 76);
        sViewsWithIds.put(R.id.et_fax, 77);
        sViewsWithIds.put(R.id.iv_fax_delete, 78);
        sViewsWithIds.put(R.id.et_qq, 79);
        sViewsWithIds.put(R.id.iv_qq_delete, 80);
        sViewsWithIds.put(R.id.et_msn, 81);
        sViewsWithIds.put(R.id.iv_msn_delete, 82);
        sViewsWithIds.put(R.id.et_wx, 83);
        sViewsWithIds.put(R.id.iv_wx_delete, 84);
        sViewsWithIds.put(R.id.et_blog, 85);
        sViewsWithIds.put(R.id.iv_blog_delete, 86);
        sViewsWithIds.put(R.id.et_account, 87);
        sViewsWithIds.put(R.id.iv_account_delete, 88);
        sViewsWithIds.put(R.id.et_other, 89);
        sViewsWithIds.put(R.id.iv_other_delete, 90);
        sViewsWithIds.put(R.id.tv_extra_info, 91);
        sViewsWithIds.put(R.id.sw_save_address_book, 92);
        sViewsWithIds.put(R.id.ll_bottom_btn, 93);
        // Slots 94 and 95 are cast to CheckedTextView rather than TextView in the constructor, so
        // the widgets behind these ids must have that type or the cast fails.
        sViewsWithIds.put(R.id.tv_upload_now, 94);
        sViewsWithIds.put(R.id.tv_finish, 95);
    }
    // views
    private final android.widget.LinearLayout mboundView1;
    /**
     * These two tagged views are not passed to the superclass; they are held here only so their
     * tags can be cleared.
     */
    private final android.widget.LinearLayout mboundView29;

    public ActivityEditCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 96 is the array size and must stay above the largest slot used, 95, or mapBindings would
        // have no room for the last mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 96, sIncludes, sViewsWithIds));
    }
    /**
     * Argument positions are fixed by the superclass constructor, not by slot number; for example
     * bindings[87], the et_account EditText, comes first. The 0 means no observable objects are
     * tracked.
     */
    private ActivityEditCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[87]
            , (android.widget.EditText) bindings[70]
            , (android.widget.EditText) bindings[85]
            , (android.widget.EditText) bindings[60]
            , (android.widget.EditText) bindings[66]
            , (android.widget.EditText) bindings[54]
            , (android.widget.EditText) bindings[56]
            , (android.widget.EditText) bindings[58]
            , (android.widget.EditText) bindings[71]
            , (android.widget.EditText) bindings[61]
            , (android.widget.EditText) bindings[68]
            , (android.widget.EditText) bindings[40]
            , (android.widget.EditText) bindings[64]
            , (android.widget.EditText) bindings[77]
            , (android.widget.EditText) bindings[42]
            , (android.widget.EditText) bindings[44]
            , (android.widget.EditText) bindings[46]
            , (android.widget.EditText) bindings[81]
            , (android.widget.EditText) bindings[39]
            , (android.widget.EditText) bindings[89]
            , (android.widget.EditText) bindings[48]
            , (android.widget.EditText) bindings[50]
            , (android.widget.EditText) bindings[52]
            , (android.widget.EditText) bindings[63]
            , (android.widget.EditText) bindings[73]
            , (android.widget.EditText) bindings[79]
            , (android.widget.EditText) bindings[75]
            , (android.widget.EditText) bindings[83]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[37]
            , (android.widget.ImageView) bindings[88]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[86]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[67]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.ImageView) bindings[59]
            , (android.widget.ImageView) bindings[72]
            , (android.widget.ImageView) bindings[62]
            , (android.widget.ImageView) bindings[69]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[65]
            , (android.widget.ImageView) bindings[78]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[82]
            , (android.widget.ImageView) bindings[90]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[74]
            , (android.widget.ImageView) bindings[80]
            , (android.widget.ImageView) bindings[76]
            , (android.widget.ImageView) bindings[84]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[93]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[30]
            , (com.callenia.luyan.view.MyRecyclerView) bindings[38]
            , (android.widget.Switch) bindings[92]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[91]
            , (android.widget.CheckedTextView) bindings[95]
            , (android.widget.TextView) bindings[33]
            , (android.widget.CheckedTextView) bindings[94]
            );
        // Clears the placeholder tags that mapBindings used to find these tagged views, leaving
        // View.setTag free for application code.
        this.llAccount.setTag(null);
        this.llAddr.setTag(null);
        this.llBlog.setTag(null);
        this.llCompany.setTag(null);
        this.llDepartment.setTag(null);
        this.llEditCard.setTag(null);
        this.llEmail.setTag(null);
        this.llEmail2.setTag(null);
        this.llEmail3.setTag(null);
        this.llEnglishAddr.setTag(null);
        this.llEnglishCompany.setTag(null);
        this.llEnglishDepartment.setTag(null);
        this.llEnglishName.setTag(null);
        this.llEnglishPosition.setTag(null);
        this.llFax.setTag(null);
        this.llMobilephone.setTag(null);
        this.llMobilephone2.setTag(null);
        this.llMobilephone3.setTag(null);
        this.llMsn.setTag(null);
        this.llOther.setTag(null);
        this.llPhone.setTag(null);
        this.llPhone2.setTag(null);
        this.llPhone3.setTag(null);
        this.llPosition.setTag(null);
        this.llPostcode.setTag(null);
        this.llQq.setTag(null);
        this.llUrl.setTag(null);
        this.llWx.setTag(null);
        this.mboundView1 =
            (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView29 =
            (android.widget.LinearLayout) bindings[29];
        this.mboundView29.setTag(null);
        // Stores this binding on the root view, so a later lookup or bind on that view returns
        // this instance instead of building a new one.
        setRootTag(root);
        // Requests the first binding pass, replacing the all-ones starting value of the dirty
        // flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because, with no variables, there is nothing finer to
                // mark than "rebind needed".
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later pass instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from an invalidateAll call until executeBindings resets the flags; the lock
            // matches the synchronized writes in those two methods.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // The layout has no variables, so no value is stored and true is returned for every
        // variable id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were registered, so no change notification can mark this binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags: with no binding expressions there are no view properties to
            // push.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
