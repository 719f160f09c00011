package androidx.databinding;

/**
 * Written as the data binding compiler generates it: DataBindingUtil looks up the layouts of every
 * module through this merged mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.callenia.luyan.DataBinderMapperImpl());
    addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    addMapper(new com.callenia.android.guruuicomponent.library.DataBinderMapperImpl());
    addMapper(new com.callenia.android.gurunetwork.library.DataBinderMapperImpl());
    addMapper(new com.callenia.android.gurukit.DataBinderMapperImpl());
  }
}
