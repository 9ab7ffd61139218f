/*
 * Turns a caller's parameter map into the signed form map that ApiClient posts. Callers encode
 * their own values with encode before handing them to sign, which only adds and encodes the time
 * and token fields.
 */
package com.obrinor.shoppingguide.net;

import android.content.Context;
import android.util.Base64;

import com.obrinor.shoppingguide.data.user.UserAccountStore;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * The request protocol: every value is Base64 of its UTF-8 bytes; time and token are added and
 * sign is the MD5 of all fields sorted by key, as "key=value&key=value...".
 */
public class RequestSigner {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    public static String encode(String value) {
        // NO_WRAP keeps the result on one line with no trailing newline.
        return Base64.encodeToString(value.getBytes(UTF_8), Base64.NO_WRAP);
    }

    public static Map<String, String> sign(Map<String, Object> params, Context context) {
        TreeMap<String, String> fields = new TreeMap<>();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            // Values become strings unchanged, so an unencoded value is sent and signed as given,
            // and a null becomes "null".
            fields.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        // Seconds since the epoch.
        fields.put("time", encode(String.valueOf(System.currentTimeMillis() / 1000)));
        fields.put("token", encode(UserAccountStore.getUserToken()));
        StringBuilder text = new StringBuilder();
        // A TreeMap iterates in key order, so the fields r, list, time and token give the text
        // "list=..&r=..&time=..&token=..".
        for (Map.Entry<String, String> entry : fields.entrySet()) {
            if (text.length() > 0) {
                text.append('&');
            }
            text.append(entry.getKey()).append('=').append(entry.getValue());
        }
        // The sign is added after the text is built, so it is not part of its own input.
        fields.put("sign", md5(text.toString()));
        return fields;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Two lowercase hex digits per byte, giving a 32-character string.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
