// Stand-in for IndexableRecyclerView (me.yokeyword.indexablerv): an item that names the text its
// index letter is taken from, and is told that text's pinyin.
package me.yokeyword.indexablerv;

public interface IndexableEntity {
  String getFieldIndexBy();

  void setFieldIndexBy(String indexField);

  void setFieldPinyinIndexBy(String pinyin);
}
