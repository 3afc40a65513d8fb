package androidx.databinding;

/**
 * The app's merged mapper, which DataBindingUtil asks: the app module's mapper, and through its
 * dependencies every other module's.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.application.zomato.DataBinderMapperImpl());
    }
}
