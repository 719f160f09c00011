// Stand-in for Fragmentation (me.yokeyword.fragmentation): an activity holding a fragment stack on
// its FragmentManager. Back pops the stack, and finishes the activity once the stack is empty.
package me.yokeyword.fragmentation;

import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportActivity extends AppCompatActivity {
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Added after the FragmentManager's own callback, so every back press reaches
    // onBackPressedSupport first.
    getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
      @Override
      public void handleOnBackPressed() {
        onBackPressedSupport();
      }
    });
  }

  /** Pops the top fragment that was started on the stack; with none left, finishes. */
  public void onBackPressedSupport() {
    FragmentManager manager = getSupportFragmentManager();
    if (manager.getBackStackEntryCount() > 0) {
      manager.popBackStack();
    } else {
      finish();
    }
  }

  public FragmentAnimator onCreateFragmentAnimator() {
    return new DefaultHorizontalAnimator();
  }

  /** Adds the stack's bottom fragment into the container; it is not on the back stack. */
  public void loadRootFragment(int containerId, ISupportFragment toFragment) {
    Fragment fragment = (Fragment) toFragment;
    getSupportFragmentManager().beginTransaction()
        .add(containerId, fragment, fragment.getClass().getName())
        .commit();
  }

  /** The added fragment of exactly this class, or null. */
  public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
    return SupportFragment.find(getSupportFragmentManager(), fragmentClass);
  }
}
