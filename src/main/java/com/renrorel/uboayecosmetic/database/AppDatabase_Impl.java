/*
 * Hand-written Room backing for AppDatabase. createOpenHelper sets schema version 1, the CREATE
 * statements for four tables, and an identity string that RoomOpenHelper checks against an
 * existing file. The TABLES array is used for dropping, clearing and invalidation tracking. Each
 * DAO getter creates one instance bound to this database the first time it is asked and returns
 * that same instance afterwards.
 */
package com.renrorel.uboayecosmetic.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.dao.DeliveryTimeSlotDao;
import app.dao.DeliveryTimeSlotDaoImpl;
import app.dao.ProductDao;
import app.dao.ProductDaoImpl;
import app.dao.SlideShowDao;
import app.dao.SlideShowDaoImpl;

/**
 * The Room implementation of AppDatabase, which Room's builder loads by name: it creates the four
 * tables the DAO statements use and hands out one DAO of each kind.
 */
public final class AppDatabase_Impl extends AppDatabase {

    /**
     * Lists every table the schema creates. dropAllTables, clearAllTables and the invalidation
     * tracker all read this array, so a new table must be added both here and in createAllTables.
     */
    private static final String[] TABLES = {"product_table", "slide_show", "delivery_fee", "time_slot"};

    private ProductDaoImpl productDao;
    private SlideShowDaoImpl slideShowDao;
    private DeliveryTimeSlotDaoImpl deliveryTimeSlotDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Version 1 goes to the delegate. If the columns below change but the version stays the
        // same, existing databases get no migration step.
        RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(1) {
            @Override
            protected void createAllTables(SupportSQLiteDatabase db) {
                // Column names and types must match what the DAO statements read and write.
                // product_id is the primary key, so a plain second insert of the same product
                // fails rather than adding a row.
                db.execSQL("CREATE TABLE IF NOT EXISTS `product_table` (`product_id` INTEGER NOT NULL, `product_name` TEXT,"
                        + " `description` TEXT, `tax_id` INTEGER NOT NULL, `sku` TEXT, `stock` INTEGER NOT NULL,"
                        + " `qty1` INTEGER NOT NULL, `qty2` INTEGER NOT NULL, `qty3` INTEGER NOT NULL, `price` REAL NOT NULL,"
                        + " `discount` REAL NOT NULL, `price_two` REAL NOT NULL, `price_three` REAL NOT NULL,"
                        + " `active` INTEGER NOT NULL, `image_one` TEXT, `image_two` TEXT, `image_three` TEXT,"
                        + " `brand_name` TEXT, `quantity` INTEGER NOT NULL, `qty_price` REAL NOT NULL, PRIMARY KEY(`product_id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `slide_show` (`id` INTEGER NOT NULL, `image` TEXT, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `delivery_fee` (`id` INTEGER NOT NULL, `address` TEXT,"
                        + " `price` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `time_slot` (`id` INTEGER NOT NULL, `timeslot` TEXT, PRIMARY KEY(`id`))");
            }

            @Override
            protected void dropAllTables(SupportSQLiteDatabase db) {
                // Runs the drop for each name in TABLES. A table left out of the array would
                // survive a drop.
                for (String table : TABLES) {
                    db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            protected void onOpen(SupportSQLiteDatabase db) {
                // Stores the opened database in the base class and starts invalidation tracking on
                // it. Tracking has to be set up here, when the database opens, so watchers of the
                // four tables are told about writes.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }
        };
        // The same identity string is passed as both the identity hash and the legacy hash.
        // RoomOpenHelper compares it with the one stored in an existing database file when it
        // opens.
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(new RoomOpenHelper(configuration, delegate, "uboaye-v1", "uboaye-v1"))
                .build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Tracks only the tables in TABLES; writes to any other table would not reach observers.
        return new InvalidationTracker(this, TABLES);
    }

    @Override
    public void clearAllTables() {
        // Deletes the rows but keeps the tables, and does so on the calling thread against the
        // writable database.
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        for (String table : TABLES) {
            db.execSQL("DELETE FROM `" + table + "`");
        }
    }

    /**
     * The getter is synchronized so two threads asking at the same moment still share one DAO. The
     * other two getters follow the same pattern.
     */
    @Override
    public synchronized ProductDao productDao() {
        if (productDao == null) {
            productDao = new ProductDaoImpl(this);
        }
        return productDao;
    }

    @Override
    public synchronized SlideShowDao slideShowDao() {
        if (slideShowDao == null) {
            slideShowDao = new SlideShowDaoImpl(this);
        }
        return slideShowDao;
    }

    @Override
    public synchronized DeliveryTimeSlotDao deliveryTimeSlotDao() {
        if (deliveryTimeSlotDao == null) {
            deliveryTimeSlotDao = new DeliveryTimeSlotDaoImpl(this);
        }
        return deliveryTimeSlotDao;
    }
}
