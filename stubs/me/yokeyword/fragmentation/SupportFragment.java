// Stand-in for Fragmentation (me.yokeyword.fragmentation): a fragment of the stack. It starts
// other fragments on top of itself, pops, shows and hides its children, and tells subclasses when
// it first and each time becomes visible to the user (resumed, not hidden, its page selected, and
// its parent visible), and each time it stops being visible.
package me.yokeyword.fragmentation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class SupportFragment extends Fragment implements ISupportFragment {
  protected FragmentActivity _mActivity;

  private Bundle savedState;
  private boolean lazyInitDone;
  private boolean supportVisible;

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    _mActivity = requireActivity();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    savedState = savedInstanceState;
  }

  @Override
  public void onResume() {
    super.onResume();
    updateVisible();
  }

  @Override
  public void onPause() {
    super.onPause();
    updateVisible();
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    updateVisible();
  }

  @Override
  @SuppressWarnings("deprecation")
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    if (isAdded()) {
      updateVisible();
    }
  }

  /** Called once, the first time the fragment becomes visible. */
  public void onLazyInitView(@Nullable Bundle savedInstanceState) {
  }

  /** Called each time the fragment becomes visible. */
  public void onSupportVisible() {
  }

  /** Called each time the fragment stops being visible. */
  public void onSupportInvisible() {
  }

  /** The result hook of a started fragment; this stand-in's stack starts none for a result. */
  public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
  }

  /** Adds the fragment into this fragment's container above it and hides this one. */
  public void start(ISupportFragment toFragment) {
    Fragment fragment = (Fragment) toFragment;
    String tag = fragment.getClass().getName();
    getParentFragmentManager().beginTransaction()
        .add(getId(), fragment, tag)
        .hide(this)
        .addToBackStack(tag)
        .commit();
  }

  /** Removes this fragment's stack's top fragment, showing the one under it. */
  public void pop() {
    getParentFragmentManager().popBackStack();
  }

  /** Adds the children into the container, showing the one at showPosition only. */
  public void loadMultipleRootFragment(int containerId, int showPosition,
      ISupportFragment... toFragments) {
    FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
    for (int i = 0; i < toFragments.length; i++) {
      Fragment fragment = (Fragment) toFragments[i];
      transaction.add(containerId, fragment, fragment.getClass().getName());
      if (i != showPosition) {
        transaction.hide(fragment);
      }
    }
    transaction.commit();
  }

  public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
    FragmentTransaction transaction = getChildFragmentManager().beginTransaction()
        .show((Fragment) showFragment);
    if (hideFragment != null && hideFragment != showFragment) {
      transaction.hide((Fragment) hideFragment);
    }
    transaction.commit();
  }

  /** The added child of exactly this class, or null. */
  public <T extends ISupportFragment> T findChildFragment(Class<T> fragmentClass) {
    return find(getChildFragmentManager(), fragmentClass);
  }

  protected void hideSoftInput() {
    Activity activity = getActivity();
    if (activity == null) {
      return;
    }
    View focus = activity.getCurrentFocus();
    View target = focus != null ? focus : getView();
    if (target != null) {
      InputMethodManager manager =
          (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
      manager.hideSoftInputFromWindow(target.getWindowToken(), 0);
    }
  }

  static <T extends ISupportFragment> T find(FragmentManager manager, Class<T> fragmentClass) {
    for (Fragment fragment : manager.getFragments()) {
      if (fragment.getClass() == fragmentClass) {
        return fragmentClass.cast(fragment);
      }
    }
    return null;
  }

  @SuppressWarnings("deprecation")
  private boolean shouldBeVisible() {
    if (!isResumed() || isHidden() || !getUserVisibleHint()) {
      return false;
    }
    Fragment parent = getParentFragment();
    if (parent instanceof SupportFragment) {
      return ((SupportFragment) parent).supportVisible;
    }
    return parent == null || (parent.isResumed() && !parent.isHidden());
  }

  private void updateVisible() {
    boolean visible = shouldBeVisible();
    if (visible == supportVisible) {
      return;
    }
    supportVisible = visible;
    if (visible) {
      if (!lazyInitDone) {
        lazyInitDone = true;
        onLazyInitView(savedState);
      }
      onSupportVisible();
    } else {
      onSupportInvisible();
    }
    if (isAdded()) {
      for (Fragment child : getChildFragmentManager().getFragments()) {
        if (child instanceof SupportFragment) {
          ((SupportFragment) child).updateVisible();
        }
      }
    }
  }
}
