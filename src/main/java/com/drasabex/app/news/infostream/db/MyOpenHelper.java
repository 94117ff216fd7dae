package com.drasabex.app.news.infostream.db;

import android.content.Context;
import android.util.Log;

import com.drasabex.app.news.infostream.db.dao.DaoMaster;

import org.greenrobot.greendao.database.Database;

/**
 * Opens the favourites database ("favorite.db", InfoStreamApp.initDb). Unlike greenDAO's
 * DevOpenHelper it keeps the saved favourites on a schema upgrade: it only creates the tables
 * that do not exist yet.
 */
public class MyOpenHelper extends DaoMaster.OpenHelper {

    public MyOpenHelper(Context context, String name) {
        super(context, name);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion
                + " keeping existing tables");
        DaoMaster.createAllTables(db, true);
    }
}
