/*
 * Gathers the table names, the column names and the CREATE TABLE text for the productos and
 * articulos tables as string constants for SQL built elsewhere.
 */
package castillo.robert.marketsoft.Constantes;

public class Constantes {

    public static final String TABLA_PRODUCTOS ="productos";
    public static final String TABLA_ARTICULOS ="articulos";

    public static final String CAMPO_CODIGO = "codigoLista";
    public static final String CAMPO_NOMBRE = "nombreLista";

    public static final String CAMPO_CODIGO_ARTICULO = "codigoArticulo";
    public static final String CAMPO_NOMBRE_ARTICULO="nombreArticulo";
    public static final String CAMPO_PRECIO="precio";
    /**
     * Stored as TEXT, unlike precio and spinner, which are DOUBLE.
     */
    public static final String CAMPO_CANTIDAD="cantidad";
    public static final String CAMPO_SPINNER="spinner";
    public static final String CAMPO_PRODUCTO_ARTICULO="productoArticulo";


    /**
     * These statements give the same schema as the literal SQL in ConexionSQLiteHelper.onCreate.
     * If one changes without the other, code using these names can refer to columns that do not
     * exist.
     */
    public static final String CREAR_TABLA_PRODUCTOS = "CREATE TABLE productos ("+CAMPO_CODIGO+" INTEGER PRIMARY KEY AUTOINCREMENT,  "+CAMPO_NOMBRE+" TEXT )";
    public static final String CREAR_TABLA_ARTICULOS = "CREATE TABLE articulos ("+CAMPO_CODIGO_ARTICULO+" INTEGER PRIMARY KEY AUTOINCREMENT, "+
                                                                         CAMPO_NOMBRE_ARTICULO+" TEXT, "+
                                                                         CAMPO_PRECIO+" DOUBLE, "+
                                                                         CAMPO_CANTIDAD+" TEXT, "+
                                                                         CAMPO_SPINNER+" DOUBLE, "+
                                                                         CAMPO_PRODUCTO_ARTICULO+" INTEGER )";


}
