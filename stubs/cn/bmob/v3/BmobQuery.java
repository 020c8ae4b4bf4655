/*
 * Replacement for the Bmob cloud client (the service can't be had here): findObjects reads the
 * table named after the row class from <folder>/<RowClass>.json, a JSON array of rows, where the
 * folder is the system property "bmob.dir" (default stubs/bmob). Rows whose columns equal every
 * where-value become new row objects, filled field by field under the column names; the answer
 * comes on the main thread.
 */
package cn.bmob.v3;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

public class BmobQuery<T> {
    private final Map<String, Object> where = new LinkedHashMap<>();

    public void addWhereEqualTo(String key, Object value) {
        where.put(key, value);
    }

    /**
     * Unlike the Bmob client, which fetches rows from the cloud in the background, this stub reads
     * and parses the local file on the calling thread and only posts the answer to the main
     * looper.
     */
    public void findObjects(final FindListener<T> listener) {
        List<T> found = null;
        BmobException error = null;
        try {
            found = find(listener);
        } catch (BmobException e) {
            error = e;
        } catch (Exception e) {
            error = new BmobException(e.toString());
        }
        final List<T> list = found;
        final BmobException exception = error;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.done(list, exception);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private List<T> find(FindListener<T> listener) throws Exception {
        if (Bmob.appKey == null) {
            throw new BmobException("Bmob is not initialized");
        }
        Class<T> type = (Class<T>) ((ParameterizedType) listener.getClass().getGenericSuperclass())
                .getActualTypeArguments()[0];
        File table = new File(System.getProperty("bmob.dir", "stubs/bmob"), type.getSimpleName() + ".json");
        if (!table.isFile()) {
            throw new BmobException("no table " + type.getSimpleName());
        }
        JSONArray rows = new JSONArray(new String(Files.readAllBytes(table.toPath()), StandardCharsets.UTF_8));
        List<T> list = new ArrayList<>();
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            if (matches(row)) {
                list.add(fill(type.newInstance(), row));
            }
        }
        return list;
    }

    private boolean matches(JSONObject row) {
        for (Map.Entry<String, Object> entry : where.entrySet()) {
            if (!row.has(entry.getKey()) || !String.valueOf(entry.getValue()).equals(String.valueOf(row.opt(entry.getKey())))) {
                return false;
            }
        }
        return true;
    }

    private T fill(T object, JSONObject row) throws Exception {
        for (Iterator<String> keys = row.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Field field = findField(object.getClass(), key);
            if (field == null) {
                continue;
            }
            field.setAccessible(true);
            Class<?> fieldType = field.getType();
            if (fieldType == int.class) {
                field.setInt(object, row.getInt(key));
            } else if (fieldType == boolean.class) {
                field.setBoolean(object, row.getBoolean(key));
            } else {
                field.set(object, row.getString(key));
            }
        }
        return object;
    }

    private static Field findField(Class<?> type, String name) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(name);
            } catch (NoSuchFieldException ignored) {
            }
        }
        return null;
    }
}
