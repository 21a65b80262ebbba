/*
 * Builds the merged data binding mapper by registering one generated mapper per build part in a
 * fixed order: the app, then six feature modules, then the common library, then the data binding
 * base adapters.
 */
package android.databinding;

/**
 * The app build's mapper that DataBindingUtil creates: the app's mapper and every module's, with
 * the library's own. The app comes first, so its bindings win for a layout name two parts share.
 */
class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * Reordering these lines changes which mapper is tried first when a layout name is shared.
   */
  DataBinderMapperImpl() {
    addMapper(new com.zentetor.test.DataBinderMapperImpl());
    addMapper(new com.zentetor.module_bill.DataBinderMapperImpl());
    addMapper(new com.zentetor.module_coupon.DataBinderMapperImpl());
    addMapper(new com.zentetor.module_joke.DataBinderMapperImpl());
    addMapper(new com.zentetor.module_news_detail.DataBinderMapperImpl());
    addMapper(new com.zentetor.module_task.DataBinderMapperImpl());
    addMapper(new com.zentetor.module_video.DataBinderMapperImpl());
    addMapper(new com.solvotec.lib_common.DataBinderMapperImpl());
    addMapper(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
  }
}
