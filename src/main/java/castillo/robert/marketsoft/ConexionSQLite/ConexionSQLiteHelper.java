/*
 * Creates and versions the SQLite database, with a productos table of lists and an articulos table
 * of items; each item points to a list through productoArticulo.
 */
package castillo.robert.marketsoft.ConexionSQLite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ConexionSQLiteHelper extends SQLiteOpenHelper {


    public ConexionSQLiteHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        // Schema version 34; raising it makes existing installs run onUpgrade.
        super(context, name, factory, 34);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

        sqLiteDatabase.execSQL("CREATE TABLE productos (codigoLista INTEGER PRIMARY KEY AUTOINCREMENT,  nombreLista TEXT )");
        // Seeds one list named MERCADO with code 9999999. Because of AUTOINCREMENT, later rows get
        // codes above it, such as 10000000.
        sqLiteDatabase.execSQL("INSERT INTO productos(codigoLista,nombreLista) VALUES (9999999,'MERCADO')");
        sqLiteDatabase.execSQL("CREATE TABLE articulos (codigoArticulo INTEGER PRIMARY KEY AUTOINCREMENT, nombreArticulo TEXT, precio DOUBLE, cantidad TEXT, spinner DOUBLE, productoArticulo INTEGER )");

    }

    // Drops all stored data and recreates the schema.
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS productos ");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS articulos ");
        onCreate(sqLiteDatabase);
    }
}
