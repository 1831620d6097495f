/*
 * Retrofit converter factory that turns each response body into the service method's declared type
 * with one shared Gson instance, whatever the annotations are.
 */
package zj.health.fjzl.pt.global.data.jsonconvert;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 以 JSON 方式转换返回
 */
public class JsonConverterFactory extends Converter.Factory {

    /**
     * Shared by every converter this factory hands out.
     */
    private final Gson gson = new Gson();

    public static JsonConverterFactory create() {
        return new JsonConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(final Type type, Annotation[] annotations, Retrofit retrofit) {
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody value) throws java.io.IOException {
                // The finally block closes the body whether parsing succeeds or throws; a
                // malformed body reaches the caller as Gson's exception.
                try {
                    return gson.fromJson(value.charStream(), TypeToken.get(type).getType());
                } finally {
                    value.close();
                }
            }
        };
    }
}
