/*
 * Holds one session over the favourites database. The session owns a FavoriteDao built from its
 * own copy of the master's config, with the requested identity scope. clear empties that scope, so
 * later reads build entities from the database instead of returning cached ones.
 */
package com.drasabex.app.news.infostream.db.dao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.drasabex.app.news.infostream.db.entity.Favorite;

import com.drasabex.app.news.infostream.db.dao.FavoriteDao;

// Written by hand as the greenDAO 3.3.0 generator would write it (no generator in this build).

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig favoriteDaoConfig;

    private final FavoriteDao favoriteDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloned so each session gets its own identity scope instead of sharing the master's
        // config.
        favoriteDaoConfig = daoConfigMap.get(FavoriteDao.class).clone();
        favoriteDaoConfig.initIdentityScope(type);

        favoriteDao = new FavoriteDao(favoriteDaoConfig, this);

        // Registering lets the base session's generic entity methods route Favorite to this DAO.
        registerDao(Favorite.class, favoriteDao);
    }
    
    public void clear() {
        favoriteDaoConfig.clearIdentityScope();
    }

    public FavoriteDao getFavoriteDao() {
        return favoriteDao;
    }

}
