/*
 * Callback that AdapterArticulos calls with a row's item when that row's button is clicked.
 */
package castillo.robert.marketsoft.Interface;

import castillo.robert.marketsoft.Entidades.Articulos;

public interface InterfaceArticulos {

    public void botonArticulo(Articulos articulos);
}
