package androidx.databinding;

/**
 * The mapper DataBindingUtil uses: the app's mapper, which brings in the mappers it depends on.
 * MergedDataBinderMapper also adds the mappers that it collects from the app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  public DataBinderMapperImpl() {
    addMapper(new au.com.jalreto.DataBinderMapperImpl());
  }
}
