/*
 * Callback contract with a single no-argument, no-result notification method, excluiuElemento.
 */
package zalridor.sales.presenter.interfaces;

public interface IExcluirElementoLista {
    void excluiuElemento();
}
