/*
 * Lets Retrofit service methods return Optional<T>: the factory claims only Optional types and
 * builds a converter that wraps the result of the converter Retrofit already has for T.
 */
package unnamed;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Optional;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Converts a response body for an Optional&lt;T&gt; return type with the converter for T; an empty
 * result becomes Optional.empty().
 */
public final class OptionalConverterFactory extends Converter.Factory {
    public static final Converter.Factory INSTANCE = new OptionalConverterFactory();

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Returning null tells Retrofit that this factory does not handle the type, so Retrofit
        // asks the next factory.
        if (getRawType(type) != Optional.class) {
            return null;
        }
        // For Optional<User>, index 0 gives User.
        Type innerType = getParameterUpperBound(0, (ParameterizedType) type);
        // The inner converter is looked up once per method rather than once per response, and
        // Retrofit throws here if no converter can handle T.
        final Converter<ResponseBody, Object> delegate = retrofit.responseBodyConverter(innerType, annotations);
        return new Converter<ResponseBody, Optional<Object>>() {
            @Override
            public Optional<Object> convert(ResponseBody value) throws IOException {
                return Optional.ofNullable(delegate.convert(value));
            }
        };
    }
}
