/*
 * Refreshes the local client and product data from the server in a fixed order behind a progress
 * indicator. sincronizar shows the progress first. The client download runs next, and only its
 * success starts the product download. Every end of the chain, whether success or either failure,
 * calls dimissProgress before its result dialog. A client failure therefore skips products
 * entirely, and a product failure leaves the clients already updated.
 */
package zalridor.sales.presenter;

import android.app.Activity;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.Objects;

import zalridor.sales.R;
import zalridor.sales.model.repository.ClienteRepository;
import zalridor.sales.model.repository.ProdutoRepository;
import zalridor.sales.presenter.interfaces.ISincronizacao;

public class SincronizacaoPresenter extends BasePresenter{

    private ClienteRepository clienteRepository;
    private ProdutoRepository produtoRepository;

    public SincronizacaoPresenter(Activity activity){
        super(activity);
        this.clienteRepository = new ClienteRepository(activity.getApplicationContext());
        this.produtoRepository = new ProdutoRepository(activity.getApplicationContext());
    }

    public void sincronizar(){
        showProgress();
        sincronizarClientes();
    }

    /**
     * The next step is started from inside the success callback, so the two downloads never
     * overlap.
     */
    private void sincronizarClientes(){
        clienteRepository.getClientesServidor(new ISincronizacao() {
            @Override
            public void sincronizado() {
                sincronizarProdutos();
            }

            @Override
            public void naoSincronizado() {
                dimissProgress();
                new MaterialDialog.Builder(getActivity())
                        .icon(Objects.requireNonNull(getActivity().getDrawable(R.drawable.icone_erro)))
                        .title(R.string.str_erro)
                        .content(R.string.str_erro_sincronizar_clientes)
                        .positiveText(R.string.str_ok)
                        .show();
            }
        });
    }

    private void sincronizarProdutos(){
        produtoRepository.getProdutosServidor(new ISincronizacao() {
            @Override
            public void sincronizado() {
                // This success is the only path that reports the data as updated, and it is
                // reached only after both steps have succeeded.
                dimissProgress();
                new MaterialDialog.Builder(getActivity())
                        .icon(Objects.requireNonNull(getActivity().getDrawable(R.drawable.icone_sucesso)))
                        .title(R.string.str_sucesso)
                        .content(R.string.str_dados_atualizados)
                        .positiveText(R.string.str_ok)
                        .show();
            }

            @Override
            public void naoSincronizado() {
                dimissProgress();
                new MaterialDialog.Builder(getActivity())
                        .icon(Objects.requireNonNull(getActivity().getDrawable(R.drawable.icone_erro)))
                        .title(R.string.str_erro)
                        .content(R.string.str_erro_sincronizar_produtos)
                        .positiveText(R.string.str_ok)
                        .show();
            }
        });
    }
}
