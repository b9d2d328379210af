package com.belbelix.sdk.utils;

import android.support.annotation.NonNull;

/**
 * String Utils
 *
 */
public class StringUtils {

    /**
     * Concatenates all elements from iterable, using separator between them
     * @param separator  the separator
     * @param strings    the strings
     * @return           a new String of concatenated elements separated by the separator
     */
    public static String join(@NonNull CharSequence separator, @NonNull Iterable<? extends CharSequence> strings) {

        final StringBuilder stringBuilder = new StringBuilder();

        for (CharSequence charSequence : strings) {
            stringBuilder.append(charSequence).append(separator);
        }

        // Nothing was appended, for example with an empty iterable, so return early and skip the
        // trim below.
        if (stringBuilder.length() == 0) {
            return "";
        }

        final int length = stringBuilder.length();
        // Drop the separator added after the last element; ["a", "b"] with "," builds "a,b," and
        // becomes "a,b".
        stringBuilder.replace(length - separator.length(), length, "");

        return stringBuilder.toString();
    }

}
