/*
 * Stand-in for the Firebase Realtime Database client (see FirebaseDatabase): turns the app's
 * objects into the tree's maps and values and back, property by property through their fields, as
 * the real client does for classes with a no-argument constructor. Null properties are not stored.
 */
package com.google.firebase.database;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class Mapper {

    private Mapper() {
    }

    static Object toTree(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) return value;
        if (value instanceof Double || value instanceof Float) return ((Number) value).doubleValue();
        if (value instanceof Number) return ((Number) value).longValue();
        Map<String, Object> map = new TreeMap<>();
        if (value instanceof Collection) {
            List<Object> list = new ArrayList<>();
            for (Object item : (Collection<?>) value) list.add(toTree(item));
            return Collections.unmodifiableList(list);
        } else if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                Object child = toTree(e.getValue());
                if (child != null) map.put(String.valueOf(e.getKey()), child);
            }
        } else {
            // Reads every instance field through reflection, private ones included, while the
            // public Firebase mapper uses only public fields and getters, so a private field
            // without a getter is stored here but not by the real client.
            for (Field field : fields(value.getClass())) {
                try {
                    Object child = toTree(field.get(value));
                    if (child != null) map.put(field.getName(), child);
                } catch (IllegalAccessException e) {
                    throw new DatabaseException(e.toString());
                }
            }
        }
        return map.isEmpty() ? null : Collections.unmodifiableMap(map);
    }

    static Object toValue(Object tree, Type type) {
        if (tree == null) return null;
        if (type instanceof WildcardType) type = ((WildcardType) type).getUpperBounds()[0];
        Class<?> raw = (Class<?>) (type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type);
        if (raw == Object.class || raw.isInstance(tree) && !(tree instanceof Map) && !(tree instanceof List)) return tree;
        if (raw == String.class) return String.valueOf(tree);
        if (raw == int.class || raw == Integer.class) return ((Number) tree).intValue();
        if (raw == long.class || raw == Long.class) return ((Number) tree).longValue();
        if (raw == double.class || raw == Double.class) return ((Number) tree).doubleValue();
        if (raw == float.class || raw == Float.class) return ((Number) tree).floatValue();
        if (raw == boolean.class) return tree;
        if (List.class.isAssignableFrom(raw)) {
            Type item = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[0] : Object.class;
            List<Object> list = new ArrayList<>();
            for (Object element : (List<?>) tree) list.add(toValue(element, item));
            return list;
        }
        if (Map.class.isAssignableFrom(raw)) return tree;
        try {
            Constructor<?> constructor = raw.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object bean = constructor.newInstance();
            Map<?, ?> map = (Map<?, ?>) tree;
            // Sets the fields directly and never calls setters, unlike the real client, which uses
            // public setters where a class has them.
            for (Field field : fields(raw)) {
                if (map.containsKey(field.getName())) {
                    field.set(bean, toValue(map.get(field.getName()), field.getGenericType()));
                }
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Can't convert to " + raw.getName() + ": " + e);
        }
    }

    /** The instance fields of the class and its superclasses. */
    private static List<Field> fields(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) continue;
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }
}
