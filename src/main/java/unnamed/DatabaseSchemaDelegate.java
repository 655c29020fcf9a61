/*
 * Creates and checks one of two SQLite schemas, picked by the variant given to the constructor and
 * held in kind. onCreate runs a fixed list of CREATE TABLE and CREATE INDEX statements for that
 * schema, then writes a hash row into room_master_table. onValidateSchema walks the same tables in
 * the same order. For each one it builds an expected TableSchema from column, foreign-key and
 * index definitions, reads the actual one with TableSchema.read, and stops at the first table that
 * differs. The two methods describe the same tables, so a column change in one needs the matching
 * change in the other.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Both overridden methods branch on kind the same way. Case 0 gives seven tables besides
 * room_master_table, and default gives eight, so any kind other than 0 gets the second schema.
 */
public final class DatabaseSchemaDelegate extends DatabaseCallback {
   // 0 selects the WorkManager schema, any other value the app's own schema
   public final int kind ;
      public final AppDatabase database ;
   

    /**
     * The version goes to the superclass unchanged and the variant becomes kind. Both fields are
     * final, so one instance always describes the same schema, and switching schemas means
     * building another instance.
     */
    public DatabaseSchemaDelegate(final AppDatabase database, final int version, final int variant) {
      // Java requires the superclass constructor to run first, so the version is handed over
      // before either field is assigned.
      super(version);
      // kind is read by both switch statements below. There is no setter, so its value here fixes
      // which branch every later call takes.
      this.kind = variant;
      this.database = database;
   }

   /**
    * onCreate only runs DDL and one upsert, with no reads, so what it produces depends on kind
    * alone. Every CREATE uses IF NOT EXISTS. Calling it on a database that already holds some
    * tables skips those statements instead of throwing, while the final INSERT OR REPLACE still
    * rewrites the hash row.
    */
   @Override
   public final void onCreate(SqliteDatabaseWrapper database) {
      // There is no case for 1 or any other value. 0 takes the first block, and every other int,
      // negatives included, falls to default.
      switch (kind){
         case 0: {
               // Dependency has a two-column primary key and two foreign keys to WorkSpec, yet it
               // is created before WorkSpec. SQLite checks foreign keys when rows are written, not
               // at CREATE TABLE, so this order works. ON DELETE CASCADE means deleting a WorkSpec
               // row also removes Dependency rows that name it on either side.
               database.execSQL("CREATE TABLE IF NOT EXISTS `Dependency` (`work_spec_id` TEXT NOT NULL, `prerequisite_id` TEXT NOT NULL, PRIMARY KEY(`work_spec_id`, `prerequisite_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`prerequisite_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
               // These index names must match the names passed to IndexDefinition for Dependency
               // in onValidateSchema, or validation fails on this table.
               database.execSQL("CREATE INDEX IF NOT EXISTS `index_Dependency_work_spec_id` ON `Dependency` (`work_spec_id`)");
               // The composite primary key starts with work_spec_id, so it cannot serve lookups by
               // prerequisite_id alone; this separate index covers that column.
               database.execSQL("CREATE INDEX IF NOT EXISTS `index_Dependency_prerequisite_id` ON `Dependency` (`prerequisite_id`)");
               // WorkSpec has 25 columns with id as its sole primary key. Only
               // input_merger_class_name, required_network_type and content_uri_triggers allow
               // NULL, which is why exactly those three get false as the third ColumnDefinition
               // argument in the validator.
               database.execSQL("CREATE TABLE IF NOT EXISTS `WorkSpec` (`id` TEXT NOT NULL, `state` INTEGER NOT NULL, `worker_class_name` TEXT NOT NULL, `input_merger_class_name` TEXT, `input` BLOB NOT NULL, `output` BLOB NOT NULL, `initial_delay` INTEGER NOT NULL, `interval_duration` INTEGER NOT NULL, `flex_duration` INTEGER NOT NULL, `run_attempt_count` INTEGER NOT NULL, `backoff_policy` INTEGER NOT NULL, `backoff_delay_duration` INTEGER NOT NULL, `period_start_time` INTEGER NOT NULL, `minimum_retention_duration` INTEGER NOT NULL, `schedule_requested_at` INTEGER NOT NULL, `run_in_foreground` INTEGER NOT NULL, `out_of_quota_policy` INTEGER NOT NULL, `required_network_type` INTEGER, `requires_charging` INTEGER NOT NULL, `requires_device_idle` INTEGER NOT NULL, `requires_battery_not_low` INTEGER NOT NULL, `requires_storage_not_low` INTEGER NOT NULL, `trigger_content_update_delay` INTEGER NOT NULL, `trigger_max_content_delay` INTEGER NOT NULL, `content_uri_triggers` BLOB, PRIMARY KEY(`id`))");
               // These two single-column indices are the only ones on WorkSpec, matching the
               // two-element index set built for it in onValidateSchema.
               database.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_schedule_requested_at` ON `WorkSpec` (`schedule_requested_at`)");
               database.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `WorkSpec` (`period_start_time`)");
               // WorkTag, and each table after it in this branch except Preference, ties
               // work_spec_id to WorkSpec(id) with the same CASCADE rules. Deleting or re-keying a
               // WorkSpec row therefore carries through to them.
               database.execSQL("CREATE TABLE IF NOT EXISTS `WorkTag` (`tag` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`tag`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
               database.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkTag_work_spec_id` ON `WorkTag` (`work_spec_id`)");
               // SystemIdInfo, like WorkProgress below, keys on work_spec_id alone, so it holds at
               // most one row per WorkSpec id. No extra index is created for either table.
               database.execSQL("CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
               database.execSQL("CREATE TABLE IF NOT EXISTS `WorkName` (`name` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`name`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
               database.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkName_work_spec_id` ON `WorkName` (`work_spec_id`)");
               database.execSQL("CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL, `progress` BLOB NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
               // Preference stands alone: it has no foreign key, a text key and a nullable
               // long_value.
               database.execSQL("CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))");
               // room_master_table is created with the same shape in both branches; only the hash
               // text written into it differs.
               database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
               // INSERT OR REPLACE on a fixed id keeps a single row. Running onCreate again
               // overwrites that row rather than adding a second one.
               database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c103703e120ae8cc73c9248622f3cd1e')");
         } break;
         // Reached for every kind except 0. None of these eight tables declares a foreign key, so
         // their creation order does not matter to SQLite.
         default:{
            // SvLog, FuelPriceLock and SvQuickTour use INTEGER PRIMARY KEY AUTOINCREMENT, so
            // SQLite assigns ids that are not reused even after rows are deleted.
            database.execSQL("CREATE TABLE IF NOT EXISTS `SvLog` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `level` TEXT NOT NULL, `event` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `body` TEXT NOT NULL, `device_model` TEXT NOT NULL, `product_name` TEXT NOT NULL, `manufacturer` TEXT NOT NULL, `os` TEXT NOT NULL)");
            // Offers has a three-part primary key (id, propositionId, type), so the same id may
            // repeat under another propositionId or type. The validator encodes this order as key
            // positions 1, 2 and 3.
            database.execSQL("CREATE TABLE IF NOT EXISTS `Offers` (`id` INTEGER NOT NULL, `propositionId` INTEGER NOT NULL, `activated` INTEGER NOT NULL, `count` INTEGER NOT NULL, `description` TEXT NOT NULL, `endDate` INTEGER NOT NULL, `image` TEXT NOT NULL, `price` TEXT NOT NULL, `startDate` INTEGER NOT NULL, `termsConditions` TEXT, `title` TEXT NOT NULL, `type` TEXT NOT NULL, `weight` INTEGER NOT NULL, PRIMARY KEY(`id`, `propositionId`, `type`))");
            // `order` must stay quoted because ORDER is an SQL keyword. Without the backticks this
            // statement would fail to parse.
            database.execSQL("CREATE TABLE IF NOT EXISTS `FuelPriceLock` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `price` INTEGER NOT NULL, `litres` INTEGER NOT NULL, `endDate` INTEGER NOT NULL, `termsConditions` TEXT NOT NULL, `key` TEXT NOT NULL, `grade` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `image` TEXT NOT NULL, `order` INTEGER NOT NULL)");
            database.execSQL("CREATE TABLE IF NOT EXISTS `SvQuickTour` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `feature` TEXT NOT NULL, `shown` INTEGER NOT NULL)");
            // This UNIQUE index makes an insert of a second row with an existing feature value
            // break the constraint. It is the only unique index in either schema, and the
            // validator states it with the four-argument IndexDefinition form.
            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_SvQuickTour_feature` ON `SvQuickTour` (`feature`)");
            // SvPapNotificationData and SvPapTransaction are each keyed by userId alone, so each
            // holds at most one row per userId value. In the notification table, orderId, title
            // and body are the nullable columns.
            database.execSQL("CREATE TABLE IF NOT EXISTS `SvPapNotificationData` (`userId` TEXT NOT NULL, `cartId` TEXT NOT NULL, `action` TEXT NOT NULL, `orderId` TEXT, `title` TEXT, `body` TEXT, `receivedTime` INTEGER NOT NULL, PRIMARY KEY(`userId`))");
            database.execSQL("CREATE TABLE IF NOT EXISTS `SvPapTransaction` (`userId` TEXT NOT NULL, `cartId` TEXT NOT NULL, `timeOut` INTEGER NOT NULL, `expiry` INTEGER NOT NULL, `storeName` TEXT NOT NULL, `pumpNumber` INTEGER NOT NULL, `createdTime` INTEGER NOT NULL, PRIMARY KEY(`userId`))");
            // The two SvGrabango tables key on loyaltyId alone in the same way. Here orderId is
            // NOT NULL, and only errorMsg and preAuth may be NULL.
            database.execSQL("CREATE TABLE IF NOT EXISTS `SvGrabangoNotificationData` (`loyaltyId` TEXT NOT NULL, `action` TEXT NOT NULL, `storeId` TEXT NOT NULL, `orderId` TEXT NOT NULL, `errorMsg` TEXT, `preAuth` INTEGER, `receivedTime` INTEGER NOT NULL, PRIMARY KEY(`loyaltyId`))");
            database.execSQL("CREATE TABLE IF NOT EXISTS `SvGrabangoTransaction` (`loyaltyId` TEXT NOT NULL, `preAuthExpiry` INTEGER NOT NULL, `transactionExpiry` INTEGER NOT NULL, `storeName` TEXT NOT NULL, `storeId` TEXT NOT NULL, `createdTime` INTEGER NOT NULL, PRIMARY KEY(`loyaltyId`))");
            // This is the same table as in the other branch, with a different hash string written
            // under the same id.
            database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a29c88feead68091613350dbfb180eaa')");
         } break;
      }
   }

   // Compares each expected table with the one found in the database; the first mismatch is reported
   @Override
   public final SchemaValidationResult onValidateSchema(SqliteDatabaseWrapper database) {

      // Each branch checks tables one at a time and nests the next check in the else of the
      // previous one. A failed table ends the method before later tables are read. Case 0 returns
      // on every path, so it never falls through into default despite having no break.
      switch (kind){
         case 0: {
            // The capacity passed here, and for each later table, equals that table's column count
            // (2 for Dependency). It only sizes the map and does not cap it.
            HashMap dependencyColumns = new HashMap(2);
            // The first four arguments are the name, the declared type, whether NOT NULL was
            // declared, and the column's position in the primary key, with 0 for columns outside
            // it. Here work_spec_id is 1 and prerequisite_id is 2, matching PRIMARY
            // KEY(`work_spec_id`, `prerequisite_id`).
            dependencyColumns.put("work_spec_id", new ColumnDefinition("work_spec_id", "TEXT", true, 1, null, 1));
            dependencyColumns.put("prerequisite_id", new ColumnDefinition("prerequisite_id", "TEXT", true, 2, null, 1));
            HashSet dependencyForeignKeys = new HashSet(2);
            // There is one ForeignKeyDefinition per FOREIGN KEY clause in onCreate. Each gives the
            // target table, the two CASCADE actions, the local column list and the referenced
            // column list.
            dependencyForeignKeys.add(new ForeignKeyDefinition("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
            dependencyForeignKeys.add(new ForeignKeyDefinition("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("prerequisite_id"), Arrays.asList("id")));
            HashSet dependencyIndices = new HashSet(2);
            // This two-argument IndexDefinition form takes the column list first and the index
            // name second.
            dependencyIndices.add(new IndexDefinition(Arrays.asList("work_spec_id"), "index_Dependency_work_spec_id"));
            dependencyIndices.add(new IndexDefinition(Arrays.asList("prerequisite_id"), "index_Dependency_prerequisite_id"));
            // The expected schema bundles the table name, columns, foreign keys and indices.
            // TableSchema.read then builds the found schema from the live database so the two can
            // be compared.
            TableSchema dependencyExpected = new TableSchema("Dependency", dependencyColumns, dependencyForeignKeys, dependencyIndices);
            TableSchema dependencyFound = TableSchema.read(database, "Dependency");
            // On a mismatch, the message names the table and a model class path, then prints the
            // expected and found schemas one after the other. false marks the result as invalid.
            if (!dependencyExpected.equals(dependencyFound)) {
               return new SchemaValidationResult("Dependency(androidx.work.impl.model.Dependency).\n Expected:\n" + dependencyExpected + "\n Found:\n" + dependencyFound, 0, false);
            } else {
               // These 25 entries mirror the WorkSpec CREATE statement column for column. id is
               // the only one with key position 1; every other column gets 0.
               HashMap workSpecColumns = new HashMap(25);
               workSpecColumns.put("id", new ColumnDefinition("id", "TEXT", true, 1, null, 1));
               workSpecColumns.put("state", new ColumnDefinition("state", "INTEGER", true, 0, null, 1));
               workSpecColumns.put("worker_class_name", new ColumnDefinition("worker_class_name", "TEXT", true, 0, null, 1));
               // false here, and for required_network_type and content_uri_triggers below, matches
               // the three columns declared without NOT NULL.
               workSpecColumns.put("input_merger_class_name", new ColumnDefinition("input_merger_class_name", "TEXT", false, 0, null, 1));
               workSpecColumns.put("input", new ColumnDefinition("input", "BLOB", true, 0, null, 1));
               workSpecColumns.put("output", new ColumnDefinition("output", "BLOB", true, 0, null, 1));
               workSpecColumns.put("initial_delay", new ColumnDefinition("initial_delay", "INTEGER", true, 0, null, 1));
               workSpecColumns.put("interval_duration", new ColumnDefinition("interval_duration", "INTEGER", true, 0, null, 1));
               workSpecColumns.put("flex_duration", new ColumnDefinition("flex_duration", "INTEGER", true, 0, null, 1));
               workSpecColumns.put("run_attempt_count", new ColumnDefinition("run_attempt_count", "INTEGER", true, 0, null, 1));
               workSpecColumns.put("backoff_policy", new ColumnDefinition("backoff_policy", "INTEGER", true, 0, null, 1));
               workSpecColumns.put("backoff_delay_duration", new ColumnDefinition("backoff_delay_duration", "INTEGER", true, 0, null, 1));
               workSpecColumns.put("period_start_time", new ColumnDefinition("period_start_time", "INTEGER", true, 0, null, 1));
               workSpecColumns.put("minimum_retention_duration", new ColumnDefinition("minimum_retention_duration", "INTEGER", true, 0, null, 1));
               workSpecColumns.put("schedule_requested_at", new ColumnDefinition("schedule_requested_at", "INTEGER", true, 0, null, 1));
               workSpecColumns.put("run_in_foreground", new ColumnDefinition("run_in_foreground", "INTEGER", true, 0, null, 1));
               workSpecColumns.put("out_of_quota_policy", new ColumnDefinition("out_of_quota_policy", "INTEGER", true, 0, null, 1));
               workSpecColumns.put("required_network_type", new ColumnDefinition("required_network_type", "INTEGER", false, 0, null, 1));
               workSpecColumns.put("requires_charging", new ColumnDefinition("requires_charging", "INTEGER", true, 0, null, 1));
               workSpecColumns.put("requires_device_idle", new ColumnDefinition("requires_device_idle", "INTEGER", true, 0, null, 1));
               workSpecColumns.put("requires_battery_not_low", new ColumnDefinition("requires_battery_not_low", "INTEGER", true, 0, null, 1));
               workSpecColumns.put("requires_storage_not_low", new ColumnDefinition("requires_storage_not_low", "INTEGER", true, 0, null, 1));
               workSpecColumns.put("trigger_content_update_delay", new ColumnDefinition("trigger_content_update_delay", "INTEGER", true, 0, null, 1));
               workSpecColumns.put("trigger_max_content_delay", new ColumnDefinition("trigger_max_content_delay", "INTEGER", true, 0, null, 1));
               workSpecColumns.put("content_uri_triggers", new ColumnDefinition("content_uri_triggers", "BLOB", false, 0, null, 1));
               // An empty set is passed because the CREATE statement declares no foreign keys for
               // WorkSpec.
               HashSet workSpecForeignKeys = new HashSet(0);
               HashSet workSpecIndices = new HashSet(2);
               workSpecIndices.add(new IndexDefinition(Arrays.asList("schedule_requested_at"), "index_WorkSpec_schedule_requested_at"));
               workSpecIndices.add(new IndexDefinition(Arrays.asList("period_start_time"), "index_WorkSpec_period_start_time"));
               TableSchema workSpecExpected = new TableSchema("WorkSpec", workSpecColumns, workSpecForeignKeys, workSpecIndices);
               TableSchema workSpecFound = TableSchema.read(database, "WorkSpec");
               if (!workSpecExpected.equals(workSpecFound)) {
                  return new SchemaValidationResult("WorkSpec(androidx.work.impl.model.WorkSpec).\n Expected:\n" + workSpecExpected + "\n Found:\n" + workSpecFound, 0, false);
               } else {
                  // WorkTag follows the Dependency pattern: a two-column key (tag at position 1,
                  // work_spec_id at 2), one foreign key and one index on work_spec_id.
                  HashMap workTagColumns = new HashMap(2);
                  workTagColumns.put("tag", new ColumnDefinition("tag", "TEXT", true, 1, null, 1));
                  workTagColumns.put("work_spec_id", new ColumnDefinition("work_spec_id", "TEXT", true, 2, null, 1));
                  HashSet workTagForeignKeys = new HashSet(1);
                  workTagForeignKeys.add(new ForeignKeyDefinition("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                  HashSet workTagIndices = new HashSet(1);
                  workTagIndices.add(new IndexDefinition(Arrays.asList("work_spec_id"), "index_WorkTag_work_spec_id"));
                  TableSchema workTagExpected = new TableSchema("WorkTag", workTagColumns, workTagForeignKeys, workTagIndices);
                  TableSchema workTagFound = TableSchema.read(database, "WorkTag");
                  if (!workTagExpected.equals(workTagFound)) {
                     return new SchemaValidationResult("WorkTag(androidx.work.impl.model.WorkTag).\n Expected:\n" + workTagExpected + "\n Found:\n" + workTagFound, 0, false);
                  } else {
                     // SystemIdInfo has a single-column key and one foreign key. Its index set is
                     // empty because onCreate creates no index for it.
                     HashMap systemIdInfoColumns = new HashMap(2);
                     systemIdInfoColumns.put("work_spec_id", new ColumnDefinition("work_spec_id", "TEXT", true, 1, null, 1));
                     systemIdInfoColumns.put("system_id", new ColumnDefinition("system_id", "INTEGER", true, 0, null, 1));
                     HashSet systemIdInfoForeignKeys = new HashSet(1);
                     systemIdInfoForeignKeys.add(new ForeignKeyDefinition("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                     HashSet systemIdInfoIndices = new HashSet(0);
                     TableSchema systemIdInfoExpected = new TableSchema("SystemIdInfo", systemIdInfoColumns, systemIdInfoForeignKeys, systemIdInfoIndices);
                     TableSchema systemIdInfoFound = TableSchema.read(database, "SystemIdInfo");
                     if (!systemIdInfoExpected.equals(systemIdInfoFound)) {
                        return new SchemaValidationResult("SystemIdInfo(androidx.work.impl.model.SystemIdInfo).\n Expected:\n" + systemIdInfoExpected + "\n Found:\n" + systemIdInfoFound, 0, false);
                     } else {
                        // WorkName repeats the WorkTag layout, with name in place of tag.
                        HashMap workNameColumns = new HashMap(2);
                        workNameColumns.put("name", new ColumnDefinition("name", "TEXT", true, 1, null, 1));
                        workNameColumns.put("work_spec_id", new ColumnDefinition("work_spec_id", "TEXT", true, 2, null, 1));
                        HashSet workNameForeignKeys = new HashSet(1);
                        workNameForeignKeys.add(new ForeignKeyDefinition("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                        HashSet workNameIndices = new HashSet(1);
                        workNameIndices.add(new IndexDefinition(Arrays.asList("work_spec_id"), "index_WorkName_work_spec_id"));
                        TableSchema workNameExpected = new TableSchema("WorkName", workNameColumns, workNameForeignKeys, workNameIndices);
                        TableSchema workNameFound = TableSchema.read(database, "WorkName");
                        if (!workNameExpected.equals(workNameFound)) {
                           return new SchemaValidationResult("WorkName(androidx.work.impl.model.WorkName).\n Expected:\n" + workNameExpected + "\n Found:\n" + workNameFound, 0, false);
                        } else {
                           // WorkProgress mirrors SystemIdInfo: a key on work_spec_id, a NOT NULL
                           // progress BLOB, one foreign key and no index.
                           HashMap workProgressColumns = new HashMap(2);
                           workProgressColumns.put("work_spec_id", new ColumnDefinition("work_spec_id", "TEXT", true, 1, null, 1));
                           workProgressColumns.put("progress", new ColumnDefinition("progress", "BLOB", true, 0, null, 1));
                           HashSet workProgressForeignKeys = new HashSet(1);
                           workProgressForeignKeys.add(new ForeignKeyDefinition("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                           HashSet workProgressIndices = new HashSet(0);
                           TableSchema workProgressExpected = new TableSchema("WorkProgress", workProgressColumns, workProgressForeignKeys, workProgressIndices);
                           TableSchema workProgressFound = TableSchema.read(database, "WorkProgress");
                           if (!workProgressExpected.equals(workProgressFound)) {
                              return new SchemaValidationResult("WorkProgress(androidx.work.impl.model.WorkProgress).\n Expected:\n" + workProgressExpected + "\n Found:\n" + workProgressFound, 0, false);
                           } else {
                              // Preference is the last table checked in case 0, so a fully
                              // matching schema ends at this table's comparison.
                              HashMap preferenceColumns = new HashMap(2);
                              preferenceColumns.put("key", new ColumnDefinition("key", "TEXT", true, 1, null, 1));
                              preferenceColumns.put("long_value", new ColumnDefinition("long_value", "INTEGER", false, 0, null, 1));
                              HashSet preferenceForeignKeys = new HashSet(0);
                              HashSet preferenceIndices = new HashSet(0);
                              TableSchema preferenceExpected = new TableSchema("Preference", preferenceColumns, preferenceForeignKeys, preferenceIndices);
                              TableSchema preferenceFound = TableSchema.read(database, "Preference");
                              // Returns either the Preference mismatch or, when all seven tables
                              // matched, a valid result with a null message. room_master_table is
                              // not compared.
                              return !preferenceExpected.equals(preferenceFound) ? new SchemaValidationResult("Preference(androidx.work.impl.model.Preference).\n Expected:\n" + preferenceExpected + "\n Found:\n" + preferenceFound, 0, false) : new SchemaValidationResult(null, 0, true);
                           }
                        }
                     }
                  }
               }
            }

         }
         // Reached only when kind is not 0, because case 0 returns on all paths. The eight tables
         // are checked in the order onCreate creates them.
         default: {
            HashMap svLogColumns = new HashMap(9);
            // The key position is 1 and the third argument is true, matching INTEGER PRIMARY KEY
            // AUTOINCREMENT NOT NULL in onCreate.
            svLogColumns.put("id", new ColumnDefinition("id", "INTEGER", true, 1, null, 1));
            svLogColumns.put("level", new ColumnDefinition("level", "TEXT", true, 0, null, 1));
            svLogColumns.put("event", new ColumnDefinition("event", "TEXT", true, 0, null, 1));
            svLogColumns.put("timestamp", new ColumnDefinition("timestamp", "INTEGER", true, 0, null, 1));
            svLogColumns.put("body", new ColumnDefinition("body", "TEXT", true, 0, null, 1));
            svLogColumns.put("device_model", new ColumnDefinition("device_model", "TEXT", true, 0, null, 1));
            svLogColumns.put("product_name", new ColumnDefinition("product_name", "TEXT", true, 0, null, 1));
            svLogColumns.put("manufacturer", new ColumnDefinition("manufacturer", "TEXT", true, 0, null, 1));
            svLogColumns.put("os", new ColumnDefinition("os", "TEXT", true, 0, null, 1));
            HashSet svLogForeignKeys = new HashSet(0);
            HashSet svLogIndices = new HashSet(0);
            // SvLog declares no foreign keys or indices, so both expected sets are empty.
            TableSchema svLogExpected = new TableSchema("SvLog", svLogColumns, svLogForeignKeys, svLogIndices);
            TableSchema svLogFound = TableSchema.read(database, "SvLog");
            if (!svLogExpected.equals(svLogFound)) {
               return new SchemaValidationResult("SvLog(au.com.jalreto.data.models.logs.SvLog).\n Expected:\n" + svLogExpected + "\n Found:\n" + svLogFound, 0, false);
            } else {
               // Offers is checked second. A database missing, say, the weight column fails here,
               // and no later table is read.
               HashMap offersColumns = new HashMap(13);
               offersColumns.put("id", new ColumnDefinition("id", "INTEGER", true, 1, null, 1));
               offersColumns.put("propositionId", new ColumnDefinition("propositionId", "INTEGER", true, 2, null, 1));
               offersColumns.put("activated", new ColumnDefinition("activated", "INTEGER", true, 0, null, 1));
               offersColumns.put("count", new ColumnDefinition("count", "INTEGER", true, 0, null, 1));
               offersColumns.put("description", new ColumnDefinition("description", "TEXT", true, 0, null, 1));
               offersColumns.put("endDate", new ColumnDefinition("endDate", "INTEGER", true, 0, null, 1));
               offersColumns.put("image", new ColumnDefinition("image", "TEXT", true, 0, null, 1));
               offersColumns.put("price", new ColumnDefinition("price", "TEXT", true, 0, null, 1));
               offersColumns.put("startDate", new ColumnDefinition("startDate", "INTEGER", true, 0, null, 1));
               // termsConditions is nullable in Offers but NOT NULL in FuelPriceLock, so the same
               // column name gets a different third argument in the two tables.
               offersColumns.put("termsConditions", new ColumnDefinition("termsConditions", "TEXT", false, 0, null, 1));
               offersColumns.put("title", new ColumnDefinition("title", "TEXT", true, 0, null, 1));
               // type gets position 3 even though eleven columns are declared before it. The
               // number counts its place within the primary key, not within the table.
               offersColumns.put("type", new ColumnDefinition("type", "TEXT", true, 3, null, 1));
               offersColumns.put("weight", new ColumnDefinition("weight", "INTEGER", true, 0, null, 1));
               HashSet offersForeignKeys = new HashSet(0);
               HashSet offersIndices = new HashSet(0);
               TableSchema offersExpected = new TableSchema("Offers", offersColumns, offersForeignKeys, offersIndices);
               TableSchema offersFound = TableSchema.read(database, "Offers");
               if (!offersExpected.equals(offersFound)) {
                  return new SchemaValidationResult("Offers(au.com.jalreto.data.models.offers.SvOffers).\n Expected:\n" + offersExpected + "\n Found:\n" + offersFound, 0, false);
               } else {
                  // FuelPriceLock has eleven columns with id as its sole key. All are NOT NULL, so
                  // every third argument is true.
                  HashMap fuelPriceLockColumns = new HashMap(11);
                  fuelPriceLockColumns.put("id", new ColumnDefinition("id", "INTEGER", true, 1, null, 1));
                  fuelPriceLockColumns.put("price", new ColumnDefinition("price", "INTEGER", true, 0, null, 1));
                  fuelPriceLockColumns.put("litres", new ColumnDefinition("litres", "INTEGER", true, 0, null, 1));
                  fuelPriceLockColumns.put("endDate", new ColumnDefinition("endDate", "INTEGER", true, 0, null, 1));
                  fuelPriceLockColumns.put("termsConditions", new ColumnDefinition("termsConditions", "TEXT", true, 0, null, 1));
                  fuelPriceLockColumns.put("key", new ColumnDefinition("key", "TEXT", true, 0, null, 1));
                  fuelPriceLockColumns.put("grade", new ColumnDefinition("grade", "TEXT", true, 0, null, 1));
                  fuelPriceLockColumns.put("name", new ColumnDefinition("name", "TEXT", true, 0, null, 1));
                  fuelPriceLockColumns.put("description", new ColumnDefinition("description", "TEXT", true, 0, null, 1));
                  fuelPriceLockColumns.put("image", new ColumnDefinition("image", "TEXT", true, 0, null, 1));
                  // `order` is passed as a plain name here. The backticks in onCreate are SQL
                  // quoting only and not part of the column name.
                  fuelPriceLockColumns.put("order", new ColumnDefinition("order", "INTEGER", true, 0, null, 1));
                  HashSet fuelPriceLockForeignKeys = new HashSet(0);
                  HashSet fuelPriceLockIndices = new HashSet(0);
                  TableSchema fuelPriceLockExpected = new TableSchema("FuelPriceLock", fuelPriceLockColumns, fuelPriceLockForeignKeys, fuelPriceLockIndices);
                  TableSchema fuelPriceLockFound = TableSchema.read(database, "FuelPriceLock");
                  if (!fuelPriceLockExpected.equals(fuelPriceLockFound)) {
                     return new SchemaValidationResult("FuelPriceLock(au.com.jalreto.data.models.fuels.SvFuelPriceLock).\n Expected:\n" + fuelPriceLockExpected + "\n Found:\n" + fuelPriceLockFound, 0, false);
                  } else {
                     // SvQuickTour is the only table in this branch with an index to check.
                     HashMap quickTourColumns = new HashMap(3);
                     quickTourColumns.put("id", new ColumnDefinition("id", "INTEGER", true, 1, null, 1));
                     quickTourColumns.put("feature", new ColumnDefinition("feature", "TEXT", true, 0, null, 1));
                     quickTourColumns.put("shown", new ColumnDefinition("shown", "INTEGER", true, 0, null, 1));
                     HashSet quickTourForeignKeys = new HashSet(0);
                     HashSet quickTourIndices = new HashSet(1);
                     // This four-argument form gives the name, a unique flag set to true to match
                     // CREATE UNIQUE INDEX, the column list and one sort order per column (ASC for
                     // feature).
                     quickTourIndices.add(new IndexDefinition("index_SvQuickTour_feature", true, Arrays.asList("feature"), Arrays.asList("ASC")));
                     TableSchema quickTourExpected = new TableSchema("SvQuickTour", quickTourColumns, quickTourForeignKeys, quickTourIndices);
                     TableSchema quickTourFound = TableSchema.read(database, "SvQuickTour");
                     if (!quickTourExpected.equals(quickTourFound)) {
                        return new SchemaValidationResult("SvQuickTour(au.com.jalreto.data.models.quicktour.SvQuickTourRow).\n Expected:\n" + quickTourExpected + "\n Found:\n" + quickTourFound, 0, false);
                     } else {
                        // The SvPapNotificationData key is userId at position 1. orderId, title
                        // and body are the three columns marked false for NOT NULL.
                        HashMap papNotificationColumns = new HashMap(7);
                        papNotificationColumns.put("userId", new ColumnDefinition("userId", "TEXT", true, 1, null, 1));
                        papNotificationColumns.put("cartId", new ColumnDefinition("cartId", "TEXT", true, 0, null, 1));
                        papNotificationColumns.put("action", new ColumnDefinition("action", "TEXT", true, 0, null, 1));
                        papNotificationColumns.put("orderId", new ColumnDefinition("orderId", "TEXT", false, 0, null, 1));
                        papNotificationColumns.put("title", new ColumnDefinition("title", "TEXT", false, 0, null, 1));
                        papNotificationColumns.put("body", new ColumnDefinition("body", "TEXT", false, 0, null, 1));
                        papNotificationColumns.put("receivedTime", new ColumnDefinition("receivedTime", "INTEGER", true, 0, null, 1));
                        HashSet papNotificationForeignKeys = new HashSet(0);
                        HashSet papNotificationIndices = new HashSet(0);
                        TableSchema papNotificationExpected = new TableSchema("SvPapNotificationData", papNotificationColumns, papNotificationForeignKeys, papNotificationIndices);
                        TableSchema papNotificationFound = TableSchema.read(database, "SvPapNotificationData");
                        if (!papNotificationExpected.equals(papNotificationFound)) {
                           return new SchemaValidationResult("SvPapNotificationData(au.com.jalreto.data.models.pap.SvPapNotificationData).\n Expected:\n" + papNotificationExpected + "\n Found:\n" + papNotificationFound, 0, false);
                        } else {
                           // SvPapTransaction has the same single key column and all seven columns
                           // NOT NULL. No foreign key ties it to the notification table.
                           HashMap papTransactionColumns = new HashMap(7);
                           papTransactionColumns.put("userId", new ColumnDefinition("userId", "TEXT", true, 1, null, 1));
                           papTransactionColumns.put("cartId", new ColumnDefinition("cartId", "TEXT", true, 0, null, 1));
                           papTransactionColumns.put("timeOut", new ColumnDefinition("timeOut", "INTEGER", true, 0, null, 1));
                           papTransactionColumns.put("expiry", new ColumnDefinition("expiry", "INTEGER", true, 0, null, 1));
                           papTransactionColumns.put("storeName", new ColumnDefinition("storeName", "TEXT", true, 0, null, 1));
                           papTransactionColumns.put("pumpNumber", new ColumnDefinition("pumpNumber", "INTEGER", true, 0, null, 1));
                           papTransactionColumns.put("createdTime", new ColumnDefinition("createdTime", "INTEGER", true, 0, null, 1));
                           HashSet papTransactionForeignKeys = new HashSet(0);
                           HashSet papTransactionIndices = new HashSet(0);
                           TableSchema papTransactionExpected = new TableSchema("SvPapTransaction", papTransactionColumns, papTransactionForeignKeys, papTransactionIndices);
                           TableSchema papTransactionFound = TableSchema.read(database, "SvPapTransaction");
                           if (!papTransactionExpected.equals(papTransactionFound)) {
                              return new SchemaValidationResult("SvPapTransaction(au.com.jalreto.data.models.pap.SvPapTransaction).\n Expected:\n" + papTransactionExpected + "\n Found:\n" + papTransactionFound, 0, false);
                           } else {
                              // Unlike the SvPap notification table, orderId is NOT NULL here, and
                              // errorMsg and preAuth are the nullable columns.
                              HashMap grabangoNotificationColumns = new HashMap(7);
                              grabangoNotificationColumns.put("loyaltyId", new ColumnDefinition("loyaltyId", "TEXT", true, 1, null, 1));
                              grabangoNotificationColumns.put("action", new ColumnDefinition("action", "TEXT", true, 0, null, 1));
                              grabangoNotificationColumns.put("storeId", new ColumnDefinition("storeId", "TEXT", true, 0, null, 1));
                              grabangoNotificationColumns.put("orderId", new ColumnDefinition("orderId", "TEXT", true, 0, null, 1));
                              grabangoNotificationColumns.put("errorMsg", new ColumnDefinition("errorMsg", "TEXT", false, 0, null, 1));
                              grabangoNotificationColumns.put("preAuth", new ColumnDefinition("preAuth", "INTEGER", false, 0, null, 1));
                              grabangoNotificationColumns.put("receivedTime", new ColumnDefinition("receivedTime", "INTEGER", true, 0, null, 1));
                              HashSet grabangoNotificationForeignKeys = new HashSet(0);
                              HashSet grabangoNotificationIndices = new HashSet(0);
                              TableSchema grabangoNotificationExpected = new TableSchema("SvGrabangoNotificationData", grabangoNotificationColumns, grabangoNotificationForeignKeys, grabangoNotificationIndices);
                              TableSchema grabangoNotificationFound = TableSchema.read(database, "SvGrabangoNotificationData");
                              if (!grabangoNotificationExpected.equals(grabangoNotificationFound)) {
                                 return new SchemaValidationResult("SvGrabangoNotificationData(au.com.jalreto.data.models.mco.SvGrabangoNotificationData).\n Expected:\n" + grabangoNotificationExpected + "\n Found:\n" + grabangoNotificationFound, 0, false);
                              } else {
                                 // SvGrabangoTransaction is the last check in this branch: six NOT
                                 // NULL columns keyed by loyaltyId.
                                 HashMap grabangoTransactionColumns = new HashMap(6);
                                 grabangoTransactionColumns.put("loyaltyId", new ColumnDefinition("loyaltyId", "TEXT", true, 1, null, 1));
                                 grabangoTransactionColumns.put("preAuthExpiry", new ColumnDefinition("preAuthExpiry", "INTEGER", true, 0, null, 1));
                                 grabangoTransactionColumns.put("transactionExpiry", new ColumnDefinition("transactionExpiry", "INTEGER", true, 0, null, 1));
                                 grabangoTransactionColumns.put("storeName", new ColumnDefinition("storeName", "TEXT", true, 0, null, 1));
                                 grabangoTransactionColumns.put("storeId", new ColumnDefinition("storeId", "TEXT", true, 0, null, 1));
                                 grabangoTransactionColumns.put("createdTime", new ColumnDefinition("createdTime", "INTEGER", true, 0, null, 1));
                                 HashSet grabangoTransactionForeignKeys = new HashSet(0);
                                 HashSet grabangoTransactionIndices = new HashSet(0);
                                 TableSchema grabangoTransactionExpected = new TableSchema("SvGrabangoTransaction", grabangoTransactionColumns, grabangoTransactionForeignKeys, grabangoTransactionIndices);
                                 TableSchema grabangoTransactionFound = TableSchema.read(database, "SvGrabangoTransaction");
                                 // Returns the mismatch for this table or, once all eight tables
                                 // matched, a valid result with a null message. As in case 0,
                                 // room_master_table is not compared.
                                 return !grabangoTransactionExpected.equals(grabangoTransactionFound) ? new SchemaValidationResult("SvGrabangoTransaction(au.com.jalreto.data.models.mco.SvGrabangoTransaction).\n Expected:\n" + grabangoTransactionExpected + "\n Found:\n" + grabangoTransactionFound, 0, false) : new SchemaValidationResult(null, 0, true);
                              }
                           }
                        }
                     }
                  }
               }
            }

         }
      }
   }
}
