// Stand-in for zhy flowlayout (com.zhy.view.flowlayout): a flow of tags made by a TagAdapter. A
// tap on a tag toggles it selected (its view and children take the selected state) and then tells
// the listener. A tag view that the adapter made selected starts selected.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class TagFlowLayout extends FlowLayout {
  public interface OnTagClickListener {
    boolean onTagClick(View view, int position, FlowLayout parent);
  }

  private TagAdapter<?> adapter;
  private OnTagClickListener onTagClickListener;

  public TagFlowLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public TagAdapter<?> getAdapter() {
    return adapter;
  }

  public void setAdapter(TagAdapter<?> adapter) {
    if (this.adapter != null) {
      this.adapter.setOnChanged(null);
    }
    this.adapter = adapter;
    adapter.setOnChanged(this::fillTags);
    fillTags();
  }

  public void setOnTagClickListener(OnTagClickListener listener) {
    onTagClickListener = listener;
  }

  private void fillTags() {
    removeAllViews();
    for (int i = 0; i < adapter.getCount(); i++) {
      View tag = tagView(adapter, i);
      FrameLayout holder = new FrameLayout(getContext());
      MarginLayoutParams params = new MarginLayoutParams(MarginLayoutParams.WRAP_CONTENT,
          MarginLayoutParams.WRAP_CONTENT);
      if (tag.getLayoutParams() instanceof MarginLayoutParams) {
        MarginLayoutParams given = (MarginLayoutParams) tag.getLayoutParams();
        params.setMargins(given.leftMargin, given.topMargin, given.rightMargin, given.bottomMargin);
      }
      LayoutParams size = tag.getLayoutParams();
      holder.addView(tag, size == null ? new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
          LayoutParams.WRAP_CONTENT) : new FrameLayout.LayoutParams(size.width, size.height));
      holder.setSelected(tag.isSelected());
      int position = i;
      holder.setOnClickListener(v -> {
        // Every tap toggles the tag here, with no limit on how many are selected; TagFlowLayout
        // itself caps selection by its max select count, which is unlimited by default.
        holder.setSelected(!holder.isSelected());
        if (onTagClickListener != null) {
          onTagClickListener.onTagClick(holder, position, this);
        }
      });
      addView(holder, params);
    }
  }

  private <T> View tagView(TagAdapter<T> adapter, int position) {
    return adapter.getView(this, position, adapter.getItem(position));
  }
}
