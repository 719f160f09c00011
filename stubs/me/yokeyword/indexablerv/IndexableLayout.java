// Stand-in for IndexableRecyclerView (me.yokeyword.indexablerv): a list that groups the adapter's
// items under the initial letter of their index text (the pinyin initial for Chinese text, # for
// anything else), below the header adapters' blocks, with a letter bar at the side that jumps to a
// group and shows the letter in an overlay.
package me.yokeyword.indexablerv;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.icu.text.Transliterator;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class IndexableLayout extends FrameLayout {
  private static final int TYPE_TITLE = Integer.MAX_VALUE - 1;
  private static final int TYPE_CONTENT = Integer.MAX_VALUE - 2;
  private static final String OTHERS = "#";
  private static Transliterator toLatin;

  private final RecyclerView recyclerView;
  private final LinearLayout letterBar;
  private final TextView overlay;
  private final Rows rows = new Rows();
  private final List<IndexableHeaderAdapter<?>> headers = new ArrayList<>();
  private final Map<String, Integer> sections = new LinkedHashMap<>();
  private final Runnable refresh = this::refresh;
  private IndexableAdapter<?> adapter;
  private int compareMode;
  private boolean showAllLetter = true;

  public IndexableLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    recyclerView = new RecyclerView(context);
    recyclerView.setLayoutManager(new LinearLayoutManager(context));
    recyclerView.setAdapter(rows);
    addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    letterBar = new LinearLayout(context);
    letterBar.setOrientation(LinearLayout.VERTICAL);
    letterBar.setOnTouchListener((v, event) -> onLetterTouch(event));
    addView(letterBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
        Gravity.END | Gravity.CENTER_VERTICAL));
    overlay = new TextView(context);
    overlay.setTextColor(Color.WHITE);
    overlay.setTextSize(32);
    overlay.setGravity(Gravity.CENTER);
    overlay.setVisibility(GONE);
    int size = dp(72);
    addView(overlay, new LayoutParams(size, size, Gravity.CENTER));
    setOverlayStyle_MaterialDesign(Color.GRAY);
  }

  public RecyclerView.LayoutManager getLayoutManager() {
    return recyclerView.getLayoutManager();
  }

  public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
    recyclerView.setLayoutManager(layoutManager);
  }

  public IndexableAdapter<?> getAdapter() {
    return adapter;
  }

  public void setAdapter(IndexableAdapter<?> adapter) {
    if (this.adapter != null) {
      this.adapter.watchers.watch(refresh, false);
    }
    this.adapter = adapter;
    if (adapter != null) {
      adapter.watchers.watch(refresh, true);
    }
    refresh();
  }

  public void addHeaderAdapter(IndexableHeaderAdapter<?> header) {
    headers.add(header);
    header.watchers.watch(refresh, true);
    refresh();
  }

  public void removeHeaderAdapter(IndexableHeaderAdapter<?> header) {
    if (headers.remove(header)) {
      header.watchers.watch(refresh, false);
      refresh();
    }
  }

  /** The colour of the overlay that shows the letter picked on the letter bar. */
  public void setOverlayStyle_MaterialDesign(int color) {
    GradientDrawable circle = new GradientDrawable();
    circle.setShape(GradientDrawable.OVAL);
    circle.setColor(color);
    overlay.setBackground(circle);
  }

  /** 0 keeps each group's items in the adapter's order; any other mode sorts them by pinyin. */
  public void setCompareMode(int mode) {
    compareMode = mode;
    refresh();
  }

  /** true lists A to Z and # on the letter bar, false only the letters that have items. */
  public void showAllLetter(boolean showAllLetter) {
    this.showAllLetter = showAllLetter;
    refresh();
  }

  private void refresh() {
    rows.list.clear();
    sections.clear();
    for (IndexableHeaderAdapter<?> header : headers) {
      if (header.getItems().isEmpty()) {
        continue;
      }
      if (header.getIndex() != null) {
        sections.put(header.getIndex(), rows.list.size());
      }
      if (header.getIndexTitle() != null && adapter != null) {
        rows.list.add(new Row(TYPE_TITLE, null, -1, header.getIndexTitle()));
      }
      for (int i = 0; i < header.getItems().size(); i++) {
        rows.list.add(new Row(header.getItemViewType(), header, i, null));
      }
    }
    if (adapter != null) {
      Map<String, List<Integer>> groups = new TreeMap<>((a, b) ->
          a.equals(b) ? 0 : a.equals(OTHERS) ? 1 : b.equals(OTHERS) ? -1 : a.compareTo(b));
      Map<Integer, String> pinyins = new LinkedHashMap<>();
      List<? extends IndexableEntity> items = adapter.getItems();
      for (int i = 0; i < items.size(); i++) {
        IndexableEntity entity = items.get(i);
        String pinyin = pinyin(entity.getFieldIndexBy());
        entity.setFieldPinyinIndexBy(pinyin);
        pinyins.put(i, pinyin);
        char first = pinyin.isEmpty() ? ' ' : pinyin.charAt(0);
        String letter = first >= 'A' && first <= 'Z' ? String.valueOf(first) : OTHERS;
        groups.computeIfAbsent(letter, key -> new ArrayList<>()).add(i);
      }
      for (Map.Entry<String, List<Integer>> group : groups.entrySet()) {
        if (compareMode != 0) {
          group.getValue().sort((a, b) -> pinyins.get(a).compareTo(pinyins.get(b)));
        }
        sections.put(group.getKey(), rows.list.size());
        rows.list.add(new Row(TYPE_TITLE, null, -1, group.getKey()));
        for (int index : group.getValue()) {
          rows.list.add(new Row(TYPE_CONTENT, null, index, null));
        }
      }
    }
    rows.notifyDataSetChanged();
    fillLetterBar();
  }

  private void fillLetterBar() {
    List<String> letters = new ArrayList<>();
    for (IndexableHeaderAdapter<?> header : headers) {
      if (header.getIndex() != null && sections.containsKey(header.getIndex())) {
        letters.add(header.getIndex());
      }
    }
    if (showAllLetter) {
      for (char c = 'A'; c <= 'Z'; c++) {
        letters.add(String.valueOf(c));
      }
      letters.add(OTHERS);
    } else {
      for (String key : sections.keySet()) {
        if (!letters.contains(key)) {
          letters.add(key);
        }
      }
    }
    letterBar.removeAllViews();
    for (String letter : letters) {
      TextView view = new TextView(getContext());
      view.setText(letter);
      view.setTextSize(11);
      view.setGravity(Gravity.CENTER);
      view.setPadding(dp(6), dp(1), dp(6), dp(1));
      letterBar.addView(view);
    }
  }

  private boolean onLetterTouch(MotionEvent event) {
    int action = event.getActionMasked();
    if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
      overlay.setVisibility(GONE);
      return true;
    }
    int count = letterBar.getChildCount();
    if (count == 0 || letterBar.getHeight() == 0) {
      return true;
    }
    int index = (int) (event.getY() / letterBar.getHeight() * count);
    String letter = ((TextView) letterBar.getChildAt(Math.max(0, Math.min(count - 1, index))))
        .getText().toString();
    overlay.setText(letter);
    overlay.setVisibility(VISIBLE);
    Integer position = sections.get(letter);
    if (position != null) {
      RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
      if (manager instanceof LinearLayoutManager) {
        ((LinearLayoutManager) manager).scrollToPositionWithOffset(position, 0);
      } else {
        recyclerView.scrollToPosition(position);
      }
    }
    return true;
  }

  /** Upper-case Latin letters of the text, Chinese characters given as pinyin. */
  private static String pinyin(String text) {
    if (text == null || text.isEmpty()) {
      return "";
    }
    String latin = text;
    // Below Android Q the text is left unconverted, so Chinese names fall under # in this stub.
    // The library converts Chinese text to pinyin on every Android version it supports.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      try {
        if (toLatin == null) {
          toLatin = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        latin = toLatin.transliterate(text);
      } catch (RuntimeException e) {
        latin = text;
      }
    }
    return latin.trim().toUpperCase(Locale.ROOT);
  }

  private int dp(int value) {
    return Math.round(value * getResources().getDisplayMetrics().density);
  }

  private static final class Row {
    final int type;
    final IndexableHeaderAdapter<?> header;
    final int index;
    final String title;

    Row(int type, IndexableHeaderAdapter<?> header, int index, String title) {
      this.type = type;
      this.header = header;
      this.index = index;
      this.title = title;
    }
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private final class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    final List<Row> list = new ArrayList<>();

    @Override
    public int getItemCount() {
      return list.size();
    }

    @Override
    public int getItemViewType(int position) {
      return list.get(position).type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      if (viewType == TYPE_TITLE) {
        return adapter.onCreateTitleViewHolder(parent);
      }
      if (viewType == TYPE_CONTENT) {
        return adapter.onCreateContentViewHolder(parent);
      }
      for (Row row : list) {
        if (row.type == viewType && row.header != null) {
          return row.header.onCreateContentViewHolder(parent);
        }
      }
      throw new IllegalStateException("no adapter makes rows of type " + viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
      Row row = list.get(position);
      View view = holder.itemView;
      if (row.type == TYPE_TITLE) {
        adapter.onBindTitleViewHolder(holder, row.title);
        view.setOnClickListener(null);
        view.setOnLongClickListener(null);
      } else if (row.header != null) {
        IndexableHeaderAdapter header = row.header;
        header.onBindContentViewHolder(holder, header.getItems().get(row.index));
        view.setOnClickListener(v -> header.onItemClick(holder, row.index, false));
        view.setOnLongClickListener(v -> header.onItemClick(holder, row.index, true));
      } else {
        IndexableAdapter content = adapter;
        Object entity = content.getItems().get(row.index);
        content.onBindContentViewHolder(holder, (IndexableEntity) entity);
        view.setOnClickListener(v -> {
          if (content.clickListener != null) {
            content.clickListener.onItemClick(v, row.index, holder.getBindingAdapterPosition(), entity);
          }
        });
        view.setOnLongClickListener(v -> content.longClickListener != null
            && content.longClickListener.onItemLongClick(v, row.index,
            holder.getBindingAdapterPosition(), entity));
      }
    }
  }
}
