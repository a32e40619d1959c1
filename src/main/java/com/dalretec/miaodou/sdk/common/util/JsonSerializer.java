/*
 * Turns an object graph into JSON text with a JSONStringer, choosing a writer by each value's
 * runtime class. toJson hands the root to serializeValue. That method writes nulls and simple
 * values directly and recurses through serializeArray, serializeCollection, serializeMap or
 * serializeObject for containers and beans. Anything that is not boolean, numeric, text, array,
 * collection or map is treated as a bean whose getter-backed fields become string-valued members.
 * Errors are caught inside each writer, so toJson itself does not throw.
 */
package com.dalretec.miaodou.sdk.common.util;

import android.util.Log;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

/**
 * Json序列化类用来格式化数据传输Json格式数据。
 */
public class JsonSerializer {

    /**
     * Used only for the warning logged when writing a null fails.
     */
    private static String tag = "JSONHelper";

    /**
     * 序列化对象，转换json
     */
    public static String toJson(Object obj) {
        JSONStringer dest = new JSONStringer();
        // The stringer accumulates the whole document, and its text is read only after the
        // recursive walk has closed the arrays and objects it opened.
        serializeValue(dest, obj);
        return dest.toString();
    }

    private static void serializeArray(JSONStringer dest, Object array) {
        try {
            // 设定json数组开始标记"["
            dest.array();
            // java.lang.reflect.Array handles primitive arrays too, so an int[]{1, 2} becomes
            // [1,2] with each element boxed.
            int length = Array.getLength(array);
            for (int i = 0; i < length; i++) {
                serializeValue(dest, Array.get(array, i));
            }
            // 设定json数组结束标记"]"
            dest.endArray();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private static void serializeObject(JSONStringer dest, Object obj) {
        try {
            // 设定json对象开始标记"{"
            dest.object();
            // Only fields declared on the runtime class itself are visited; inherited fields are
            // not serialized.
            Class<?> clazz = obj.getClass();
            // 获取类的方法
            Method[] methods = clazz.getDeclaredMethods();
            // 获取类的属性对象
            Field[] fields = clazz.getDeclaredFields();
            for (Field field : fields) {
                try {
                    String name = field.getType().getSimpleName();
                    // A field userId is included only if a method named getUserId is declared on
                    // the class. Fields with is-style getters, or with no getter, are skipped.
                    String key = buildAccessorName(field.getName(), "get");
                    if (hasMethod(methods, key)) {

                        // getMethod finds only public methods, so a declared but non-public getter
                        // throws here and the inner catch silently skips the field.
                        Method method = clazz.getMethod(key);
                        String fieldValue;
                        Object value = method.invoke(obj);
                        // The check is on the field's declared type name. A non-null Date is
                        // formatted with the fixed year-month-day and 24-hour time pattern in the
                        // US locale.
                        if ("Date".equals(name) && value != null) {
                            // 格式化日期格式
                            SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                            fieldValue = fmt.format((Date) value);
                        } else if (value != null) {
                            // Every non-null property is emitted as a JSON string, e.g. an int 5
                            // becomes "5". A nested bean becomes its toString text, not a nested
                            // object.
                            fieldValue = String.valueOf(value);
                        } else {
                            fieldValue = null;
                        }
                        // The key must be written before its value, because JSONStringer requires
                        // that order inside an object.
                        dest.key(field.getName());
                        serializeValue(dest, fieldValue);
                    }
                } catch (Exception e) {
                }
            }
            // 设定json对象结束标记"}"
            dest.endObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static boolean isBeanClass(Class<?> clazz) {
        // A bean is whatever falls into none of the other categories. Types such as Date or an
        // enum that reach serializeValue directly are therefore walked field by field instead of
        // being written as values.
        if (clazz == null) {
            return false;
        }
        boolean simpleClass = isSimpleClass(clazz);
        if (simpleClass) {
            return false;
        }
        boolean arrayClass = isArrayClass(clazz);
        if (arrayClass) {
            return false;
        }
        boolean collectionClass = isCollectionClass(clazz);
        if (collectionClass) {
            return false;
        }
        boolean mapClass = isMapClass(clazz);
        return !mapClass;
    }

    private static void serializeValue(JSONStringer dest, Object value) {
        if (isNullValue(value)) {
            try {
                dest.value(null);
            } catch (JSONException e) {
                Log.w(tag, "No value");
            }
        } else {
            Class<?> clazz = value.getClass();
            // The bean test comes first, but it already excludes arrays, collections and maps, so
            // the order of these branches does not change which writer runs.
            if (isBeanClass(clazz)) {
                serializeObject(dest, value);
            } else if (isArrayClass(clazz)) {
                serializeArray(dest, value);
            } else if (isCollectionClass(clazz)) {
                serializeCollection(dest, (Collection<?>) value);
            } else if (isMapClass(clazz)) {
                serializeMap(dest, (Map<?, ?>) value);
            } else {
                try {
                    // The values left here are booleans, numbers and text, handed to JSONStringer
                    // as they are.
                    dest.value(value);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private static boolean isNullValue(Object value) {
        // Both Java null and the JSONObject.NULL sentinel are written as JSON null.
        return value == JSONObject.NULL || value == null;
    }


    public static boolean isNumberClass(Class<?> clazz) {
        if (clazz == null) {
            return false;
        }
        if (byte.class.isAssignableFrom(clazz)) {
            return true;
        }
        if (short.class.isAssignableFrom(clazz)) {
            return true;
        }
        if (int.class.isAssignableFrom(clazz)) {
            return true;
        }
        if (long.class.isAssignableFrom(clazz)) {
            return true;
        }
        if (float.class.isAssignableFrom(clazz)) {
            return true;
        }
        if (double.class.isAssignableFrom(clazz)) {
            return true;
        }
        // The primitive checks catch primitive classes, and Number covers the boxed forms and
        // other Number subclasses such as BigDecimal.
        return Number.class.isAssignableFrom(clazz);
    }

    public static boolean isTextClass(Class<?> clazz) {
        if (clazz == null) {
            return false;
        }
        if (String.class.isAssignableFrom(clazz)) {
            return true;
        }
        if (char.class.isAssignableFrom(clazz)) {
            return true;
        }
        // char and Character count as text, so they are written as simple values rather than
        // walked as beans.
        return Character.class.isAssignableFrom(clazz);
    }

    private static void serializeCollection(JSONStringer dest, Collection<?> array) {
        try {
            dest.array();
            for (Object value : array) {
                serializeValue(dest, value);
            }
            dest.endArray();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Keys are written as their string form.
     */
    private static void serializeMap(JSONStringer dest, Map<?, ?> map) {
        try {
            dest.object();
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                // A null key becomes the text "null" through String.valueOf.
                dest.key(String.valueOf(entry.getKey()));
                serializeValue(dest, entry.getValue());
            }
            dest.endObject();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static boolean hasMethod(Method[] methods, String name) {
        for (Method method : methods) {
            // Matches by name only, so any method with that name counts as present, whatever its
            // parameters.
            if (!name.equals(method.getName())) {
                continue;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * 拼接访问方法名：前缀 + 首字母大写的属性名
     */
    public static String buildAccessorName(String fieldName, String prefix) {

        // Returns null for a null or empty name; otherwise ("userId", "get") gives "getUserId".
        if (fieldName == null || "".equals(fieldName)) {
            return null;
        }
        return new StringBuilder().append(prefix).append(fieldName.substring(0, 1).toUpperCase()).append(fieldName.substring(1)).toString();
    }

    public static boolean isBooleanClass(Class<?> clazz) {
        if (clazz == null) {
            return false;
        }
        if (boolean.class.isAssignableFrom(clazz)) {
            return true;
        }
        return Boolean.class.isAssignableFrom(clazz);
    }

    public static boolean isArrayClass(Class<?> clazz) {
        if (clazz == null) {
            return false;
        }
        return clazz.isArray();
    }

    public static boolean isCollectionClass(Class<?> clazz) {
        if (clazz == null) {
            return false;
        }
        return Collection.class.isAssignableFrom(clazz);
    }

    public static boolean isMapClass(Class<?> clazz) {
        if (clazz == null) {
            return false;
        }
        return Map.class.isAssignableFrom(clazz);
    }

    /**
     * Simple classes are exactly the boolean, number and text types, and serializeValue writes
     * these as plain JSON values.
     */
    private static boolean isSimpleClass(Class<?> clazz) {
        boolean bool = isBooleanClass(clazz);
        if (bool) {
            return true;
        }
        bool = isNumberClass(clazz);
        if (bool) {
            return true;
        }
        bool = isTextClass(clazz);
        if (bool) {
            return true;
        }
        return false;
    }
}
