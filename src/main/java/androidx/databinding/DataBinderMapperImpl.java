package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  public DataBinderMapperImpl() {
    addMapper(new au.com.jalreto.DataBinderMapperImpl());
  }
}
