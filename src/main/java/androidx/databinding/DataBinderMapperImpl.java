package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by name; the data-binding compiler generates it for the app.
 * It hands every lookup to the app module's mapper and the mappers that one depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.dorvolia.haiqixin.DataBinderMapperImpl());
  }
}
