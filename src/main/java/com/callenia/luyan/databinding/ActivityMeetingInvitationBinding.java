/*
 * Abstract binding for the meeting-invitation layout. It holds three public views set by the
 * subclass constructor. Its static inflate and bind methods all reach the same layout resource,
 * and the overloads that take no component fill in the default DataBindingComponent.
 */
package com.callenia.luyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.callenia.luyan.R;

public abstract class ActivityMeetingInvitationBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout invite;

  @NonNull
  public final TextView invitedTip;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * _localFieldCount tells the parent how many observable fields the subclass tracks; the three
   * views arrive already found and are stored as given.
   */
  protected ActivityMeetingInvitationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout invite, TextView invitedTip, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.invite = invite;
    this.invitedTip = invitedTip;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivityMeetingInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is a DataBindingComponent passed as Object.
   */
  @NonNull
  @Deprecated
  public static ActivityMeetingInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; when attachToRoot is false,
    // root only supplies layout parameters and the new view is not added to it.
    return ViewDataBinding.<ActivityMeetingInvitationBinding>inflateInternal(inflater, R.layout.activity_meeting_invitation, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMeetingInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is a DataBindingComponent passed as Object.
   */
  @NonNull
  @Deprecated
  public static ActivityMeetingInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the XML root's layout parameters are not applied until the returned root
    // view is added to a container.
    return ViewDataBinding.<ActivityMeetingInvitationBinding>inflateInternal(inflater, R.layout.activity_meeting_invitation, null, false, component);
  }

  public static ActivityMeetingInvitationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is a DataBindingComponent passed as Object.
   */
  @Deprecated
  public static ActivityMeetingInvitationBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root inflated from activity_meeting_invitation, since the binding is
    // looked up by that layout id.
    return (ActivityMeetingInvitationBinding)bind(component, view, R.layout.activity_meeting_invitation);
  }
}
