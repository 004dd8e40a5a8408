/*
 * Parses the text with Gson and converts the tree recursively, guided by the requested type. A
 * "@type" member names the class to build. Without one, an object becomes a LinkedHashMap when the
 * target is a Map or Object, and otherwise the target class is built with its fields set by
 * reflection. An array becomes a Java array when the target is an array or Object, a HashSet when
 * the target is a Set, and an ArrayList otherwise. A primitive is converted by the target type.
 * With no target type, a number becomes a double if its text has a point or exponent, and a long
 * otherwise.
 */
package com.cedarsoftware.util.io.android;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the Android port of json-io's JsonReader: turns JSON into Java objects. An object
 * whose "@type" names a class becomes an instance of it, its fields set from the members of the
 * same name by their declared types (arrays, lists, sets, maps, enums, numbers, strings, nested
 * objects); an object without "@type" whose type is not known becomes a Map, an array an Object[].
 * A class without a no-argument constructor is built by its shortest constructor, given defaults.
 */
public class JsonReader {
	private static final String TYPE = "@type";

	public static Object toJava(String json, boolean debug) {
		return convert(JsonParser.parseString(json), Object.class);
	}

	public static Object toJava(String json) {
		return toJava(json, false);
	}

	private static Object convert(JsonElement element, Type type) {
		if (element == null || element.isJsonNull()) {
			return null;
		}
		Class<?> raw = rawClass(type);
		if (element.isJsonObject()) {
			JsonObject object = element.getAsJsonObject();
			if (object.has(TYPE)) {
				raw = loadClass(object.get(TYPE).getAsString());
			}
			if (Map.class.isAssignableFrom(raw) || raw == Object.class) {
				Type valueType = typeArgument(type, 1);
				Map<String, Object> map = new LinkedHashMap<String, Object>();
				for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
					if (!TYPE.equals(entry.getKey())) {
						map.put(entry.getKey(), convert(entry.getValue(), valueType));
					}
				}
				return map;
			}
			return toObject(object, raw);
		}
		if (element.isJsonArray()) {
			JsonArray array = element.getAsJsonArray();
			if (raw.isArray() || raw == Object.class) {
				Type componentType = type instanceof GenericArrayType ? ((GenericArrayType) type).getGenericComponentType() : raw.isArray() ? raw.getComponentType() : Object.class;
				Object result = Array.newInstance(rawClass(componentType), array.size());
				for (int i = 0; i < array.size(); i++) {
					Array.set(result, i, convert(array.get(i), componentType));
				}
				return result;
			}
			Collection<Object> collection = Set.class.isAssignableFrom(raw) ? new HashSet<Object>() : new ArrayList<Object>();
			for (JsonElement item : array) {
				collection.add(convert(item, typeArgument(type, 0)));
			}
			return collection;
		}
		return toValue(element.getAsJsonPrimitive(), raw);
	}

	private static Object toObject(JsonObject object, Class<?> type) {
		try {
			Object result = newInstance(type);
			for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
				for (Field field : c.getDeclaredFields()) {
					int modifiers = field.getModifiers();
					if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || !object.has(field.getName())) {
						continue;
					}
					field.setAccessible(true);
					field.set(result, convert(object.get(field.getName()), field.getGenericType()));
				}
			}
			return result;
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException("Cannot build " + type.getName(), e);
		}
	}

	/**
	 * A new instance by the no-argument constructor; a class without one (an inner class, a class
	 * with only constructors taking values) is built, as json-io does, by its shortest constructor
	 * given null, zero and false, and its fields are then set from the JSON.
	 */
	private static Object newInstance(Class<?> type) throws ReflectiveOperationException {
		Constructor<?> shortest = null;
		for (Constructor<?> constructor : type.getDeclaredConstructors()) {
			if (shortest == null || constructor.getParameterTypes().length < shortest.getParameterTypes().length) {
				shortest = constructor;
			}
		}
		if (shortest == null) {
			throw new NoSuchMethodException(type.getName() + " has no constructor");
		}
		Class<?>[] parameterTypes = shortest.getParameterTypes();
		Object[] arguments = new Object[parameterTypes.length];
		for (int i = 0; i < parameterTypes.length; i++) {
			if (parameterTypes[i] == boolean.class) {
				arguments[i] = false;
			} else if (parameterTypes[i] == char.class) {
				arguments[i] = (char) 0;
			} else if (parameterTypes[i].isPrimitive()) {
				arguments[i] = toValue(new JsonPrimitive(0), parameterTypes[i]);
			}
		}
		shortest.setAccessible(true);
		return shortest.newInstance(arguments);
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static Object toValue(JsonPrimitive value, Class<?> type) {
		if (type == String.class) return value.getAsString();
		if (type == int.class || type == Integer.class) return value.getAsInt();
		if (type == long.class || type == Long.class) return value.getAsLong();
		if (type == float.class || type == Float.class) return value.getAsFloat();
		if (type == double.class || type == Double.class) return value.getAsDouble();
		if (type == short.class || type == Short.class) return value.getAsShort();
		if (type == byte.class || type == Byte.class) return value.getAsByte();
		if (type == boolean.class || type == Boolean.class) return value.isBoolean() ? value.getAsBoolean() : Boolean.parseBoolean(value.getAsString());
		if (type == char.class || type == Character.class) return value.getAsString().charAt(0);
		if (type.isEnum()) return Enum.valueOf((Class<Enum>) type, value.getAsString());
		if (value.isBoolean()) return value.getAsBoolean();
		if (value.isNumber()) {
			String text = value.getAsString();
			return text.contains(".") || text.contains("e") || text.contains("E") ? (Object) value.getAsDouble() : (Object) value.getAsLong();
		}
		return value.getAsString();
	}

	private static Class<?> rawClass(Type type) {
		if (type instanceof Class) return (Class<?>) type;
		if (type instanceof ParameterizedType) return (Class<?>) ((ParameterizedType) type).getRawType();
		if (type instanceof GenericArrayType) return Array.newInstance(rawClass(((GenericArrayType) type).getGenericComponentType()), 0).getClass();
		return Object.class;
	}

	private static Type typeArgument(Type type, int index) {
		if (type instanceof ParameterizedType) {
			Type[] arguments = ((ParameterizedType) type).getActualTypeArguments();
			if (index < arguments.length) return arguments[index];
		}
		return Object.class;
	}

	private static Class<?> loadClass(String name) {
		try {
			return Class.forName(name, true, JsonReader.class.getClassLoader());
		} catch (ClassNotFoundException e) {
			throw new IllegalArgumentException("Unknown @type " + name, e);
		}
	}
}
