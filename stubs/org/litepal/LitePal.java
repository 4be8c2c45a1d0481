package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for LitePal, which is not served here: each model class is a table of one SQLite
 * database, named after the class, with an id and a column per field of the class.
 */
public class LitePal {
    private static SQLiteDatabase database;

    public static void initialize(Context context) {
        // Opens the database at once under a fixed name, unlike LitePal, whose initialize only
        // keeps the context and whose database name comes from litepal.xml.
        database = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
    }

    /**
     * Deletes the rows matching conditions: a where clause with ? placeholders, then its values.
     */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        String where = conditions.length > 0 ? conditions[0] : null;
        String[] args = conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
        return database.delete(table(modelClass), where, args);
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        List<T> rows = new ArrayList<>();
        try (Cursor cursor = database.query(table(modelClass), null, null, null, null, null, "id")) {
            while (cursor.moveToNext()) {
                T row = modelClass.getDeclaredConstructor().newInstance();
                for (Field field : fields(modelClass)) {
                    int column = cursor.getColumnIndexOrThrow(field.getName());
                    Class<?> type = field.getType();
                    // Fields other than int and long are read as strings, unlike LitePal, which
                    // also maps boolean, float, double and Date fields to their own types.
                    field.set(row, type == int.class ? cursor.getInt(column)
                            : type == long.class ? cursor.getLong(column) : cursor.getString(column));
                }
                rows.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return rows;
    }

    /**
     * Inserts the model's fields as a new row of its table (LitePalSupport.save).
     */
    public static long insert(Object model) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : fields(model.getClass())) {
                Object value = field.get(model);
                values.put(field.getName(), value == null ? null : value.toString());
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return database.insert(table(model.getClass()), null, values);
    }

    /**
     * The table of modelClass, created on first use.
     */
    private static String table(Class<?> modelClass) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(modelClass.getSimpleName())
                .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : fields(modelClass)) {
            sql.append(", ").append(field.getName());
        }
        database.execSQL(sql.append(")").toString());
        return modelClass.getSimpleName();
    }

    private static List<Field> fields(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Field field : modelClass.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }
}
