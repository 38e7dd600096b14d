package androidx.databinding;

/**
 * The mapper that an Android build generates for DataBindingUtil: it hands on to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.sysato.remoteAbroad.DataBinderMapperImpl());
    }
}
