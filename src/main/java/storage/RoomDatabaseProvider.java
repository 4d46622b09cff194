/*
 * Opens Room databases on demand and keeps each in Cache2 keyed by database name, so a repeated
 * request for a name returns the instance built first.
 */
package storage;

import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;

import cache.Cache2;

public class RoomDatabaseProvider {

    public Context context;
    Cache2 cache;

    public RoomDatabaseProvider(Context context, Cache2 cache) {
        this.context = context;
        this.cache = cache;
    }

    public <S extends RoomDatabase> S getDatabase(Class<S> clazz, String name) {
        if (cache.contains(name)) {
            return (S) cache.get(name);
        }
        S db = Room.databaseBuilder(context, clazz, name).build();
        cache.put(name, db);
        return db;
    }
}
