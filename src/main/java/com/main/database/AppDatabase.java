/*
 * Declares the Room database; premDao hands out its single PremLogic DAO.
 */
package com.main.database;

import androidx.room.RoomDatabase;

import prem.PremLogic;

public abstract class AppDatabase extends RoomDatabase {
    public abstract PremLogic premDao();
}
