/*
 * Maps Favorite entities to the FAVORITE table and back by fixed column position. Writes bind the
 * ten fields in property order and skip nulls, so those columns stay NULL. Reads rebuild or refill
 * an entity from a cursor starting at a given offset. The id is the row key: an insert copies
 * SQLite's row id into the entity, and an entity with a null id counts as not yet stored.
 */
package com.drasabex.app.news.infostream.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.drasabex.app.news.infostream.db.entity.Favorite;

// Written by hand as the greenDAO 3.3.0 generator would write it (no generator in this build).
/** 
 * DAO for table "FAVORITE".
*/
public class FavoriteDao extends AbstractDao<Favorite, Long> {

    public static final String TABLENAME = "FAVORITE";

    /**
     * Properties of entity Favorite.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 9 match the column order in createTable, the bind indexes minus one and
         * the cursor offsets. Changing one means changing all of them.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Url = new Property(2, String.class, "url", false, "URL");
        public final static Property Type = new Property(3, String.class, "type", false, "TYPE");
        public final static Property AuthorName = new Property(4, String.class, "authorName", false, "AUTHOR_NAME");
        public final static Property AuthorAvatar = new Property(5, String.class, "authorAvatar", false, "AUTHOR_AVATAR");
        /**
         * The property name imagsJson and the column IMAGS_JSON must match the entity's accessors
         * and the SQL below exactly as spelled.
         */
        public final static Property ImagsJson = new Property(6, String.class, "imagsJson", false, "IMAGS_JSON");
        /**
         * playCounts and duration are primitive int, so their columns are NOT NULL and are always
         * bound.
         */
        public final static Property PlayCounts = new Property(7, int.class, "playCounts", false, "PLAY_COUNTS");
        public final static Property UpdateTime = new Property(8, String.class, "updateTime", false, "UPDATE_TIME");
        public final static Property Duration = new Property(9, int.class, "duration", false, "DURATION");
    }


    public FavoriteDao(DaoConfig config) {
        super(config);
    }
    
    public FavoriteDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true an existing table is left untouched, which is how MyOpenHelper's
        // upgrade keeps saved rows.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is AUTOINCREMENT, so SQLite does not reuse an id even after its row is deleted.
        db.execSQL("CREATE TABLE " + constraint + "\"FAVORITE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"URL\" TEXT," + // 2: url
                "\"TYPE\" TEXT," + // 3: type
                "\"AUTHOR_NAME\" TEXT," + // 4: authorName
                "\"AUTHOR_AVATAR\" TEXT," + // 5: authorAvatar
                "\"IMAGS_JSON\" TEXT," + // 6: imagsJson
                "\"PLAY_COUNTS\" INTEGER NOT NULL ," + // 7: playCounts
                "\"UPDATE_TIME\" TEXT," + // 8: updateTime
                "\"DURATION\" INTEGER NOT NULL );"); // 9: duration
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FAVORITE\"";
        // With ifExists false, dropping a table that is not there raises an SQL error.
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Favorite entity) {
        // Clearing first is needed because a reused statement keeps earlier values. A null field
        // left unbound then becomes NULL instead of the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, so SQLite assigns the next row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }
 
        String authorName = entity.getAuthorName();
        if (authorName != null) {
            stmt.bindString(5, authorName);
        }
 
        String authorAvatar = entity.getAuthorAvatar();
        if (authorAvatar != null) {
            stmt.bindString(6, authorAvatar);
        }
 
        String imagsJson = entity.getImagsJson();
        if (imagsJson != null) {
            stmt.bindString(7, imagsJson);
        }
        // Bind indexes are one-based, so index 8 is column ordinal 7, playCounts.
        stmt.bindLong(8, entity.getPlayCounts());
 
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(9, updateTime);
        }
        stmt.bindLong(10, entity.getDuration());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Favorite entity) {
        // Same binding as the DatabaseStatement variant, for the framework SQLiteStatement path.
        // Both must change together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }
 
        String authorName = entity.getAuthorName();
        if (authorName != null) {
            stmt.bindString(5, authorName);
        }
 
        String authorAvatar = entity.getAuthorAvatar();
        if (authorAvatar != null) {
            stmt.bindString(6, authorAvatar);
        }
 
        String imagsJson = entity.getImagsJson();
        if (imagsJson != null) {
            stmt.bindString(7, imagsJson);
        }
        stmt.bindLong(8, entity.getPlayCounts());
 
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(9, updateTime);
        }
        stmt.bindLong(10, entity.getDuration());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor. For example, with offset 10
        // the id is read from column 10 and duration from column 19.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Favorite readEntity(Cursor cursor, int offset) {
        // Argument order must match Favorite's constructor: id, title, url, type, authorName,
        // authorAvatar, imagsJson, playCounts, updateTime, duration.
        Favorite entity = new Favorite( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // url
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // type
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // authorName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // authorAvatar
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // imagsJson
            cursor.getInt(offset + 7), // playCounts
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // updateTime
            cursor.getInt(offset + 9) // duration
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Favorite entity, int offset) {
        // Overwrites every field of the given entity, so an existing instance can be refreshed
        // without allocating a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAuthorName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAuthorAvatar(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setImagsJson(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPlayCounts(cursor.getInt(offset + 7));
        entity.setUpdateTime(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDuration(cursor.getInt(offset + 9));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Favorite entity, long rowId) {
        // The new row id is written back into the entity so later updates and deletes by key find
        // the row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Favorite entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Favorite entity) {
        // Unlike getKey this dereferences entity, so entity must not be null. A null id means the
        // entity was not yet inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update calls to rewrite existing rows by key.
        return true;
    }
    
}
