/*
 * A Retrofit converter factory that hands over a reply declared as String as its raw body text.
 * Returning null for other types lets Retrofit try the next registered factory.
 */
package com.lorsara.arms.data.net;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Registered before Gson: a reply declared as String is handed over as its plain text; every
 * other type is left to the next factory (Gson).
 */
public class ResponseConverterFactory extends Converter.Factory {

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (type != String.class) {
            return null;
        }
        return new Converter<ResponseBody, String>() {
            @Override
            public String convert(ResponseBody value) throws java.io.IOException {
                try {
                    // string() reads the whole body into memory, decoding it with the Content-Type
                    // charset or UTF-8 otherwise. finally closes the body even when reading fails.
                    return value.string();
                } finally {
                    value.close();
                }
            }
        };
    }
}
