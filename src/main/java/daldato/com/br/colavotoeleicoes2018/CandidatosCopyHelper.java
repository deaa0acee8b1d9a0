/*
 * Opens the bundled SQLite database candidatos.db through SQLiteAssetHelper, which copies it from
 * the app's assets into the database folder the first time it is opened.
 */
package daldato.com.br.colavotoeleicoes2018;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class CandidatosCopyHelper  extends SQLiteAssetHelper {

    private static final String DATABASE_NAME = "candidatos.db";
    private static final int DATABASE_VERSION = 1;

    public CandidatosCopyHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
}
