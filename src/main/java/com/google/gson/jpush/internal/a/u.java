/*
 * Reads and writes java.sql.Date values as text in one SimpleDateFormat pattern held in c_3; the
 * static block sets c_3 first and then stores a new v in a.
 */
package com.google.gson.jpush.internal.a;

import java.io.IOException;
import java.sql.Date;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public final class u extends com.google.gson.jpush.al {
    /**
     * Set once in the static block, so it exists before any instance builds its format field from
     * it.
     */
    private static final String c_3;
    public static final com.google.gson.jpush.am a;
    /**
     * SimpleDateFormat keeps parse state, so every use goes through the synchronized methods
     * below.
     */
    private final DateFormat b = new SimpleDateFormat(c_3);

    static {
        // 异或解码日期格式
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
                            key = 59;
                            break;
                        case 1:
                            key = 15;
                            break;
                        case 2:
                            key = 54;
                            break;
                        case 3:
                            key = 5;
                            break;
                        default:
                            key = 38;
                            break;
                    }
                    // Each char is XORed with a key chosen by its index modulo 5.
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
        c_3 = new String(chars).intern();
        a = new v();
    }

    private synchronized Date b(com.google.gson.jpush.b.a in) {
        // When in.g() reports c.i, k() consumes that token and null is returned.
        if (in.g() == com.google.gson.jpush.b.c.i) {
            in.k();
            return null;
        }
        try {
            // parse reads from the start of in.i() and may stop before its end; the instant's
            // milliseconds carry over unchanged into the java.sql.Date.
            return new Date(this.b.parse(in.i()).getTime());
        } catch (ParseException e) {
            // The checked ParseException is rethrown wrapped in af.
            throw new com.google.gson.jpush.af(e);
        }
    }

    private synchronized void a(com.google.gson.jpush.b.d out, Date date) throws IOException {
        // A null date is written as out.c(null).
        out.c(date == null ? null : this.b.format(date));
    }

    @Override
    public final Object a(com.google.gson.jpush.b.a in) {
        return b(in);
    }

    @Override
    public final void a(com.google.gson.jpush.b.d out, Object value) throws IOException {
        a(out, (Date) value);
    }
}
