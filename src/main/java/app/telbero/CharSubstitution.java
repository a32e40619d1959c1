/*
 * Maps text through two parallel 66-character tables and marks encoded text with the prefix
 * "@&ALOC&@". encode replaces each character found in encodeTable with the character at the same
 * index in decodeTable. decode does the reverse, and characters found in neither table pass
 * through unchanged. wrap adds the prefix to encoded text unless it is already there, and unwrap
 * removes it and decodes.
 */
package app.telbero;

import javax.crypto.spec.IvParameterSpec;

// 字符替换
public final class CharSubstitution {
    public static char[] encodeTable = new char[66];
    public static char[] decodeTable = new char[66];

    public static String decode(String encode) {
        // Null or empty input returns "".
        if (encode != null && encode.length() != 0) {
            StringBuilder sb = new StringBuilder();

            for (int i = 0; i < encode.length(); ++i) {
                char c = encode.charAt(i);
                int index = -1;

                // A linear scan where the first match wins, so a character listed twice maps by
                // its lowest index.
                for (int j = 0; j < encodeTable.length; ++j) {
                    if (c == decodeTable[j]) {
                        index = j;
                        break;
                    }
                }

                if (index >= 0) {
                    c = encodeTable[index];
                }

                sb.append(c);
            }

            return sb.toString();
        } else {
            return "";
        }
    }

    public static String encode(String decode) {
        if (decode != null && decode.length() != 0) {
            StringBuilder sb = new StringBuilder();

            for (int i = 0; i < decode.length(); ++i) {
                char c = decode.charAt(i);
                int index = -1;

                for (int j = 0; j < decodeTable.length; ++j) {
                    if (c == encodeTable[j]) {
                        index = j;
                        break;
                    }
                }

                if (index >= 0) {
                    c = decodeTable[index];
                }

                sb.append(c);
            }

            return sb.toString();
        } else {
            return "";
        }
    }

    public static String unwrap(String encode) {
        String result = null;
        // Text without the prefix gives null, not the input unchanged.
        if (encode != null && encode.startsWith("@&ALOC&@")) {
            // 8 is the length of the prefix.
            String encodedText = encode.substring(8);
            result = decode(encodedText);
        }

        return result;
    }

    public static String wrap(String value) {
        // encode(null) returns "", so wrap(null) yields just the prefix.
        if (value == null || !value.startsWith("@&ALOC&@")) {
            StringBuilder sb = new StringBuilder();
            sb.append("@&ALOC&@");
            String encodedValue = encode(value);
            sb.append(encodedValue);
            return sb.toString();
        } else {
            return value;
        }
    }

    static {
        String t = "";
        t.getChars(0, encodeTable.length, encodeTable, 0);
        t.getChars(0, decodeTable.length, decodeTable, 0);
        new IvParameterSpec(new byte[]{});
    }
}
