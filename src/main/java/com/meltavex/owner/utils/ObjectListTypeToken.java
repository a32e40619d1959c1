/*
 * A Gson type token that carries the generic type List<Object> for parsing.
 */
package com.meltavex.owner.utils;

import com.google.gson.reflect.TypeToken;

import java.util.List;

final class ObjectListTypeToken extends TypeToken<List<Object>> {
}
