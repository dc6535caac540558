package com.cyrolor.cache;

import com.cyrolor.CyroLor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Named key/value cache. Each name is a folder under the app's files dir and each key one file
 * holding its value in Java serialization, so values outlive the instance and the process.
 */
public class GCacheUtils {

    private static final Object LOCK = new Object();

    private final File dir;

    private GCacheUtils(File dir) {
        this.dir = dir;
    }

    /**
     * Every call gives a new instance over the same folder; nothing is kept in memory.
     */
    public static GCacheUtils getInstance(String name) {
        return new GCacheUtils(new File(CyroLor.getContext().getFilesDir(), "gcache" + File.separator + name));
    }

    /**
     * A null value removes the key. Strings are stored the same way as any other Serializable.
     */
    public void put(String key, Serializable value) {
        synchronized (LOCK) {
            File file = file(key);
            if (value == null) {
                file.delete();
                return;
            }
            dir.mkdirs();
            File tmp = new File(dir, file.getName() + ".tmp");
            try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(tmp))) {
                out.writeObject(value);
            } catch (IOException e) {
                CyroLor.LogE("GCacheUtils", "put " + key + ": " + e);
                tmp.delete();
                return;
            }
            // The new file replaces the old one only once it is complete.
            if (!tmp.renameTo(file)) {
                tmp.delete();
            }
        }
    }

    public String getString(String key) {
        return getString(key, null);
    }

    public String getString(String key, String defaultValue) {
        Object value = read(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    public Serializable getSerializable(String key) {
        return read(key);
    }

    public void clear() {
        synchronized (LOCK) {
            File[] files = dir.listFiles();
            if (files != null) {
                for (File f : files) {
                    f.delete();
                }
            }
        }
    }

    /**
     * A missing key, or a value whose class no longer reads, gives null.
     */
    private Serializable read(String key) {
        synchronized (LOCK) {
            File file = file(key);
            if (!file.isFile()) {
                return null;
            }
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                return (Serializable) in.readObject();
            } catch (IOException | ClassNotFoundException | ClassCastException e) {
                CyroLor.LogE("GCacheUtils", "read " + key + ": " + e);
                return null;
            }
        }
    }

    private File file(String key) {
        try {
            return new File(dir, URLEncoder.encode(key, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
