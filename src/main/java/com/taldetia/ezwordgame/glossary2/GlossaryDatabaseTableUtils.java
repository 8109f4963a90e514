/*
 * Static helpers that GlossaryDatabaseHelper's constructor calls. registerTable records a glossary
 * table name with the GlossaryDbTable column map in GamesDatabaseUtils. createView runs the CREATE
 * statement that GlossaryViewQueryBuilder builds for the given table.
 */
package com.taldetia.ezwordgame.glossary2;

import com.taldetia.eTutor.common.database.ezPrismDbTables.GlossaryDbTable;
import com.taldetia.ezgamesframework.gamedb.GamesDatabaseUtils;
import com.taldetia.ezwordgame.glossary.GlossaryViewQueryBuilder;
import com.taldetia.ezwordgame.utils.EzWordGameDebugUnit;

import net.sqlcipher.database.SQLiteDatabase;

public class GlossaryDatabaseTableUtils
{
    public static final EzWordGameDebugUnit.eDebugOptionInClass debugOption = EzWordGameDebugUnit.eDebugOptionInClass.EzWordGameDatabaseTableUtils;

    public static void createView(SQLiteDatabase database, String strGlossaryTableName)
    {
        // Create the view over the glossary table
        String strCreateGlossaryViewStatement = GlossaryViewQueryBuilder.buildGlossaryViewQuery(strGlossaryTableName);
        // SQL errors propagate to the caller, and GlossaryDatabaseHelper's constructor catches and
        // logs them.
        database.execSQL(strCreateGlossaryViewStatement);
        EzWordGameDebugUnit.log(debugOption, "EzWordGameDatabaseTableUtils", "Created GlossaryEngWordLenDbViewSchema table");
        return;
    }

    public static void registerTable(SQLiteDatabase database, String strTableName)
    {
        // The column map is the same for every language; only the table name varies.
        GamesDatabaseUtils.registerTable(strTableName, GlossaryDbTable.getTitleMap());
        return;
    }
}
