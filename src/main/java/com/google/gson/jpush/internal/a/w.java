/*
 * Converts java.sql.Time to and from text with one SimpleDateFormat built from the pattern c_3; a
 * holds a new x, created once c_3 is set.
 */
package com.google.gson.jpush.internal.a;

import java.io.IOException;
import java.sql.Time;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public final class w extends com.google.gson.jpush.al {
    private static final String c_3;
    public static final com.google.gson.jpush.am a;
    /**
     * One shared format per instance; SimpleDateFormat is not thread-safe, which is why b and a
     * are synchronized.
     */
    private final DateFormat b = new SimpleDateFormat(c_3);

    static {
        // 异或解码时间格式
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
                            key = 80;
                            break;
                        case 1:
                            key = 90;
                            break;
                        case 2:
                            key = 113;
                            break;
                        case 3:
                            key = 21;
                            break;
                        default:
                            key = 100;
                            break;
                    }
                    // XOR with one of the five listed keys, chosen by index modulo 5.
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
        // The interned result becomes the pattern used for both parsing and formatting.
        c_3 = new String(chars).intern();
        a = new x();
    }

    private synchronized Time b(com.google.gson.jpush.b.a in) {
        // On c.i, k() skips the reader's token and the value is null.
        if (in.g() == com.google.gson.jpush.b.c.i) {
            in.k();
            return null;
        }
        try {
            // Only the milliseconds survive: a parse result with getTime() 3600000 gives new
            // Time(3600000).
            return new Time(this.b.parse(in.i()).getTime());
        } catch (ParseException e) {
            // ParseException becomes af, so callers see it without a throws clause.
            throw new com.google.gson.jpush.af(e);
        }
    }

    private synchronized void a(com.google.gson.jpush.b.d out, Time time) throws IOException {
        // Null passes through as out.c(null); otherwise the time is formatted with the same
        // pattern.
        out.c(time == null ? null : this.b.format(time));
    }

    @Override
    public final Object a(com.google.gson.jpush.b.a in) {
        return b(in);
    }

    @Override
    public final void a(com.google.gson.jpush.b.d out, Object value) throws IOException {
        a(out, (Time) value);
    }
}
