/*
 * Gson factory that supplies a StringNullAdapter only when Gson asks for a String adapter, and
 * declines every other type.
 */
package com.pellavia.www.company.mllx.api.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

/**
 * @Description: GSON字符串为null的情况处理
 */
public class NullStringEmptyTypeAdapterFactory<T> implements TypeAdapterFactory {

    @SuppressWarnings("unchecked")
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<T> rawType = (Class<T>) type.getRawType();
        // Returning null tells Gson this factory does not handle the type, so Gson moves on to its
        // next factory.
        if (rawType != String.class) {
            return null;
        }
        return (TypeAdapter<T>) new StringNullAdapter();
    }
}
