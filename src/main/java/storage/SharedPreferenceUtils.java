/*
 * Static helpers over Android SharedPreferences. Typed put and get pick the editor or getter
 * method from the runtime type of the value or of the default, and putObject and getObject store
 * Java-serialized objects as uppercase hex strings. Only putValueInFile and getValueInFile take a
 * file name; the other methods use DEFAULT_PREFS_NAME. Writes go through EditorApplier, which
 * prefers apply() and falls back to commit(), except putObject, which commits directly.
 */
package storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

public class SharedPreferenceUtils {

    public static final String DEFAULT_PREFS_NAME = "share_data";
    public static final String VERSION_FILE_NAME = "version_file_name";


    /**
     * SharedPreferences的name属性定位到DEFAULT_PREFS_NAME时使用
     */
    public static void putValue(Context context, String key, Object value) {
        putValueInFile(context, key, value, DEFAULT_PREFS_NAME);
    }

    /**
     * Types outside the five checked, such as Double, are stored as their toString text, so
     * reading them back needs a String default. A null value returns before anything is written,
     * leaving an existing entry unchanged.
     */
    public static void putValueInFile(Context context, String key, Object value, String prefsName) {
        SharedPreferences.Editor editor = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value == null) {
            //null不做任何存储
            return;
        } else {
            //其他类型都转成字符串存储
            editor.putString(key, value.toString());
        }
        EditorApplier.applyOrCommit(editor);
    }

    public static Object getValue(Context context, String key, Object defaultObject) {
        return getValueInFile(context, key, defaultObject, DEFAULT_PREFS_NAME);
    }

    /**
     * The runtime type of the default picks the getter and is returned when the key is absent; a
     * null default or one of another type returns null. A key stored as a different type makes the
     * platform getter throw ClassCastException, e.g. an Integer read with a Long default.
     */
    public static Object getValueInFile(Context context, String key, Object defaultObject, String prefsName) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);

        if (defaultObject instanceof String) {
            return sharedPreferences.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sharedPreferences.getLong(key, (Long) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sharedPreferences.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sharedPreferences.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sharedPreferences.getInt(key, (Integer) defaultObject);
        } else {
            return null;
        }
    }

    public static void remove(Context context, String key) {
        SharedPreferences.Editor editor = context.getSharedPreferences(DEFAULT_PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.remove(key);
        EditorApplier.applyOrCommit(editor);
    }


    public static void clear(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(DEFAULT_PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.clear() ;
        EditorApplier.applyOrCommit(editor);
    }

    /**
     * 查询某个key是否已经存在
     */
    public static boolean contains2(Context context, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(DEFAULT_PREFS_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.contains(key);
    }

    /**
     * 返回所有的键值对
     */
    public static Map<String, ?> getAll2(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(DEFAULT_PREFS_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getAll();
    }

    /**
     * 存储对象
     */
    public static void putObject(Context context, String key, Object value) {
        try {
            SharedPreferences.Editor editor = context.getSharedPreferences(DEFAULT_PREFS_NAME, Context.MODE_PRIVATE).edit();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ObjectOutputStream obj = new ObjectOutputStream(out);
            // The value must be Serializable, or writeObject throws NotSerializableException, an
            // IOException that is only logged.
            obj.writeObject(value);

            editor.putString(key, bytesToHex(out.toByteArray()));
            editor.commit();
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("", "保存obj失败");
        }
    }

    /**
     * 字节数组转成十六进制
     */
    public static String bytesToHex(byte[] bytes) {

        if (bytes == null) {
            return null;
        }

        if (bytes.length == 0) {
            return "";
        }
        StringBuffer buffer = new StringBuffer(bytes.length);
        String tmp = "";
        for (int i = 0; i < bytes.length; i++) {
            // 将字节数组中每个字节拆解成2位16进制整数
            tmp = Integer.toHexString(0xFF & bytes[i]);
            // Values below 16 get a leading zero, so every byte takes exactly two characters, e.g.
            // 10 becomes "0A"; hexToBytes relies on that fixed width.
            if (tmp.length() < 2) {

                buffer.append(0);
            }
            buffer.append(tmp.toUpperCase());
        }
        return buffer.toString();
    }

    /**
     * 获取保存Object
     */
    public static Object getObject(Context context, String key) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(DEFAULT_PREFS_NAME, Context.MODE_PRIVATE);
            // A missing key returns null. A key holding a non-String value makes getString throw
            // ClassCastException, which is not among the caught types and reaches the caller.
            if (sharedPreferences.contains(key)) {
                String string = sharedPreferences.getString(key, "");
                if (TextUtils.isEmpty(string)) {

                    return null;
                } else {

                    byte[] bytes = hexToBytes(string);
                    if (bytes == null) {
                        return null;
                    }

                    ByteArrayInputStream bai = new ByteArrayInputStream(bytes);
                    ObjectInputStream obj = new ObjectInputStream(bai);

                    return obj.readObject();
                }
            }
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 十六进制转成字节数组
     */
    public static byte[] hexToBytes(String hexString) {
        // hexString的长度对2取整，作为bytes的长度
        hexString = hexString.toUpperCase().trim();
        // The input was uppercased, so lowercase hex is accepted; odd lengths return null because
        // every byte takes two characters.
        if (hexString.length() % 2 != 0) {
            return null;
        }
        int len = hexString.length() / 2;
        byte[] bytes = new byte[len];
        byte high = 0;
        byte low = 0;

        for (int i = 0; i < hexString.length(); i++) {
            // Characters '0'-'9' (0x30-0x39) and 'A'-'F' (0x41-0x46) map to 0-15, multiplied by 16
            // for the high nibble; any other character gives 255 as a rejection marker. Example
            // "7F": high = 7 * 16 = 112, low = 15, byte 127.
            high = (byte) ((hexString.charAt(i) >= 0x30 && hexString.charAt(i) <= 0x39) ? (hexString.charAt(i) - 0x30)
                    * 16 : (hexString.charAt(i)
                    >= 0x41 && hexString.charAt(i)
                    <= 0x46) ? (hexString.charAt(i) - 0x41 + 10) * 16
                    : 255);
            // The marker compares as (byte)255, which is -1, and no valid high nibble (a multiple
            // of 16 from 0 to 240) can equal it.
            if (high == (byte) 255)
                return null;
            i++;
            low = (byte) ((hexString.charAt(i) >= 0x30 && hexString.charAt(i) <= 0x39) ? (hexString.charAt(i) - 0x30) : (hexString
                    .charAt(i)
                    >= 0x41 && hexString
                    .charAt(i)
                    <= 0x46) ? (hexString
                    .charAt(i) - 0x41 + 10) : 255);
            if (low == (byte) 255)
                return null;
            // i already points at the low character, so i / 2 still gives the byte index, e.g. i =
            // 3 stores bytes[1]. Adding in byte range wraps correctly: "FF" gives -16 + 15 = -1,
            // which is 0xFF.
            bytes[i / 2] = (byte) (high + low);
        }
        return bytes;
    }

    /**
     * 反射来调用Editor.apply()方法
     */
    private static class EditorApplier {
        /**
         * Looked up once when the class loads; null if the platform's Editor has no apply().
         */
        private static final Method applyMethod = findApplyMethod();

        private static Method findApplyMethod() {
            try {
                Class clz = SharedPreferences.Editor.class;
                return clz.getMethod("apply");
            } catch (NoSuchMethodException e) {
                // 方法找不到,返回null
            }

            return null;
        }

        /**
         * apply() updates memory at once and writes to disk in the background; if the method is
         * missing or invoking it fails, commit() writes synchronously instead.
         */
        public static void applyOrCommit(SharedPreferences.Editor editor) {
            if (applyMethod != null) {
                try {
                    applyMethod.invoke(editor);
                    return;
                } catch (IllegalArgumentException e) {
                    // ignored
                } catch (IllegalAccessException e) {
                    // ignored
                } catch (InvocationTargetException e) {
                    // ignored
                }
            }
            editor.commit();
        }
    }

}
