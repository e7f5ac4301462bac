/*
 * A Retrofit converter factory that hands both reply and request body conversion to a default
 * GsonConverterFactory, one per instance.
 */
package app.http;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The JSON converter of the Retrofit client: request and reply bodies through Gson.
 */
public class JsonConverterFactory extends Converter.Factory {

    private final GsonConverterFactory gson = GsonConverterFactory.create();

    public static JsonConverterFactory create() {
        return new JsonConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Gson's factory returns a converter for any type, so Retrofit never reaches factories
        // registered after this one.
        return gson.responseBodyConverter(type, annotations, retrofit);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // Requests are serialized with the same default Gson that parses replies.
        return gson.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }
}
