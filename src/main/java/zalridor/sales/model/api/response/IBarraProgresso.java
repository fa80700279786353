/*
 * Callbacks for reporting an item count, per-item progress, completion and failure.
 */
package zalridor.sales.model.api.response;

public interface IBarraProgresso {

    void qtdItens(int qtd);

    void salvarItem(Object item);

    void itemSalvo(int qtd, int max);

    void concluido();

    void erro();
}
