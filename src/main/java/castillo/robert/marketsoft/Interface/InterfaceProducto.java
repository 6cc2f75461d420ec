/*
 * Callback that AdapterDatos calls with a row's product when its delete button is pressed.
 */
package castillo.robert.marketsoft.Interface;

import castillo.robert.marketsoft.Entidades.Producto;

public interface InterfaceProducto {
    public void botonProducto(Producto producto);
}
