package androidx.databinding;

/** DataBindingUtil does {@code new androidx.databinding.DataBinderMapperImpl()}; the compiler normally emits this. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new leaps.video.editor.DataBinderMapperImpl());
  }
}
