/*
 * Callback contract with two no-argument notifications: sincronizado and naoSincronizado.
 */
package zalridor.sales.presenter.interfaces;

public interface ISincronizacao {
    void sincronizado();
    void naoSincronizado();
}
