package com.callenia.luyan.base;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * A fragment shown as a tab (or a tab's page) of the main screen; it has no back arrow.
 */
public abstract class BaseMainFragment extends SupportFragment {
}
