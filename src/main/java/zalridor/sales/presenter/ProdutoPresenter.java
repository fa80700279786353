/*
 * Fills a vertical RecyclerView with the products that ProdutoRepository returns for a search
 * text.
 */
package zalridor.sales.presenter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import zalridor.sales.model.repository.ProdutoRepository;
import zalridor.sales.presenter.adapter.ProdutoAdapter;

public class ProdutoPresenter extends BasePresenter{

    private ProdutoRepository produtoRepository;

    public ProdutoPresenter(Activity activity){
        super(activity);
        this.produtoRepository = new ProdutoRepository(getActivity().getApplicationContext());
    }

    /**
     * Sets a new layout manager and a new adapter on each call. The adapter gets the list matching
     * codNome once, so each new search text needs another call.
     */
    public void carregarListaProdutos(RecyclerView recyclerView, String codNome){
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(new ProdutoAdapter(produtoRepository.getProdutosNome(codNome)));
    }

}
