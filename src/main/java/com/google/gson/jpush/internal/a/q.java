/*
 * Builds reflective adapters. For a non-primitive token it walks the class and each superclass up
 * to Object and keeps each declared field that filter c does not exclude for both flag values.
 * Each of the field's names maps to a new r in a LinkedHashMap, and that map goes into a new s
 * together with a_4.a(token). Field adapters come from access$4500, and two fields sharing a name
 * end the build with IllegalArgumentException.
 */
package com.google.gson.jpush.internal.a;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public final class q implements com.google.gson.jpush.am {
    /**
     * Text placed between the declared type and the clashing entry in the duplicate-name message.
     */
    private static final String d;

    final com.google.gson.jpush.internal.f a_4;

    private final com.google.gson.jpush.internal.s c;

    private final com.google.gson.jpush.j b_3;

    static {
        // 异或解码字符串常量
        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;
        if (length <= 1 || length > index) {
            do {
                int position = index;
                char[] buffer = chars;
                while (true) {
                    char encoded = buffer[index];
                    int key;
                    switch (position % 5) {
                        case 0:
                            key = 56;
                            break;
                        case 1:
                            key = 125;
                            break;
                        case 2:
                            key = 111;
                            break;
                        case 3:
                            key = 51;
                            break;
                        default:
                            key = 25;
                            break;
                    }
                    // Each char is XORed with a key picked by its index modulo 5 from 56, 125,
                    // 111, 51 and 25.
                    buffer[index] = (char) (key ^ encoded);
                    index = position + 1;
                    if (length != 0) {
                        break;
                    }
                    buffer = chars;
                    position = index;
                    index = length;
                }
            } while (length > index);
        }
        d = new String(chars).intern();
    }

    public q(com.google.gson.jpush.internal.f creator, com.google.gson.jpush.j naming, com.google.gson.jpush.internal.s filter) {
        this.a_4 = creator;
        this.b_3 = naming;
        this.c = filter;
    }

    // 字段带注解时先按注解取适配器，取不到再由 context 提供
    static com.google.gson.jpush.al access$4500(q owner, com.google.gson.jpush.k context, Field field,
            com.google.gson.jpush.a.a token) {
        com.google.gson.jpush.annotations.b annotation = field.getAnnotation(com.google.gson.jpush.annotations.b.class);
        com.google.gson.jpush.al adapter;
        if (annotation != null) {
            adapter = g.a(owner.a_4, context, token, annotation);
            if (adapter != null) {
                return adapter;
            }
        }
        adapter = context.a(token);
        return adapter;
    }

    /**
     * Returns the names a field answers to, primary first: the annotation's a() followed by each
     * b() entry in order, or, without the annotation, the single name from b_3.
     */
    private List<String> a(Field field) {
        com.google.gson.jpush.j naming = this.b_3;
        com.google.gson.jpush.annotations.c annotation = field.getAnnotation(com.google.gson.jpush.annotations.c.class);
        LinkedList<String> linkedList = new LinkedList<>();
        if (annotation == null) {
            linkedList.add(naming.a(field));
        } else {
            linkedList.add(annotation.a());
            for (String alternate : annotation.b()) {
                linkedList.add(alternate);
            }
        }
        return linkedList;
    }

    /**
     * Interfaces yield an empty map; otherwise the walk starts at the subclass, and the map's
     * insertion order follows that walk.
     */
    private Map<String, t> a(com.google.gson.jpush.k context, com.google.gson.jpush.a.a<?> token, Class<?> cls) {
        Class<?> current = cls;
        com.google.gson.jpush.a.a<?> currentToken = token;
        Map<String, t> result = new LinkedHashMap<>();
        if (current.isInterface()) {
            return result;
        }
        // Captured once, so a clash found in a superclass still names the type first asked for.
        Type declaredType = currentToken.b();
        while (current != Object.class) {
            Field[] declaredFields = current.getDeclaredFields();
            int length = declaredFields.length;
            int i = 0;
            while (i < length) {
                Field field = declaredFields[i];
                // A field is kept when at least one of the two flag values does not exclude it.
                boolean includedForTrue = a(field, true);
                boolean includedForFalse = a(field, false);
                if (includedForTrue || includedForFalse) {
                    field.setAccessible(true);
                    Type fieldType = com.google.gson.jpush.internal.b.a(currentToken.b(), current, field.getGenericType());
                    List<String> names = a(field);
                    t previous = null;
                    int i2 = 0;
                    while (i2 < names.size()) {
                        String name = names.get(i2);
                        // Only the first name keeps includedForTrue; each alternate name is stored
                        // with it false.
                        if (i2 != 0) {
                            includedForTrue = false;
                        }
                        com.google.gson.jpush.a.a fieldToken = com.google.gson.jpush.a.a.a(fieldType);
                        boolean typeCheck = com.google.gson.jpush.internal.af.a((Type) fieldToken.a());
                        // put returns the entry this name displaced, whether it came from an
                        // earlier field or from an earlier name of this field.
                        t replaced = result.put(name, new r(this, name, includedForTrue, includedForFalse, context, field, fieldToken, typeCheck));
                        // previous keeps the first displaced entry among this field's names, so
                        // later null returns cannot clear it.
                        if (previous != null) {
                            replaced = previous;
                        }
                        previous = replaced;
                        i2++;
                    }
                    if (previous != null) {
                        // Example: a subclass and its superclass both declare an included field
                        // id; the superclass pass displaces the subclass's entry, and the build
                        // fails.
                        throw new IllegalArgumentException(declaredType + d + previous.g);
                    }
                }
                i++;
            }
            // Moves up one level: the next token is built from b.a applied to the current type,
            // the class and getGenericSuperclass().
            currentToken = com.google.gson.jpush.a.a.a(com.google.gson.jpush.internal.b.a(currentToken.b(), current, current.getGenericSuperclass()));
            current = currentToken.a();
        }
        return result;
    }

    private boolean a(Field field, boolean flag) {
        com.google.gson.jpush.internal.s filter = this.c;
        Class<?> type = field.getType();
        // True when c excludes neither the field's type nor the field itself for that flag value.
        return (filter.a(type, flag) || filter.a(field, flag)) ? false : true;
    }

    @Override
    public final <T> com.google.gson.jpush.al<T> a(com.google.gson.jpush.k context, com.google.gson.jpush.a.a<T> token) {
        Class<? super T> raw = token.a();
        // Every reference type, interfaces included, is assignable to Object, so only primitive
        // tokens get null here.
        if (!Object.class.isAssignableFrom(raw)) {
            return null;
        }
        return new s<>(this.a_4.a(token), a(context, token, raw), (byte) 0);
    }
}
