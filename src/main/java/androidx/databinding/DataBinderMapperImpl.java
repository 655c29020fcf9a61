package androidx.databinding;

/**
 * The mapper DataBindingUtil uses: the app's mapper, which brings in the mappers it depends on.
 * It is added by name, so MergedDataBinderMapper loads it on the first lookup.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  public DataBinderMapperImpl() {
    addMapper("au.com.jalreto.DataBinderMapperImpl");
  }
}
