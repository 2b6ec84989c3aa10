package com.main.database;

import m1.z_2;

import prem.PremLogic;

public abstract class AppDatabase extends z_2 {
    /**
     * AppDatabase_Impl implements this and returns one cached instance per database.
     */
    public abstract PremLogic premDao();
}
