// Stand-in helper shared by the Firestore and Realtime Database stand-ins of this folder: turns
// stored values into an app's model object and back, field by field.
package com.google.firebase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.TreeMap;

public final class Beans {

    private Beans() {
    }

    /** Builds type with its no-argument constructor and fills each field from the same key. */
    public static <T> T toObject(Map<String, ?> values, Class<T> type) {
        try {
            T object = type.getDeclaredConstructor().newInstance();
            for (Field field : type.getDeclaredFields()) {
                Object value = values.get(field.getName());
                if (value == null || Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                if (field.getType() == int.class || field.getType() == Integer.class) {
                    value = ((Number) value).intValue();
                }
                field.setAccessible(true);
                field.set(object, value);
            }
            return object;
        } catch (ReflectiveOperationException | IllegalArgumentException e) {
            throw new IllegalStateException("Cannot build " + type.getName() + " from " + values, e);
        }
    }

    /**
     * Plain value as stored: whole numbers as Long, other numbers as Double, strings and booleans as
     * they are, other objects as sorted maps of their fields.
     */
    public static Object toValue(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Float || value instanceof Double) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        Map<String, Object> map = new TreeMap<>();
        try {
            for (Field field : value.getClass().getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    map.put(field.getName(), toValue(field.get(value)));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return map;
    }
}
